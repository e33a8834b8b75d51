package com.renlenor.checkhouse.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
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
import com.renlenor.checkhouse.activity.HomeActivity;
import com.renlenor.checkhouse.activity.LoginActivity;
import com.renlenor.checkhouse.activity.ProblemRouteActivity;
import com.renlenor.checkhouse.activity.ShowH5Activity;
import com.renlenor.checkhouse.activity.WebViewActivity;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.base.BaseTabFragment;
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
import com.renlenor.checkhouse.event.HideNavigationEvent;
import com.renlenor.checkhouse.manager.AudioManager;
import com.renlenor.checkhouse.manager.GlideImageLoader;
import com.renlenor.checkhouse.presenter.GetQuestionInfoPresenter;
import com.renlenor.checkhouse.presenter.HomeMarkCountPresenter;
import com.renlenor.checkhouse.ui.mvpview.GetQuestionInfoView;
import com.renlenor.checkhouse.ui.mvpview.HomeMarkCountView;
import com.renlenor.checkhouse.utils.IntegerUtil;
import com.renlenor.checkhouse.utils.JsonParser;
import com.renlenor.checkhouse.utils.NetWorkUtils;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.utils.WebViewUtils;
import com.renlenor.checkhouse.view.CommonDialog;
import com.renlenor.checkhouse.view.Html5WebView;
import com.renlenor.checkhouse.view.LoadingDialog;
import com.renlenor.checkhouse.view.RecodeDialog;
import com.renlenor.checkhouse.view.Zxing.CaptureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */

public class WorkFragment extends BaseTabFragment implements HomeMarkCountView, GetQuestionInfoView, AudioManager.AudioStageListener {
    /**
     * Shortcut buttons of the offline panel: the first three open batch screens, and
     * initOfferlineView decides which of those three are visible.
     */
    TextView mTvMnyf;
    TextView mTvGdkf;
    TextView mTvZsjf;
    TextView mTvRwzp;
    TextView mTvPlhx;
    LinearLayout mLlOfflineView;
    Html5WebView mWebView;
    Unbinder unbinder;

    private WebViewActivity.AudioFinishRecorderListener mListener;
    private static final int IMAGE_PICKER = 0;
    private static final int REQUEST_CODE = 1;
    private LoadingDialog mDialog1;
    private boolean isTwo;//是否语音转文字
    private GetQuestionInfoPresenter mPresenter = new GetQuestionInfoPresenter(App.getContext());
    private HomeMarkCountPresenter mHomeMarkCountPresenter = new HomeMarkCountPresenter(getContext());
    private IntegerUtil integerUtil = new IntegerUtil();
    private String pkProject = SharedPreferencesUtil.getString("pk_project", "");
    private RecodeDialog mCommonDialog;
    private AudioManager mAudioManager;

    /**
     * Seconds recorded so far; volatile because the counter thread increments it while the main
     * thread reads it for the countdown and resets it.
     */
    private volatile float mTime = 0;
    /**
     * Recording limit in seconds; the counter thread sends MSG_VOICE_STOP once mTime reaches it.
     */
    private int mMaxRecordTime = 60;
    /**
     * Countdown threshold: the remaining seconds appear in the dialog only when fewer than this
     * many are left.
     */
    private int mRemainedTime = 10;

    /**
     * Any Boolean posted on the default EventBus triggers a reload; the posted value is ignored,
     * and loadNet reads the IsOffline preference instead.
     */
    @Subscribe
    public void getOfflineStatus(Boolean offline) {
        loadNet();
    }

    /**
     * Shared between the main thread and the counter thread; clearing it stops the counter loop
     * and makes a late MSG_VOICE_STOP do nothing.
     */
    private volatile boolean isRecording = false;
    private volatile Thread mRecordThread;
    private boolean isOverTime = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy, so offline-status events reach
        // this fragment for its whole lifetime, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        mLlOfflineView = rootView.findViewById(R.id.ll_offline_view);
        mTvMnyf = rootView.findViewById(R.id.tv_mnyf);
        mTvGdkf = rootView.findViewById(R.id.tv_gdkf);
        mTvZsjf = rootView.findViewById(R.id.tv_zsjf);
        mTvRwzp = rootView.findViewById(R.id.tv_rwzp);
        mTvPlhx = rootView.findViewById(R.id.tv_plhx);
        // The audio manager and both presenters are set up here, before the page can request a
        // recording or an upload, because those paths call them without null checks.
        mAudioManager = AudioManager.getInstance(Constant.RECODE_PATH);
        mAudioManager.setOnAudioStageListener(this);
        mPresenter.onCreate();
        mPresenter.attachView(this);
        mHomeMarkCountPresenter.onCreate();
        mHomeMarkCountPresenter.attachView(this);
        //  webView 配置
        initWebView();

