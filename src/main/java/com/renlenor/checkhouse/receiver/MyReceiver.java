/*
 * Handles broadcasts from the JPush SDK by their action. Registration, custom-message,
 * notification-received, rich-push-callback and connection actions are only logged, and any other
 * action is logged as unhandled. For a tapped notification it reads jumpStatus, parameter and url
 * from the JSON in the EXTRA string into fields, then switches on jumpStatus: codes 1 to 3 start
 * BatchActivity, 4 starts ProblemRouteActivity and 6 or 7 start WebViewActivity, with codes 1 to 4
 * writing preference values first. printBundle only builds the text of the debug log line written
 * at the start of handling.
 */
package com.renlenor.checkhouse.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.renlenor.checkhouse.activity.BatchActivity;
import com.renlenor.checkhouse.activity.ProblemRouteActivity;
import com.renlenor.checkhouse.activity.WebViewActivity;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Log tag used by most of the messages this receiver and printBundle write.
     */
    private static final String TAG = "JIGUANG-Example";
    /**
     * jumpStatus, parameter and url hold values copied from the tapped notification's extra JSON;
     * a key absent from that JSON leaves its field with whatever it held before, which is null on
     * a new instance.
     */
    private String jumpStatus;
    private String parameter;
    private String url;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception ends handling and is logged, including null extras from getExtras(). In
        // that case no screen opens.
        try {
            Bundle bundle = intent.getExtras();
            // The flag goes into the same bundle that codes 4, 6 and 7 copy into their start
            // intents, so those intents carry IS_JPUCH set to true alongside the push extras.
            bundle.putBoolean(Constant.IS_JPUCH, true);
            // printBundle is called here only to build this debug text; it reads the bundle
            // without changing it.
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

                // The bundle always holds at least the IS_JPUCH key added above, so this body runs
                // once or more; each pass reparses the same EXTRA string, so the fields end with
                // the same values however many keys the bundle has.
                for (String key : bundle.keySet()) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // If the extra is not valid JSON, json stays null and this call throws. The
                    // outer catch logs it and nothing opens.
                    Iterator iterator = json.keys();
                    while (iterator.hasNext()) {
                        String key1 = (String) iterator.next();
                        // Keys other than jumpStatus, parameter and url are ignored. optString
                        // gives the value as a string, so a numeric jumpStatus of 4 in the JSON
                        // becomes "4" and still matches the case labels below.
                        if (key1.equals("jumpStatus")) {
                            Log.e("jdoe", "printBundle: " + json.optString(key1));
                            jumpStatus = json.optString(key1);
                        } else if (key1.equals("parameter")) {
                            Log.e("jdoe", "printBundle: " + json.optString(key1));
                            parameter = json.optString(key1);
                        } else if (key1.equals("url")) {
                            url = json.optString(key1);

                        }
                    }
                }

                // If jumpStatus is null here, switching on it throws NullPointerException, which
                // the outer catch logs. There is no default branch, so code 5 or any code outside
                // the listed labels opens nothing.
                switch (jumpStatus) {
                    // Codes 1 to 3 all open BatchActivity with an empty projectId. They differ
                    // in the batch_type label and the TaskStatus value, which are saved to
                    // preferences before the start, and in whereFrom, which a row tap reads (the
                    // same codes as the work page's entries: 0 模拟验房, 2 正式交付, 1 工地开放).
                    case "1":
                        Intent intent1 = new Intent(context, BatchActivity.class);
                        intent1.putExtra("projectId", "");
                        intent1.putExtra("whereFrom", Constant.MNYF);
                        // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's Context is not
                        // an Activity; CLEAR_TOP removes activities above an existing
                        // BatchActivity instance so that instance comes to the front.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        SharedPreferencesUtil.putString("batch_type", "模拟验房");
                        SharedPreferencesUtil.putString("TaskStatus", "1");
                        context.startActivity(intent1);
                        break;

                    case "2":
                        Intent intent2 = new Intent(context, BatchActivity.class);
                        intent2.putExtra("projectId", "");
                        intent2.putExtra("whereFrom", Constant.ZSJF);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        SharedPreferencesUtil.putString("batch_type", "正式交付");
                        SharedPreferencesUtil.putString("TaskStatus", "2");
                        context.startActivity(intent2);
                        break;

                    case "3":
                        Intent intent3 = new Intent(context, BatchActivity.class);
                        intent3.putExtra("projectId", "");
                        intent3.putExtra("whereFrom", Constant.GDKF);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        SharedPreferencesUtil.putString("batch_type", "工地开放");
                        SharedPreferencesUtil.putString("TaskStatus", "3");
                        context.startActivity(intent3);
                        break;

                    case "4":
                        Intent intent4 = new Intent(context, ProblemRouteActivity.class);
                        // ProblemRouteActivity reads its flags from getExtras(), which is null for
                        // an intent without extras; the notification's extras give it a bundle.
                        intent4.putExtras(bundle);
                        intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        // questionId is written from the JSON parameter value before startActivity
                        // is called, so the preference is already set when the start request is
                        // made.
                        SharedPreferencesUtil.putString("questionId", parameter);
                        context.startActivity(intent4);
                        //开启问题详情界面
                        break;

                    case "5":
                        break;

                    case "6":

                        //打开自定义的Activity
                        Intent intent6 = new Intent(context, WebViewActivity.class);
                        String url = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                        // The whole push bundle, including the EXTRA JSON and IS_JPUCH, is passed
                        // on to WebViewActivity. Unlike code 7, this start sets only NEW_TASK,
                        // without CLEAR_TOP.
                        intent6.putExtras(bundle);
                        intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent6);
                        break;


                    case "7":
                        //如果是url链接网址
                        Intent intent7 = new Intent(context, WebViewActivity.class);
                        String url1 = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                        intent7.putExtras(bundle);
                        intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent7);
                        break;
                }


            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // A missing CONNECTION_CHANGE extra reads as false, so the log then reports a
                // disconnected state.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }

        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] onReceive failed", e);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Each key adds one or more lines, each beginning with a newline. NOTIFICATION_ID is read
        // as an int and CONNECTION_CHANGE as a boolean so their values print by type, while other
        // keys use the generic get.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing EXTRA is skipped with an info log and adds no line to the
                // result.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // The EXTRA JSON is expanded into one line per top-level key, in the
                    // iterator's order. For EXTRA {"jumpStatus":"4","parameter":"12"} the builder
                    // gets "key:cn.jpush.android.EXTRA, value: [jumpStatus - 4]" plus a matching
                    // line for parameter.
                    Iterator it = json.keys();
                    while (it.hasNext()) {
                        String key1 = (String) it.next();
                        if (key1.equals("url")) {
                            Log.e(TAG, "printBundle: " + json.optString(key1));
                        }

                        sb.append("\nkey:" + key + ", value: [" + key1 + " - " + json.optString(key1) + "]");
                    }

                } catch (JSONException e) {
                    // Invalid JSON adds nothing for this key; the error is logged and the
                    // remaining keys still print.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
