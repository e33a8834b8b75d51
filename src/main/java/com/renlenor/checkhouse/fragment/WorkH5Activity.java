package com.renlenor.checkhouse.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.sunflower.FlowerCollector;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.activity.BatchActivity;
import com.renlenor.checkhouse.activity.LoginActivity;
import com.renlenor.checkhouse.activity.ProblemRouteActivity;
import com.renlenor.checkhouse.activity.WebViewActivity;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.bean.DraftProblemBean;
import com.renlenor.checkhouse.bean.GetFollowupBean;
import com.renlenor.checkhouse.bean.GetProblemDetailBean;
import com.renlenor.checkhouse.bean.QuestionFourLevelBean;
import com.renlenor.checkhouse.bean.QuestionOneLevelBean;
import com.renlenor.checkhouse.bean.QuestionSupplierBean;
import com.renlenor.checkhouse.bean.QuestionThreeLevelBean;
import com.renlenor.checkhouse.bean.QuestionTwoLevelBean;
import com.renlenor.checkhouse.bean.SupplierAndPersonBean;
import com.renlenor.checkhouse.bean.TableTaskInfo;
import com.renlenor.checkhouse.bean.UploadFilesBean;
import com.renlenor.checkhouse.bean.VersionBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.event.CheckToMineEvent;
import com.renlenor.checkhouse.event.HideNavigationEvent;
import com.renlenor.checkhouse.manager.AudioManager;
import com.renlenor.checkhouse.manager.GlideImageLoader;
import com.renlenor.checkhouse.presenter.GetQuestionInfoPresenter;
import com.renlenor.checkhouse.presenter.HomeMarkCountPresenter;
import com.renlenor.checkhouse.ui.mvpview.GetQuestionInfoView;
import com.renlenor.checkhouse.ui.mvpview.HomeMarkCountView;
import com.renlenor.checkhouse.utils.IntegerUtil;
import com.renlenor.checkhouse.utils.JsonParser;
import com.renlenor.checkhouse.utils.Logger;
import com.renlenor.checkhouse.utils.NetWorkUtils;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.utils.Toaster;
import com.renlenor.checkhouse.utils.WebViewUtils;
import com.renlenor.checkhouse.view.CommonDialog;
import com.renlenor.checkhouse.view.Html5WebView;
import com.renlenor.checkhouse.view.LoadingDialog;
import com.renlenor.checkhouse.view.RecodeDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the presenter and audio-stage callbacks overridden here, only uploadFilesSuccess and
 * uploadFilesError have bodies; the rest are empty.
 */