        // Single non-cancelable progress dialog shared by image and audio uploads; it is dismissed
        // in both upload callbacks.
        mDialog1 = new LoadingDialog.Builder(getContext())
                .setShowMessage(true)
                .setCancelable(false)
                .setMessage("正在上传文件...")
                .create();


        // The recognizer and its dialog share mInitListener; the iFlytek settings file read here
        // supplies the dictation options used by voiceToText and setParam.
        mIat = SpeechRecognizer.createRecognizer(getContext(), mInitListener);
        mSharedPreferences = getActivity().getSharedPreferences("com.iflytek.setting",
                Activity.MODE_PRIVATE);
        mIatDialog = new RecognizerDialog(getContext(), mInitListener);
    }

    private void initWebView() {
        mWebView = rootView.findViewById(R.id.webView);
        //替换原有alert方法避免webView 唤醒
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Page alerts become a native dialog that can only close via OK, so
                // result.confirm() is always called and the page's script resumes; returning true
                // stops the WebView's default alert.
                AlertDialog.Builder b2 = new AlertDialog.Builder(getContext())
                        .setTitle("Alert")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.confirm();
                                    }
                                });
                b2.setCancelable(false);
                b2.create().show();
                return true;
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a connection the page or offline panel loads at once; without one, a user who has
        // not switched to offline mode gets a dialog suggesting it, and nothing is loaded here.
        if (NetWorkUtils.isNetworkConnected(getContext())) {
            loadNet();
        } else if (!SharedPreferencesUtil.getBoolean("IsOffline", false)) {
            showDialog("当前无网络连接，建议打开“离线开关”");
        }
    }

    /**
     * 初始化数据, 按离线开关显示离线界面或加载h5页面
     */
    @Override
    protected void loadNet() {
        if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
            mWebView.setVisibility(View.GONE);
            mLlOfflineView.setVisibility(View.VISIBLE);
            initOfferlineView();
        } else {
            mLlOfflineView.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            initWeb();
        }
    }

    /**
     * 离线的界面的基本配置
     */
    private void initOfferlineView() {
        // Each batch shortcut shows only when its stored flag is true; a missing flag counts as
        // false and hides the button.
        mTvMnyf.setVisibility(SharedPreferencesUtil.getBoolean("is_simulation", false) ? View.VISIBLE : View.GONE);
        mTvGdkf.setVisibility(SharedPreferencesUtil.getBoolean("is_construt", false) ? View.VISIBLE : View.GONE);
        mTvZsjf.setVisibility(SharedPreferencesUtil.getBoolean("is_jiaofu", false) ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载h5页面并处理与js的交互
     */

    private void initWeb() {
        // The token and user type are passed as cookie entries for the local page, built as
        // name=value strings, for example useToken=abc and useType=0.
        List<String> params = new ArrayList<>();
        params.add("useToken=" + SharedPreferencesUtil.getString("userToken", ""));
        params.add("useType=" + SharedPreferencesUtil.getInteger("userType1", 0));
        WebViewUtils.syncCookie(App.getContext(), "file:///android_asset/index.html#/Work", params);

        // The page is loaded before the WebViewClient is set; onPageFinished later compares
        // against this exact URL to detect the home route.
        mWebView.loadUrl("file:///android_asset/index.html#/Work");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if ("js".equals(uri.getScheme())) {
                    //打开批次
                    if ("startActivity".equals(uri.getAuthority())) {
                        String url1 = uri.getQueryParameter("url");
                        String belongProject = uri.getQueryParameter("belongProject");
                        if (belongProject == null || belongProject.equals("")) {
                            T.showShort("请选择项目！");
                            return true;
                        }
                        if (url1.equals("1")) {//模拟验房
                            openCheck(belongProject);
                        } else if (url1.equals("2")) {//工地开放
                            openSoil(belongProject);
                        } else if (url1.equals("3")) {//正式交付
                            openDelivery(belongProject);
                        }
//        隐藏或显示页面的导航栏;
                    } else if (uri.getAuthority().equals("homeUrl")) {
                        // Any route except Transaction marks the app as off the home page and
                        // hides the native navigation, so back() later steps back in the WebView
                        // instead of offering to exit.
                        if (!uri.getQueryParameter("url").equals("Transaction")) {
                            SharedPreferencesUtil.putBoolean("is_home", false);
                            EventBus.getDefault().post(new HideNavigationEvent(true));
                            // Older devices pass the call as a javascript: URL; on API 19 and
                            // above evaluateJavascript is used, and its callback only logs the
                            // returned value.
                            if (version < 18) {
                                mWebView.loadUrl("javascript:webviewNativeCallJS()");
                            } else if (Build.VERSION.SDK_INT >= 19) {
                                mWebView.evaluateJavascript("javascript:webviewNativeCallJS()", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        Log.e("song", "onReceiveValue: " + value);
                                    }
                                });
                            }
                        }
                    } else if (uri.getAuthority().equals("goBack")) {
                        EventBus.getDefault().post(new HideNavigationEvent(false));
                        SharedPreferencesUtil.putBoolean("is_home", true);
                        if (version < 18) {
                            mWebView.loadUrl("javascript:webviewNativeCallJS()");
                        } else if (Build.VERSION.SDK_INT >= 19) {
                            mWebView.evaluateJavascript("javascript:webviewNativeCallJS()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    Log.e("song", "onReceiveValue: " + value);
                                }
                            });
                        }
                        //        保存当前项目id
                    } else if (uri.getAuthority().equals("setBelongProject")) {
                        // The project id is kept in preferences so the offline buttons and
                        // getBelongProject can reuse it later.
                        SharedPreferencesUtil.putString("pk_project", uri.getQueryParameter("belongProjectId"));
//        获取当前项目id
                    } else if (uri.getAuthority().equals("getBelongProject")) {
                        // The stored id is handed back to the page; the evaluateJavascript form
                        // wraps it in single quotes, so the page gets it as a string.
                        if (version < 18) {
                            mWebView.loadUrl("javascript:webviewNativeCallJS(" + SharedPreferencesUtil.getString("pk_project", "") + ")");
                        } else if (Build.VERSION.SDK_INT >= 19) {
                            mWebView.evaluateJavascript("javascript:webviewNativeCallJS('" + SharedPreferencesUtil.getString("pk_project", "") + "')", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    Log.e("song", "onReceiveValue: " + SharedPreferencesUtil.getString("pk_project", ""));
                                }
                            });
                        }
                    } else if (uri.getAuthority().equals("selectImage")) {

                        // imgLength is the number of images the page already holds; selectImage
                        // lowers the picker's limit by that amount.
                        String imgLength = uri.getQueryParameter("imgLength");
                        selectImage(imgLength);
                    } else if (uri.getAuthority().equals("record")) {
                        recode();
                    } else if (uri.getAuthority().equals("scanner")) {
                        // Scanning is allowed only for userType 0 and only online; the stored
                        // permission flag must also be true before the scanner activity starts.
                        if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
                            if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                                showDialog(tipsTwo);
                            } else if (SharedPreferencesUtil.getBoolean("permission", false)) {
                                Intent intent = new Intent(getContext(), CaptureActivity.class);
                                startActivityForResult(intent, REQUEST_CODE);
                            } else {
                                Toast.makeText(getContext(), "该应用未被授权调用系统相机权限，暂时无法使用扫码功能", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            T.showShort("没有此权限");
                        }
                    } else if (uri.getAuthority().equals("logout")) {
                        // The token is cleared before opening the login screen, and the host
                        // activity is finished so back cannot return here.
                        T.showShort("登录过期，请重新登录");
                        SharedPreferencesUtil.putString("userToken", "");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    } else if (uri.getAuthority().equals("voiceToText")) { //语音转文字
                        // isTwo marks that dictation was started by the page, so printResult sends
                        // the final text back to it.
                        isTwo = true;
                        voiceToText();
                    } else if (uri.getAuthority().equals("goPrimordialPage")) { //返回问题流程
                        // The question id goes through preferences, not the intent; the bundle
                        // only carries whereFrom=true.
                        String questionId = uri.getQueryParameter("questionId");
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("whereFrom", true);
                        SharedPreferencesUtil.putString("questionId", questionId);
                        startActivity(new Intent(getActivity(), ProblemRouteActivity.class).putExtras(bundle));
                    }
                    return true;
                } else {
                    // Non-js links: tel links go to call() with the URI's authority, and all other
                    // URLs are left to the default handling.
                    if (uri.getScheme().equals("tel")) {
                        call(uri.getAuthority());
                        return true;
                    } else {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each time the home route finishes loading, the navigation bar is restored and
                // is_home is set, undoing what homeUrl changed.
                if (mWebView.getUrl().equals("file:///android_asset/index.html#/Work")) {
                    EventBus.getDefault().post(new HideNavigationEvent(false));
                    SharedPreferencesUtil.putBoolean("is_home", true);
                }
            }
        });
    }

    /**
     * webView交互的dialog;
     *
     * @param tips
     */

    private void showDialog(String tips) {
        // A one-button notice: the left button is hidden, so only OK, which just dismisses, is
        // shown.
        final CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.hideLeftButton();
        commonDialog.setLeftButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                commonDialog.dismiss();
            }
        });

        commonDialog.setRightButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                commonDialog.dismiss();
            }
        });

        commonDialog.setTitle("温馨提示");
        commonDialog.setTips(tips);
        commonDialog.show();
    }

    //模拟验房
    public void openCheck(String projectId) {
        // Each batch opener writes the same keys with its own values (TaskStatus 1, 3 or 2 for the
        // three types) to both preferences and the intent, so BatchActivity and later screens can
        // read either.
        SharedPreferencesUtil.putString("TaskStatus", "1");
        SharedPreferencesUtil.putString("whereFrom", Constant.MNYF);
        Intent intent = new Intent(getContext(), BatchActivity.class);
        intent.putExtra("whereFrom", Constant.MNYF);
        intent.putExtra("projectId", projectId);
        SharedPreferencesUtil.putString("batch_type", "模拟验房");
        startActivity(intent);
    }

    //工地开放
    public void openSoil(String projectId) {
        SharedPreferencesUtil.putString("TaskStatus", "3");
        SharedPreferencesUtil.putString("whereFrom", Constant.GDKF);
        Intent intent = new Intent(getContext(), BatchActivity.class);
        intent.putExtra("whereFrom", Constant.GDKF);
        intent.putExtra("projectId", projectId);
        SharedPreferencesUtil.putString("batch_type", "工地开放");
        startActivity(intent);
    }

    //正式交付
    public void openDelivery(String projectId) {
        SharedPreferencesUtil.putString("TaskStatus", "2");
        SharedPreferencesUtil.putString("whereFrom", Constant.ZSJF);
        Intent intent = new Intent(getContext(), BatchActivity.class);
        intent.putExtra("whereFrom", Constant.ZSJF);
        intent.putExtra("projectId", projectId);
        SharedPreferencesUtil.putString("batch_type", "正式交付");
        startActivity(intent);
    }

    public void selectImage(String imgLength) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        // Example: the page reports 3 images, so the picker allows 8 - 3 = 5 more.
        imagePicker.setSelectLimit(8 - integerUtil.StringToInt(imgLength));    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's own result code counts; a cancelled picker returns another code and is
        // ignored without a message.
        if (requestCode == IMAGE_PICKER && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                //添加图片回调
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Every selected image becomes one multipart part keyed by its file, next to the
                // token and a .jpg format field; the progress dialog stays up until the presenter
                // reports back.
                mDialog1.show();
                HashMap<String, RequestBody> params = new HashMap<>();
                params.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                params.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".jpg"));
                for (int i = 0; i < images.size(); i++) {
                    Log.e("song", "onActivityResult: " + images.get(i).path);
                    File file = new File(images.get(i).path);
                    // The key ends the part name early and appends a filename, so when it is
                    // placed inside a quoted name in the multipart header the server sees a
                    // "files" part with a file name. The file name is prefixed with the image's
                    // index, so two images with the same file name stay separate parts.
                    params.put("files\";filename=\"" + i + "_" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                }
                // Example: picking a.jpg and b.jpg yields parts named 0_a.jpg and 1_b.jpg, all
                // sent in one request.
                mPresenter.uploadFiles(params, Constant.IMAGE);
            } else {
                Toast.makeText(mContext, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void uploadFilesSuccess(UploadFilesBean uploadFilesBean, int type) {
        mDialog1.dismiss();
        // Only code 1000 counts as success; for any other code the dialog closes and the page
        // receives nothing.
        if (uploadFilesBean.getCode() == 1000) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < uploadFilesBean.getData().size(); i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("url", uploadFilesBean.getData().get(i).getFileUrl());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The page receives a JSON array such as [{"url":"..."}], one object per returned
            // file, inside a single-quoted JavaScript string.
            if (version < 18) {
                mWebView.loadUrl("javascript:webviewNativeCallJS('" + jsonArray.toString() + "')");
            } else if (Build.VERSION.SDK_INT >= 19) {
                mWebView.evaluateJavascript("javascript:webviewNativeCallJS('" + jsonArray.toString() + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.e("song", "onReceiveValue: " + value);
                    }
                });
            }
        }
    }

    @Override
    public void uploadFilesError(String error) {
        mDialog1.dismiss();
        T.showShort("图片上传失败,请稍后重试...");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout; binding here wires the @OnClick handler, and the
        // unbinder is released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        /* 绑定到Activity */
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any dictation session and its dialog are stopped with the view, so recognizer callbacks
        // don't arrive for a screen that is gone.
        if (mIat != null) {
            mIat.cancel();
        }
        if (mIatDialog != null) {
            mIatDialog.dismiss();
        }
        /* 解除绑定 */
        unbinder.unbind();
    }

    /**
     * Layout resource the base fragment inflates for this tab.
     */
    @Override
    protected int onCreateFragmentView() {
        return R.layout.fragment_wait;
    }

    @Override
    protected void onNetReload(View v) {

    }

    @OnClick({R.id.tv_mnyf, R.id.tv_gdkf, R.id.tv_zsjf, R.id.tv_rwzp, R.id.tv_plhx})
    public void onViewClicked(View view) {
        // The project id is re-read on every click because the page may have changed it with
        // setBelongProject; while it is empty no button works, including the two that don't use
        // it.
        pkProject = SharedPreferencesUtil.getString("pk_project", "");
        if (pkProject.equals("")) {
            T.showShort("请选择项目！");
        } else {
            switch (view.getId()) {
                case R.id.tv_mnyf:
                    openCheck(pkProject);
                    break;

                case R.id.tv_gdkf:
                    openSoil(pkProject);
                    break;

                case R.id.tv_zsjf:
                    openDelivery(pkProject);
                    break;

                // These two buttons open H5 screens chosen by the h5_show extra and ignore the
                // project id.
                case R.id.tv_rwzp:
                    Intent intent4 = new Intent(getContext(), ShowH5Activity.class);
                    intent4.putExtra("h5_show", "is_renwuzp");
                    startActivity(intent4);
                    break;

                case R.id.tv_plhx:
                    Intent intent5 = new Intent(getContext(), ShowH5Activity.class);
                    intent5.putExtra("h5_show", "is_plhx");
                    startActivity(intent5);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Whoever registers here is told the elapsed time and file path each time a recording ends by
     * the stop button or the time limit.
     */
    public void setAudioFinishRecorderListener(WebViewActivity.AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    /**
     * 启动录音
     */
    public void recode() {
        // Recording starts before the dialog is shown; the prepared message then starts the
        // one-second counter thread on the handler.
        mAudioManager.prepareAudio();
        showCommonDialog("");
        mStateHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
    }

    private void showCommonDialog(String tips) {
        // A new dialog is created for every recording, so mCommonDialog always points to the one
        // on screen.
        mCommonDialog = new RecodeDialog(getActivity());
        // 两个参数分别代表左右按钮的点击事件响应的接口
        mCommonDialog.setLeftButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel clears the recording state first so the counter thread exits on its next
                // check, then discards the audio.
                reset();
                mAudioManager.cancel();
                mCommonDialog.dismiss();
            }
        });

        mCommonDialog.setRightButton("结束录音", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The recorder is released before the file is read, so the upload sends the
                // finished recording as an audio/mpeg part with format .mp3.
                mAudioManager.release();
                mCommonDialog.dismiss();
                reset();
                T.showShort("录音结束,保存录音位置" + mAudioManager.getCurrentFilePath());
                Log.e("song", "onClick: " + mAudioManager.getCurrentFilePath());
                mDialog1.show();

                File file = new File(mAudioManager.getCurrentFilePath());
                HashMap<String, RequestBody> params = new HashMap<>();
                params.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                params.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".mp3"));
                params.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("audio/mpeg"), file));
                mPresenter.uploadFiles(params, Constant.IMAGE);
                if (mListener != null) {
                    mListener.onFinished(mTime, mAudioManager.getCurrentFilePath());
                }
                mCommonDialog.dismiss();
            }
        });

        // 点击窗体外部不消失
        mCommonDialog.setCanceledOnTouchOutside(false);
        // 显示dialog
        mCommonDialog.show();
    }

    /**
     * @return void
     * @Description: 显示剩余录音时间
     */
    private void showRemainedTime() {
        // Example: with a 60 second limit and mTime 52, remainedTime is 8, which is below 10, so
        // "8" appears; at mTime 45 nothing is shown.
        int remainedTime = (int) (mMaxRecordTime - mTime);
        if (remainedTime < mRemainedTime) {
            mCommonDialog.setTips("" + remainedTime);
        }
    }

    /**
     * 重置录音状态
     */
    private void reset() {
        // Clearing isRecording is what ends the counter thread; mTime and isOverTime are reset so
        // the next recording counts from zero.
        isRecording = false;
        mTime = 0;
        isOverTime = false;
    }

    /**
     * Time of the last back press on the home page, used for the double-press exit window.
     */
    private long exitTime = 0;

    public void back() {
        // Example: a press at 10000 ms with exitTime 0 shows the hint and stores 10000; a second
        // press at 11500 ms is within 2000 ms and finishes the activity. Off the home page, back
        // steps back in the WebView instead.
        if (SharedPreferencesUtil.getBoolean("is_home", true)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                T.showShort("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                getActivity().finish();
            }
        } else {
            mWebView.goBack();
        }
    }

    /**
     * Message codes for the recording handler; the counter thread sends change and stop messages,
     * and recode sends the prepared message.
     */
    private static final int MSG_VOICE_STOP = 4;
    private static final int MSG_AUDIO_PREPARED = 0x110;
    private static final int MSG_VOICE_CHANGE = 0x111;
    private static final int MSG_DIALOG_DIMISS = 0x112;

    /**
     * Runs on the main thread, so dialog updates and the upload happen on the UI thread even
     * though the counter thread sends the messages.
     */
    private Handler mStateHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Each recording gets a fresh counter thread; since the loop checks it is still
                // mRecordThread, an older thread stops once a new one replaces it.
                case MSG_AUDIO_PREPARED:
                    isRecording = true;
                    mRecordThread = new Thread(mGetVoiceLevelRunnable);
                    mRecordThread.start();
                    break;
                // Called once per counted second: the countdown may update, and the voice level
                // drawn in the dialog is refreshed.
                case MSG_VOICE_CHANGE:
                    showRemainedTime();
                    mCommonDialog.showLevel(mAudioManager.getVoiceLevel(0));
                    break;
                case MSG_VOICE_STOP://时间到
                    // Without this check, a stop message queued after the user already stopped or
                    // cancelled would upload a second time.
                    if (!isRecording) {
                        break;
                    }
                    isOverTime = true;
                    mCommonDialog.dismiss();
                    mAudioManager.release();

                    // The time-out path uploads just like the stop button, but clears the state
                    // only after notifying the listener.
                    mDialog1.show();
                    File file = new File(mAudioManager.getCurrentFilePath());
                    HashMap<String, RequestBody> params = new HashMap<>();
                    params.put("token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesUtil.getString("userToken", "")));
                    params.put("fileFormat", RequestBody.create(MediaType.parse("text/plain"), ".mp3"));
                    params.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("audio/mpeg"), file));
                    mPresenter.uploadFiles(params, Constant.IMAGE);
                    if (mListener != null) {
                        mListener.onFinished(mTime, mAudioManager.getCurrentFilePath());
                    }
                    reset();
                    break;
            }
        }
    };

    /**
     * Counts seconds while recording, telling the handler about each tick and asking it to stop at
     * the limit.
     */
    private Runnable mGetVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop runs until reset() clears isRecording, either from the cancel or stop
            // button or from the time-out branch of the handler. Clearing it, or a newer recording
            // replacing this thread, ends the thread early.
            while (isRecording && mRecordThread == Thread.currentThread()) {
                try {
                    // 判断是否超时
                    if (mTime >= mMaxRecordTime) {
                        mStateHandler.sendEmptyMessage(MSG_VOICE_STOP);
                        return;
                    }
                    // The limit is checked before sleeping, so after 60 increments the next pass
                    // sends MSG_VOICE_STOP without waiting another second.
                    Thread.sleep(1000);
                    if (!isRecording || mRecordThread != Thread.currentThread()) {
                        return;
                    }
                    // The state is checked again after the sleep, so a stop or cancel during the
                    // second does not add a tick.
                    mTime += 1;
                    mStateHandler.sendEmptyMessage(MSG_VOICE_CHANGE);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
    };

    @Override
    public void wellPrepared() {

    }

    /**
     * Callbacks of the presenter's view interface that this screen doesn't act on; of this
     * interface only the two upload callbacks above do work here.
     */
    @Override
    public void onGetQuestionDetailSuccess(GetProblemDetailBean getProblemDetailBean) {

    }

    @Override
    public void addQuestionSuccess(GetFollowupBean getFollowupBean) {

    }

    @Override
    public void addQuestionError(String error) {

    }

    @Override
    public void getDraftProblemBean(DraftProblemBean draftProblemBean) {

    }

    @Override
    public void getAllSupplierBean(SupplierAndPersonBean allSupplierBean) {

    }

    @Override
    public void addQuestionOffline(String offlineId) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onSuccessOne(QuestionOneLevelBean questionOneLevelBean) {

    }

    @Override
    public void onSuccessTwo(QuestionTwoLevelBean questionTwoLevelBean) {

    }

    @Override
    public void onSuccessThree(QuestionThreeLevelBean threeLevelBean) {

    }

    @Override
    public void onSuccessFour(QuestionFourLevelBean fourLevelBean) {

    }

    @Override
    public void getSupplierBean(QuestionSupplierBean questionSupplierBean) {

    }

    @Override
    public void offlineAche(GetProblemDetailBean.DataBean dataBean) {

    }

    @Override
    public void onBasePositionData(List<QuestionOneLevelBean.DataBean> mDataList) {

    }

    @Override
    public void onSupplierData(List<QuestionSupplierBean.DataBean> mDataList) {

    }

    @Override
    public void onAllSupplierData(SupplierAndPersonBean mDataList) {

    }

    @Override
    public void onBaseQuestionData(Object object1, Object object2, String fileAddress) {

    }

    @Override
    public void getVersionInfo(VersionBean versionBean) {

    }

    @Override
    public void onTaskInfoSuccessData(TableTaskInfo tableTaskInfo) {

    }

    /**
     * Dictation state: the engine type passed to setParam, the dialog UI, and the partial results
     * of the current session.
     */
    private String mEngineType = "cloud";
    /**
     * Shown when the settings allow the dialog UI; otherwise mIat listens without any UI.
     */
    private RecognizerDialog mIatDialog;
    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    private SharedPreferences mSharedPreferences;
    // 语音听写对象
    private SpeechRecognizer mIat;
    /**
     * Shown when scanning is requested while offline mode is on.
     */
    private String tipsTwo = "亲爱的用户，离线模式下无法使用该功能，请先关闭离线模式!";
    /**
     * Read once when the fragment is created; chooses between loadUrl and evaluateJavascript when
     * calling the page.
     */
    private int version = Build.VERSION.SDK_INT;//当前设备sdk版本

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // Code 0 means the recognizer started; any other code is reported through showTip.
            if (code != 0) {
                showTip("初始化失败，错误码：" + code);
            }
        }
    };
    private boolean mTranslateEnable = false;
    private boolean mIsLastResult = false;
    /**
     * Results and errors from the dialog UI go through the same handling as those from silent
     * listening below.
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {

        // 获取结果
        public void onResult(RecognizerResult results, boolean isLast) {
            mIsLastResult = isLast;
            if (mTranslateEnable) {
                printTransResult(results);
            } else {
                printResult(results);
            }
        }

        // 获取错误码描述
        public void onError(SpeechError error) {
            // Error 14002 with translation on gets an extra hint that translation may not be
            // enabled.
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                showTip(error.getPlainDescription(true) + "\n请确认是否已开通翻译功能");
            } else {
                showTip(error.getPlainDescription(true));
            }
        }

    };
    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        // Used when listening without the dialog; speech start, end, volume and errors are
        // reported through showTip, and results go to printResult or printTransResult.
        @Override
        public void onBeginOfSpeech() {
            showTip("开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                showTip(error.getPlainDescription(true) + "\n请确认是否已开通翻译功能");
            } else {
                showTip(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEndOfSpeech() {
            showTip("结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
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
    /**
     * Return code of the last startListening call; 0 means listening started.
     */
    int ret = 0;

    /**
     * 开始语音听写
     */
    public void voiceToText() {
        // Partial results from an earlier session are cleared so the joined text holds only this
        // session's sentences.
        FlowerCollector.onEvent(getContext(), "iat_recognize");
        mIatResults.clear();
        // 设置参数
        setParam();

        // A stored flag, true by default, decides between the dictation dialog and listening
        // without UI.
        boolean isShowDialog = mSharedPreferences.getBoolean(
                "", true);

        if (isShowDialog) {
            // 显示听写对话框
            mIatDialog.setListener(mRecognizerDialogListener);
            mIatDialog.show();
            showTip("");
        } else {
            // 不显示听写对话框
            ret = mIat.startListening(mRecognizerListener);
            // A nonzero code means listening did not start, so no result will arrive and isTwo
            // stays set.
            if (ret != 0) {
                showTip("听写失败,错误码：" + ret);
            } else {
                showTip("");
            }
        }
    }

    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);

        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");

        // Translation mode is read from the settings on each call and also decides later how
        // results are parsed.
        this.mTranslateEnable = mSharedPreferences.getBoolean( this.getString(R.string.pref_key_translate), false );
        if( mTranslateEnable ){
            mIat.setParameter( "asr_sch", "1" );
            mIat.setParameter( "addcap", "translate" );
            mIat.setParameter( "trssrc", "its" );
        }

        // Example: en_us sets English with no accent and, if translating, en to cn; any other
        // value such as the default mandarin sets zh_cn with that value as the accent and cn to
        // en.
        String lag = mSharedPreferences.getString("iat_language_preference",
                "mandarin");
        if (lag.equals("en_us")) {
            // 设置语言
            mIat.setParameter("language", "en_us");
            mIat.setParameter("accent", null);

            if( mTranslateEnable ){
                mIat.setParameter( "orilang", "en" );
                mIat.setParameter( "translang", "cn" );
            }
        } else {
            // 设置语言
            mIat.setParameter("language", "zh_cn");
            // 设置语言区域
            mIat.setParameter("accent", lag);

            if( mTranslateEnable ){
                mIat.setParameter( "orilang", "cn" );
                mIat.setParameter( "translang", "en" );
            }
        }

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", mSharedPreferences.getString("iat_vadbos_preference", "4000"));

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", mSharedPreferences.getString("iat_vadeos_preference", "1000"));

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", mSharedPreferences.getString("iat_punc_preference", "1"));

        // 设置音频保存格式和路径
        mIat.setParameter("audio_format","wav");
        // The recognizer also saves the recorded audio as a WAV file under the external storage's
        // msc folder.
        String IATPATH = Environment.getExternalStorageDirectory() + "/msc/iat.wav";
        mIat.setParameter("asr_audio_path",IATPATH);
    }


    /**
     * Checks that both the translated text (dst) and the source text (src) parse from the result,
     * and shows a tip when either is empty.
     */
    private void printTransResult (RecognizerResult results) {
        String trans  = JsonParser.parseTransResult(results.getResultString(),"dst");
        String oris = JsonParser.parseTransResult(results.getResultString(),"src");
        if(TextUtils.isEmpty(trans)||TextUtils.isEmpty(oris)){
            showTip( "解析结果失败，请确认是否已开通翻译功能。" );
        }
    }

    /**
     * Each callback carries one piece of text; it is stored under its sn and all pieces are joined
     * in order, so the full text so far is rebuilt on every call.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            // If the result is not valid JSON, sn stays null and the text is stored under a null
            // key.
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A result with an sn already seen replaces the earlier text instead of adding to it.
        mIatResults.put(sn, text);

        // Example: sn 1 maps to 你好 and sn 2 to 世界, so the joined text is 你好世界.
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        // Only the last result callback after a voiceToText request reaches the page, carrying
        // the joined text, and isTwo is cleared here. Earlier callbacks accumulate in mIatResults.
        if (isTwo && mIsLastResult) {
            isTwo = false;
            // 转义识别文本, 避免引号等字符破坏js语句
            String quotedText = JSONObject.quote(resultBuffer.toString());
            // JSONObject.quote yields a double-quoted JavaScript string literal, so the text
            // reaches webviewNativeCallJS as a single string argument.
            if (version < 18) {
                mWebView.loadUrl("javascript:webviewNativeCallJS(" + quotedText + ")");
            } else {
                mWebView.evaluateJavascript("javascript:webviewNativeCallJS(" + quotedText + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        }
    }

    /**
     * 拨打电话
     *
     * @param s
     */
    public void call(String s) {
        // When the permission is missing, this tap asks for it (with a hint if it was refused
        // before); HomeActivity places the call once it is granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ((HomeActivity) getActivity()).pendingTel = s;
            // The host must be HomeActivity, since the number is stored on it. Both branches
            // request CALL_PHONE with request code 1; the rationale branch only adds a toast
            // first.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
                Toast.makeText(getActivity(), "您已禁止该权限，需要重新开启。", Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        } else {
            // With the permission granted the call is placed at once via ACTION_CALL, without a
            // dialer confirmation.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + s)));
        }

    }

    private void showTip(String data) {
    }

    /**
     * Callback that receives a recording's elapsed seconds and the path of its saved audio file.
     */
    public interface AudioFinishRecorderListener {
        void onFinished(float mTime, String filePath);
    }
}