public class WorkH5Activity extends AppCompatActivity implements GetQuestionInfoView,
        HomeMarkCountView, AudioManager.AudioStageListener {

    /**
     * The codes mStateHandler switches on: PREPARED starts the ticker thread, VOICE_CHANGE updates
     * the dialog once per tick, and VOICE_STOP ends and uploads a recording when the time limit is
     * reached.
     */
    private static final int MSG_AUDIO_PREPARED = 0x110;
    private static final int MSG_VOICE_CHANGE = 0x111;
    private static final int MSG_VOICE_STOP = 0x4;
    private static final int MSG_DIALOG_DIMISS = 0x112;
    /**
     * Request code for the image grid activity; onActivityResult acts only when it comes back with
     * this code.
     */
    private static final int IMAGE_PICKER = 0;

    private RecognizerDialog mIatDialog;
    private AudioManager mAudioManager;
    private Html5WebView webView;
    private RecodeDialog mCommonDialog;
    private LinearLayout layoutRefresh;
    /**
     * Told the elapsed seconds and file path when a recording ends; set through
     * setAudioFinishRecorderListener and null-checked before each use.
     */
    private WebViewActivity.AudioFinishRecorderListener mListener;

    /**
     * Seconds recorded so far, advanced by the ticker thread and read on the main thread, hence
     * volatile. It is zeroed only in reset(), which runs after the upload returns, so
     * uploadFilesSuccess can still report the recording length.
     */
    private volatile float mTime = 0;
    /**
     * The ticker posts MSG_VOICE_STOP once mTime reaches this value, so a recording is cut off
     * after about 60 ticks.
     */
    private int mMaxRecordTime = 60;// 最长录音时间，单位秒

    /**
     * Loop condition for the ticker thread and guard for MSG_VOICE_STOP; written on the main
     * thread and read on the ticker, hence volatile.
     */
    private volatile boolean isRecording = false;// 是否进行录音
    /**
     * Identity of the current ticker; a loop whose thread no longer matches this field exits, so a
     * restarted recording never has two tickers counting.
     */
    private volatile Thread mRecordThread;
    /**
     * Set when the time limit ends a recording and cleared by reset().
     */
    private boolean isOverTime = false;
    /**
     * Countdown threshold: the dialog shows the remaining seconds only once fewer than this many
     * remain.
     */
    private int mRemainedTime = 10;

    /**
     * Loaded from the dictation preferences in setParam. It decides whether results are parsed as
     * translations, and whether error 14002 gets the extra translation hint.
     */
    private boolean mTranslateEnable = false;

    /**
     * Dictation segments keyed by their sn field. Insertion order is kept, so joining the values
     * rebuilds the text in arrival order; a repeated sn replaces its text in place. Cleared at the
     * start of each voiceToText.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    /**
     * Holds the return code of startListening when dictation runs without its dialog.
     */
    int ret = 0; // 函数调用返回值

    private LoadingDialog mDialog1;
    /**
     * Request code for the CALL_PHONE permission prompt, matched in onRequestPermissionsResult.
     */
    private final int REQUEST_CODE = 1;
    private String tipsTwo = "亲爱的用户，离线模式下无法使用该功能，请先关闭离线模式!";
    /**
     * SDK level that picks between loadUrl("javascript:...") and evaluateJavascript when calling
     * back into the page.
     */
    private int version = Build.VERSION.SDK_INT;//获取安卓系统版本
    /**
     * Built at field initialisation with the application context; attached to this activity in
     * onCreate and stopped in onDestroy.
     */
    private GetQuestionInfoPresenter mPresenter = new GetQuestionInfoPresenter(App.getContext());
    private HomeMarkCountPresenter mHomeMarkCountPresenter =
            new HomeMarkCountPresenter(App.getContext());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_h5);

        // Each presenter is started and then given this activity as its view, so upload results
        // arrive at uploadFilesSuccess or uploadFilesError.
        mPresenter.onCreate();
        mPresenter.attachView(this);
        mHomeMarkCountPresenter.onCreate();
        mHomeMarkCountPresenter.attachView(this);
        // Gets the recorder for the recording directory and registers this activity as its stage
        // listener; onDestroy releases that listener.
        mAudioManager = AudioManager.getInstance(Constant.RECODE_PATH);
        mAudioManager.setOnAudioStageListener(this);

        // 初始化识别对象
        mIat = SpeechRecognizer.createRecognizer(App.getContext(), mInitListener);

        // 初始化听写Dialog
        mSharedPreferences = getSharedPreferences("com.iflytek.setting", Activity.MODE_PRIVATE);
        // Built after mSharedPreferences is assigned, because voiceToText and setParam read the
        // dictation settings from those preferences.
        mIatDialog = new RecognizerDialog(this, mInitListener);

        // Modal loading dialog that cannot be cancelled, shown for every upload and dismissed in
        // both upload callbacks.
        mDialog1 = new LoadingDialog.Builder(this)
                .setShowMessage(true)
                .setCancelable(false)
                .setMessage("正在上传文件...")
                .create();

        webView = findViewById(R.id.webView);
        layoutRefresh = findViewById(R.id.ll_refresh);
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvRefresh = findViewById(R.id.tv_refresh);

        ivBack.setOnClickListener(v -> finish());
        // The refresh panel reloads the page only when a network connection is reported; otherwise
        // it shows a message and stays visible.
        tvRefresh.setOnClickListener(v -> {
            if (NetWorkUtils.isNetworkConnected(WorkH5Activity.this)) {
                webView.reload();
            } else {
                Toaster.show("网络无法连接");
            }
        });
        // Token, user type and project id are written as cookies for the H5 origin before the
        // first loadUrl, so the page's first request already carries them.
        List<String> cookies = new ArrayList<>();
        cookies.add("useToken=" + SharedPreferencesUtil.getString("userToken", ""));
        cookies.add("useType=" + SharedPreferencesUtil.getInteger("userType1", 0));
        cookies.add("BelongProjectId=" + SharedPreferencesUtil.getString("pk_project", ""));
        WebViewUtils.syncCookie(App.getContext(), "http://h5.example:8092/xsyjh5/index.html#", cookies);

        initWebView();
        // The intent's url extra is appended after the hash, so it selects the route inside the
        // single H5 entry page.
        String mUrl = getIntent().getStringExtra("url");
        // 加载需要显示的网页
        webView.loadUrl("http://h5.example:8092/xsyjh5/index.html#" + mUrl);
    }


    /**
     * Installs the client that turns js: and tel: navigations into native actions and swaps
     * between the page and the refresh panel on load errors.
     */
    private void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A non-empty URL with a null hit-test result is consumed here without loading, so
                // no js command or tel link is handled in that case.
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    // 返回重定向界面
                    return true;
                }
                // For js URLs the authority names the command and query parameters carry its
                // arguments. Every js URL returns true, so the web view never tries to load it.
                Uri uri = Uri.parse(url);
                // 如果是js调用
                if ("js".equals(uri.getScheme())) {
                    // 使用authority来判断是哪一种调用
                    if ("homeUrl".equals(uri.getAuthority())) {
                        // Runs unless the url parameter is exactly "Transaction", including when
                        // it is absent, since equals on null is false. It hides the home
                        // navigation, clears is_home and calls the page back; onDestroy undoes
                        // both.
                        if (!"Transaction".equals(uri.getQueryParameter("url"))) {
                            SharedPreferencesUtil.putBoolean("is_home", false);
                            EventBus.getDefault().post(new HideNavigationEvent(true));
                            // Below SDK 18 the callback is injected as a javascript: URL;
                            // otherwise evaluateJavascript runs it and its result is ignored.
                            if (version < 18) {
                                webView.loadUrl("javascript:webviewNativeCallJS()");
                            } else {
                                webView.evaluateJavascript("javascript:webviewNativeCallJS()",
                                        new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String value) {
                                            }
                                        });
                            }
                        }
                    } else if ("goBack".equals(uri.getAuthority())) {
                        finish();
                    } else if ("setBelongProject".equals(uri.getAuthority())) {
                        // The stored pk_project is what getBelongProject returns, and what
                        // onCreate sends as the BelongProjectId cookie on the next launch.
                        String belongProjectIds = uri.getQueryParameter("belongProjectId");
                        SharedPreferencesUtil.putString("pk_project", belongProjectIds);
                    } else if ("getBelongProject".equals(uri.getAuthority())) {
                        if (version < 18) {
                            Logger.i("pkProject", SharedPreferencesUtil.getString("pk_project", ""));
                            // JSONObject.quote wraps the value in double quotes and escapes it, so
                            // it reaches the page as one valid JavaScript string argument.
                            webView.loadUrl("javascript:webviewNativeCallJS(" + JSONObject.quote(SharedPreferencesUtil
                                    .getString("pk_project", "")) + ")");
                        } else {
                            Logger.i("pkProject", SharedPreferencesUtil.getString("pk_project", ""));
                            webView.evaluateJavascript("javascript:webviewNativeCallJS("
                                    + JSONObject.quote(SharedPreferencesUtil.getString("pk_project", "")) + ")", new
                                    ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                        }
                                    });
                        }
                    } else if (uri.getAuthority().equals("selectImage")) {
                        // imgLength is the number of images the page already holds; selectImage
                        // lowers the picker limit by it.
                        String length = uri.getQueryParameter("imgLength");
                        selectImage(length);
                    } else if ("record".equals(uri.getAuthority())) {
                        recode();
                    } else if ("homeUrl".equals(uri.getAuthority())) {
                        if (uri.getQueryParameter("url").equals("life-app-callbackIndexPage")) {
                            Logger.e("dev", "shouldOverrideUrlLoading: " + uri.getQueryParameter
                                    ("url"));
                            EventBus.getDefault().post(new HideNavigationEvent(true));
                            SharedPreferencesUtil.putBoolean("is_home", false);
                            if (version < 18) {
                                webView.loadUrl("javascript:webviewNativeCallJS()");
                            } else {
                                if (Build.VERSION.SDK_INT >= 19) {
                                    webView.evaluateJavascript("javascript:webviewNativeCallJS()",
                                            new ValueCallback<String>() {
                                                @Override
                                                public void onReceiveValue(String value) {
                                                }
                                            });
                                }
                            }
                        }
                    } else if ("logout".equals(uri.getAuthority())) {
                        // Clears the stored token, opens the login screen and closes this page.
                        T.showShort("登录过期，请重新登录");
                        SharedPreferencesUtil.putString("userToken", "");
                        startActivity(new Intent(WorkH5Activity.this, LoginActivity.class));
                        finish();
                    } else if ("voiceToText".equals(uri.getAuthority())) {
                        // Marks dictation as requested by the page, so printResult sends the final
                        // text back once and then clears the flag.
                        isTwo = true;
                        voiceToText();
                    } else if ("startActivity".equals(uri.getAuthority())) {
                        //1-验房、//2-工地开放、//3-正式交付
                        String type = uri.getQueryParameter("url");
                        String belongProject = uri.getQueryParameter("belongProject");
                        // A missing or empty project only shows a prompt; a url value other than
                        // 1, 2 or 3 does nothing, but the URL is still consumed.
                        if (belongProject == null || belongProject.equals("")) {
                            T.showShort("请选择项目！");
                            return true;
                        }
                        if ("1".equals(type)) {
                            openCheck(belongProject);
                        } else if ("2".equals(type)) {
                            openSoil(belongProject);
                        } else if ("3".equals(type)) {
                            openDelivery(belongProject);
                        }
                    } else if ("jumpToWebviewNative".equals(uri.getAuthority())) {
                        String questionId = uri.getQueryParameter("questionId");
                        openIssues(questionId);
                    }
                    return true;
                } else if ("tel".equals(uri.getScheme())) {
                    String tel = uri.getAuthority();
                    call(tel);
                    return true;
                }
                // Any other scheme falls through to the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, final WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // In this overload, only main-frame failures swap in the refresh panel; a failed
                // image or script leaves the page showing.
                if (request.isForMainFrame()) {
                    layoutRefresh.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The older overload has no request to inspect, so every reported error shows the
                // refresh panel.
                layoutRefresh.setVisibility(View.VISIBLE);
                webView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Any new page load, including a reload from the refresh panel, hides the panel
                // and shows the web view again.
                layoutRefresh.setVisibility(View.INVISIBLE);
                webView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying picked items is handled; without data a "no data" toast is shown
        // instead.
        if (requestCode == IMAGE_PICKER && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> imageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker
                        .EXTRA_RESULT_ITEMS);
                mDialog1.show();
                HashMap<String, RequestBody> fileMap = new HashMap<>();
                RequestBody token = RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString
                        ("userToken", ""));
                // Multipart fields: the user token, the file format and one part per image. The
                // map is sent through the presenter as one upload.
                RequestBody format = RequestBody.create(MediaType.parse("text/plain"), ".jpg");

                fileMap.put("token", token);
                fileMap.put("fileFormat", format);
                for (int i = 0; i < imageList.size(); i++) {
                    Logger.e("dev", "onActivityResult: " + imageList.get(i).path);
                    File file = new File(imageList.get(i).path);
                    RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
                    // The key carries the field name files plus a filename clause. The index
                    // prefix keeps keys distinct, so two picks both named a.jpg become 0_a.jpg and
                    // 1_a.jpg instead of one overwriting the other in the HashMap.
                    fileMap.put("files\";filename=\"" + i + "_" + file.getName(), photoRequestBody);
                }
                // The result comes back through uploadFilesSuccess or uploadFilesError, which
                // dismiss mDialog1.
                mPresenter.uploadFiles(fileMap, Constant.IMAGE);
            } else {
                Toast.makeText(WorkH5Activity.this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Converts the page's imgLength string into a number for the picker limit.
     */
    private IntegerUtil integerUtil = new IntegerUtil();

    public void selectImage(String length) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);  //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        // At most 8 images per entry: with imgLength "3" the picker allows 5 more.
        imagePicker.setSelectLimit(8 - integerUtil.StringToInt(length));  //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        Intent intent1 = new Intent(WorkH5Activity.this, ImageGridActivity.class);
        startActivityForResult(intent1, IMAGE_PICKER);
    }

    /**
     * 开始录音并弹出录音框
     */

    public void recode() {
        // The recorder is prepared and the dialog created before the message is posted, so
        // mCommonDialog exists by the time the first MSG_VOICE_CHANGE reaches it.
        mAudioManager.prepareAudio();
        showCommonDialog("");
        mStateHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
    }

    @SuppressLint("HandlerLeak")
    private Handler mStateHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED:
                    isRecording = true;
                    // A fresh thread per recording; storing it in mRecordThread makes any earlier
                    // ticker fail its identity check and exit.
                    mRecordThread = new Thread(mGetVoiceLevelRunnable);
                    mRecordThread.start();
                    break;
                case MSG_VOICE_CHANGE:
                    showRemainedTime();
                    mCommonDialog.showLevel(mAudioManager.getVoiceLevel(0));
                    break;
                case MSG_VOICE_STOP:
                    // A stop at the time limit is ignored if the user already ended or cancelled,
                    // since both clear isRecording; this prevents a second upload of the same
                    // file.
                    if (!isRecording) {
                        break;
                    }
                    isOverTime = true;
                    mCommonDialog.dismiss();
                    mAudioManager.release();
                    mDialog1.show();
                    File file = new File(mAudioManager.getCurrentFilePath());
                    HashMap<String, RequestBody> fileMap = new HashMap<>();
                    RequestBody token = RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil
                            .getString
                                    ("userToken", ""));
                    // Same multipart layout as images, but one .mp3 part sent as audio/mpeg and
                    // keyed by the plain file name.
                    RequestBody format = RequestBody.create(MediaType.parse("text/plain"), ".mp3");

                    fileMap.put("token", token);
                    fileMap.put("fileFormat", format);
                    RequestBody photoRequestBody = RequestBody.create(MediaType.parse("audio/mpeg"), file);
                    fileMap.put("files\";filename=\"" + file.getName(), photoRequestBody);
                    mPresenter.uploadFiles(fileMap, Constant.IMAGE);
                    if (mListener != null) {
                        mListener.onFinished(mTime, mAudioManager.getCurrentFilePath());
                    }
                    isRecording = false;// 计时在上传返回后恢复
                    break;
            }
        }
    };

    private Runnable mGetVoiceLevelRunnable = () -> {
        // Each pass checks the limit first, sleeps one second, rechecks the flags, then counts a
        // second. With a limit of 60, the pass after mTime reaches 60 posts MSG_VOICE_STOP and the
        // thread ends. An interrupt is logged and the loop goes on.
        while (isRecording && mRecordThread == Thread.currentThread()) {
            try {
                if (mTime >= mMaxRecordTime) {
                    mStateHandler.sendEmptyMessage(MSG_VOICE_STOP);
                    return;
                }
                Thread.sleep(1000);
                if (!isRecording || mRecordThread != Thread.currentThread()) {
                    return;
                }
                mTime++;
                mStateHandler.sendEmptyMessage(MSG_VOICE_CHANGE);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    private void showCommonDialog(String tips) {
        // A new dialog is built for each recording. Cancel discards the audio and resets state
        // without uploading; finishing uploads the file the same way as the time-limit stop.
        mCommonDialog = new RecodeDialog(WorkH5Activity.this);
        mCommonDialog.setLeftButton("取消", (dialogInterface, i) -> {
            reset();// 恢复标志位
            mAudioManager.cancel();
            mCommonDialog.dismiss();
        });

        mCommonDialog.setRightButton("结束录音", (dialog, which) -> {
            // isRecording is cleared first, so the ticker exits and any MSG_VOICE_STOP still
            // queued is ignored.
            isRecording = false;
            mAudioManager.release();
            mCommonDialog.dismiss();
            T.showShort("录音结束,保存录音位置" + mAudioManager.getCurrentFilePath());
            Logger.e("dev", "onClick: " + mAudioManager.getCurrentFilePath());
            mDialog1.show();
            File file = new File(mAudioManager.getCurrentFilePath());
            HashMap<String, RequestBody> fileMap = new HashMap<>();
            RequestBody token = RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString
                    ("userToken", ""));
            RequestBody format = RequestBody.create(MediaType.parse("text/plain"), ".mp3");

            fileMap.put("token", token);
            fileMap.put("fileFormat", format);
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("audio/mpeg"), file);
            fileMap.put("files\";filename=\"" + file.getName(), photoRequestBody);
            mPresenter.uploadFiles(fileMap, Constant.IMAGE);
            if (mListener != null) {
                mListener.onFinished(mTime, mAudioManager.getCurrentFilePath());
            }
            mCommonDialog.dismiss();
        });
        mCommonDialog.setCanceledOnTouchOutside(false);
        mCommonDialog.show();
    }

    private void showRemainedTime() {
        // Remaining whole seconds: with mTime 51 it is 9, below the threshold of 10, so the tip
        // reads "9"; at mTime 50 it is 10 and no tip is set.
        int remainedTime = (int) (mMaxRecordTime - mTime);
        if (remainedTime < mRemainedTime) {
            mCommonDialog.setTips(remainedTime + "");
        }

    }

    /**
     * Clears the recording state; called on cancel, after both upload outcomes and in onDestroy.
     */
    private void reset() {
        isRecording = false;
        mTime = 0;
        isOverTime = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // homeUrl隐藏了首页的导航栏并清除了is_home，关闭时像工作台的goBack一样恢复
        EventBus.getDefault().post(new HideNavigationEvent(false));
        SharedPreferencesUtil.putBoolean("is_home", true);
        // This check must come before reset(), which clears isRecording; a recording still in
        // progress is cancelled, not kept.
        if (isRecording && mAudioManager != null) {
            mAudioManager.cancel();
        }
        reset();
        // Drops queued ticker messages, so none reach the recorder or dialogs after the activity
        // is gone.
        mStateHandler.removeCallbacksAndMessages(null);
        if (mIat != null) {
            mIat.cancel();
        }
        if (mIatDialog != null) {
            mIatDialog.dismiss();
        }
        mPresenter.onStop();
        mHomeMarkCountPresenter.onStop();
        if (mAudioManager != null) {
            mAudioManager.releaseListener();
        }
        // The web view is destroyed and nulled last; the evaluateJavascript callbacks check for
        // null before using it.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void uploadFilesSuccess(UploadFilesBean uploadFilesBean, int type) {
        mDialog1.dismiss();
        // Code 1000 means success. Each returned file becomes {url, time}, where time is the float
        // mTime as text: "12.0" after a 12-second recording, "0.0" for images. The array is passed
        // as a quoted string, which the page must parse. reset() runs whatever the code.
        if (uploadFilesBean.getCode() == 1000) {
            JSONArray array = new JSONArray();
            JSONObject objects = null;
            for (int i = 0; i < uploadFilesBean.getData().size(); i++) {
                objects = new JSONObject();
                try {
                    objects.put("url", uploadFilesBean.getData().get(i).getFileUrl());
                    objects.put("time", mTime + "");
                    array.put(objects);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (version < 18) {
                webView.loadUrl("javascript:webviewNativeCallJS(" + JSONObject.quote(array.toString()) + ")");
            } else {
                if (webView != null) {
                    webView.evaluateJavascript("javascript:webviewNativeCallJS(" + JSONObject.quote(array.toString()) + ")",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {

                                }
                            });
                }
            }
        }
        reset();
    }

    @Override
    public void uploadFilesError(String errMsg) {
        // Failure shows the same message for images and audio and resets the recording state, so
        // the next recording counts from zero.
        mDialog1.dismiss();
        T.showShort("图片上传失败,请稍后重试...");
        reset();
    }

    public void setAudioFinishRecorderListener(WebViewActivity.AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    private void showDialog(String tips) {
        // Built with the application context; confirming closes it and posts CheckToMineEvent.
        CommonDialog commonDialog = new CommonDialog(App.getContext());
        commonDialog.setLeftButton("取消", (dialogInterface, i) -> commonDialog.dismiss());
        commonDialog.setRightButton("确定", (dialogInterface, i) -> {
            commonDialog.dismiss();
            EventBus.getDefault().post(new CheckToMineEvent());
        });
        commonDialog.setTitle("温馨提示");
        commonDialog.setTips(tips);
        commonDialog.show();
    }

    /**
     * isTwo marks a page-started dictation; mIsLastResult is set by both recogniser listeners just
     * before printing, so printResult knows when the final segment has arrived.
     */
    private boolean isTwo;
    private boolean mIsLastResult;


    /**
     * Used when dictation runs without its dialog; results and errors follow the same path as the
     * dialog listener below.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            showTip("开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            // With translation on, error code 14002 gets an extra line asking the user to check
            // that translation is enabled.
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                showTip(error.getPlainDescription(true) + "\n请确认是否已开通翻译功能");
            } else {
                showTip(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            showTip("结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Stored before parsing, because printResult reads it to decide whether to send the
            // text to the page.
            mIsLastResult = isLast;

            if (mTranslateEnable) {
                printTransResult(results);
            } else {
                printResult(results);
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            showTip("当前正在说话，音量大小：" + volume);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    private void showTip(final String str) {
    }

    private InitListener mInitListener = code -> {
        // Any code other than SUCCESS is shown to the user with its number.
        if (code != ErrorCode.SUCCESS) {
            T.show("初始化失败，错误码：" + code);
        }
    };

    public void voiceToText() {
        FlowerCollector.onEvent(App.getContext(), "iat_recognize");
        // Earlier segments are cleared and parameters reapplied on every call, so one dictation's
        // text never leaks into the next.
        mIatResults.clear();
        // 设置参数
        setParam();
        // The dictation dialog is the default; if the preference turns it off, the recogniser
        // listens directly with mRecognizerListener.
        boolean isShowDialog = mSharedPreferences.getBoolean(getString(R.string
                .pref_key_iat_show), true);
        if (isShowDialog) {
            // 显示听写对话框
            mIatDialog.setListener(mRecognizerDialogListener);
            mIatDialog.show();
            showTip("");
        } else {
            // 不显示听写对话框
            ret = mIat.startListening(mRecognizerListener);
            if (ret != ErrorCode.SUCCESS) {
                showTip("听写失败,错误码：" + ret);
            } else {
                showTip("");
            }
        }
    }

    /**
     * 听写UI监听器
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        public void onResult(RecognizerResult results, boolean isLast) {
            mIsLastResult = isLast;
            if (mTranslateEnable) {
                printTransResult(results);
            } else {
                printResult(results);
            }

        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                showTip(error.getPlainDescription(true) + "\n请确认是否已开通翻译功能");
            } else {
                showTip(error.getPlainDescription(true));
            }
        }

    };

    private SpeechRecognizer mIat;
    private SharedPreferences mSharedPreferences;
    // 引擎类型
    private String mEngineType = SpeechConstant.TYPE_CLOUD;

    public void setParam() {

        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);

        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");

        this.mTranslateEnable = mSharedPreferences.getBoolean(this.getString(R.string.pref_key_translate), false);

        if (mTranslateEnable) {
            mIat.setParameter(SpeechConstant.ASR_SCH, "1");
            mIat.setParameter(SpeechConstant.ADD_CAP, "translate");
            mIat.setParameter(SpeechConstant.TRS_SRC, "its");
        }

        String lag = mSharedPreferences.getString("iat_language_preference",
                "mandarin");
        // "en_us" selects English with no accent. Any other value selects Chinese and is used as
        // the accent, "mandarin" by default; with translation on, the source and target languages
        // follow the same choice.
        if (lag.equals("en_us")) {
            // 设置语言
            mIat.setParameter(SpeechConstant.LANGUAGE, "en_us");
            mIat.setParameter(SpeechConstant.ACCENT, null);

            if (mTranslateEnable) {
                mIat.setParameter(SpeechConstant.ORI_LANG, "en");
                mIat.setParameter(SpeechConstant.TRANS_LANG, "cn");
            }
        } else {
            // 设置语言
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            // 设置语言区域
            mIat.setParameter(SpeechConstant.ACCENT, lag);

            if (mTranslateEnable) {
                mIat.setParameter(SpeechConstant.ORI_LANG, "cn");
                mIat.setParameter(SpeechConstant.TRANS_LANG, "en");
            }
        }

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, mSharedPreferences.getString("iat_vadbos_preference", "4000"));

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, mSharedPreferences.getString("iat_vadeos_preference", "1000"));

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, mSharedPreferences.getString("iat_punc_preference", "1"));

        // 设置音频保存格式和路径
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // Each dictation's audio is written as wav to the same file on external storage.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * Translation results are only checked: both the dst and src parts must parse, or a tip is
     * raised; nothing is sent to the page.
     */
    private void printTransResult(RecognizerResult results) {
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");

        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            showTip("解析结果失败，请确认是否已开通翻译功能。");
        }
    }

    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // If the result is not valid JSON, sn stays null and the text is stored under the null
            // key, which the LinkedHashMap accepts.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        // Joins every segment so far in arrival order; the page receives this joined text only
        // when the final segment arrives for a page-started dictation.
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        if (isTwo && mIsLastResult) {
            isTwo = false;
            // 识别文本作为转义后的JS字符串传入，避免引号破坏脚本
            if (version < 18) {
                webView.loadUrl("javascript:webviewNativeCallJS(" + JSONObject.quote(resultBuffer.toString()) + ")");
            } else {
                if (webView != null) {
                    webView.evaluateJavascript("javascript:webviewNativeCallJS(" + JSONObject.quote(resultBuffer.toString()) + ")",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {

                                }
                            });
                }
            }
        }
    }

    /**
     * The question-info and related callbacks from here to the end of the class have empty bodies,
     * so responses of those kinds are dropped by this screen.
     */
    @Override
    public void onSuccessOne(QuestionOneLevelBean baseQuestionOneLevelBean) {

    }

    @Override
    public void onSuccessTwo(QuestionTwoLevelBean questionTwoLevelBean) {

    }

    @Override
    public void onSuccessThree(QuestionThreeLevelBean questionThreeLevelBean) {

    }

    @Override
    public void onSuccessFour(QuestionFourLevelBean questionFourLevelBean) {

    }

    @Override
    public void wellPrepared() {

    }

    @Override
    public void onGetQuestionDetailSuccess(GetProblemDetailBean getProblemDetailBean) {

    }

    @Override
    public void onError(String msg) {

    }

    public void openIssues(String questionId) {
        //问题录入
        SharedPreferencesUtil.putString("questionId", questionId);
        Intent intent = new Intent(App.getContext(), ProblemRouteActivity.class);
        intent.putExtra(Constant.IS_YJ, true);
        startActivity(intent);
    }

    /**
     * Page type 1 stores TaskStatus "1"; the flow key is stored in preferences and also passed as
     * an extra together with the project id.
     */
    public void openCheck(String belongProject) {//验房
        SharedPreferencesUtil.putString("TaskStatus", "1");
        SharedPreferencesUtil.putString("whereFrom", Constant.MNYF);
        Intent intent = new Intent(App.getContext(), BatchActivity.class);
        intent.putExtra("whereFrom", Constant.MNYF);
        intent.putExtra("projectId", belongProject);
        SharedPreferencesUtil.putString("batch_type", "模拟验房");
        startActivity(intent);
    }

    /**
     * Page type 2 stores TaskStatus "3", not "2"; openDelivery takes "2".
     */
    public void openSoil(String belongProject) {//工地开放
        SharedPreferencesUtil.putString("TaskStatus", "3");
        SharedPreferencesUtil.putString("whereFrom", Constant.GDKF);
        Intent intent = new Intent(App.getContext(), BatchActivity.class);
        intent.putExtra("whereFrom", Constant.GDKF);
        intent.putExtra("projectId", belongProject);
        SharedPreferencesUtil.putString("batch_type", "工地开放");
        startActivity(intent);
    }

    /**
     * Page type 3 stores TaskStatus "2", the swap of openSoil's value.
     */
    public void openDelivery(String belongProject) {//正式交付
        SharedPreferencesUtil.putString("TaskStatus", "2");
        SharedPreferencesUtil.putString("whereFrom", Constant.ZSJF);
        Intent intent = new Intent(App.getContext(), BatchActivity.class);
        intent.putExtra("whereFrom", Constant.ZSJF);
        intent.putExtra("projectId", belongProject);
        SharedPreferencesUtil.putString("batch_type", "正式交付");
        startActivity(intent);
    }

    /**
     * Number held while the CALL_PHONE prompt is open, so the call can be placed once permission
     * is granted.
     */
    private String mPendingTel;

    /**
     * Without the permission, both branches store the number and ask for it; the rationale branch
     * also shows a toast first. With the permission, ACTION_CALL dials at once.
     */
    public void call(String number) {
        //判断是否有拨打电话的权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager
                .PERMISSION_GRANTED) {

            // 弹出对话框请求授权
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)) {
                Toast.makeText(this, "您已禁止该权限，需要重新开启。", Toast.LENGTH_SHORT).show();
                mPendingTel = number;
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
            } else {
                mPendingTel = number;
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
            }
        } else {
            //具有拨打电话的权限，直接拨打
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dials only when the first result is a grant. The pending number is cleared before
        // calling back into call(), so a repeated result cannot dial twice; a denial leaves it
        // until the next call replaces it.
        if (requestCode == REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mPendingTel != null) {
            String number = mPendingTel;
            mPendingTel = null;
            call(number);
        }
    }

    @Override
    public void offlineAche(GetProblemDetailBean.DataBean dataBean) {

    }

    @Override
    public void addQuestionSuccess(GetFollowupBean getFollowupBean) {

    }

    @Override
    public void addQuestionError(String msg) {

    }

    @Override
    public void addQuestionOffline(String tips) {

    }

    @Override
    public void getDraftProblemBean(DraftProblemBean draftProblemBean) {

    }

    @Override
    public void getSupplierBean(QuestionSupplierBean questionSupplierBean) {

    }

    @Override
    public void onSupplierData(List<QuestionSupplierBean.DataBean> dataBeans) {

    }

    @Override
    public void getAllSupplierBean(SupplierAndPersonBean supplierAndPersonBean) {

    }

    @Override
    public void onTaskInfoSuccessData(TableTaskInfo taskInfo) {

    }

    @Override
    public void onAllSupplierData(SupplierAndPersonBean supplierAndPersonBean) {

    }

    @Override
    public void getVersionInfo(VersionBean versionBean) {
    }

    @Override
    public void onBaseQuestionData(Object projectDictInfoData, Object labelDictInfoData, String
            isDetail) {

    }

    @Override
    public void onBasePositionData(List<QuestionOneLevelBean.DataBean> baseOneLevelDataList) {

    }
}
