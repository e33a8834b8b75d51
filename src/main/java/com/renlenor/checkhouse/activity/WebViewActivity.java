package com.renlenor.checkhouse.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.utils.WebViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送网页. MyReceiver opens it for an opened notification with jumpStatus 6 or 7 and forwards the
 * whole JPush bundle plus is_jpuch=true. The page address is the "url" key of the extra JSON
 * (cn.jpush.android.EXTRA); the notification title is the screen title. A full address is loaded
 * as it is; anything else is a route of the H5 app and is loaded on the H5 host with the same
 * cookies as WorkH5Activity.
 */
public class WebViewActivity extends BaseActivity {
  TextView mTvTitle;
  WebView mWebView;

  private static final String H5_URL = "http://h5.example:8092/xsyjh5/index.html#";

  private String mUrl;

  @Override
  public int getContentId() {
    return R.layout.activity_web_view;
  }

  @Override
  public void initVariable() {
    mUrl = "";
    String extra = getIntent().getStringExtra("cn.jpush.android.EXTRA");
    if (!TextUtils.isEmpty(extra)) {
      try {
        mUrl = new JSONObject(extra).optString("url");
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  protected void initViewAndListener() {
    mTvTitle.setText(getIntent().getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
    WebSettings settings = mWebView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    mWebView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // js://goBack closes the page and js://logout ends the session, as in WorkH5Activity.
        // Other js:// commands need the work screens and are not followed here.
        if ("js".equals(uri.getScheme())) {
          if ("goBack".equals(uri.getAuthority())) {
            back();
          } else if ("logout".equals(uri.getAuthority())) {
            T.showShort("登录过期，请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(WebViewActivity.this, LoginActivity.class);
            finish();
          }
          return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
      }
    });
  }

  @Override
  protected void initNet() {
    if (TextUtils.isEmpty(mUrl)) {
      T.showShort("链接地址为空");
      finish();
      return;
    }
    if (mUrl.startsWith("http")) {
      mWebView.loadUrl(mUrl);
    } else {
      List<String> cookies = new ArrayList<>();
      cookies.add("useToken=" + SharedPreferencesUtil.getString("userToken", ""));
      cookies.add("useType=" + SharedPreferencesUtil.getInteger("userType1", 0));
      cookies.add("BelongProjectId=" + SharedPreferencesUtil.getString("pk_project", ""));
      WebViewUtils.syncCookie(App.getContext(), H5_URL, cookies);
      mWebView.loadUrl(H5_URL + mUrl);
    }
  }

  @Override
  protected void onNetReload(View v) {

  }

  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_back:
        back();
        break;
      default:
        break;
    }
  }

  @Override
  public void onBackPressed() {
    if (mWebView.canGoBack()) {
      mWebView.goBack();
    } else {
      back();
    }
  }

  /**
   * A push may start this page in a task of its own. Leaving it then goes through LoginActivity,
   * which opens HomeActivity when a token is stored, so the user is not dropped out of the app.
   */
  private void back() {
    if (getIntent().getBooleanExtra(Constant.IS_JPUCH, false) && isTaskRoot()) {
      ActivityUtil.go2Activity(this, LoginActivity.class);
    }
    finish();
  }

  @Override
  protected void onDestroy() {
    mWebView.destroy();
    super.onDestroy();
  }

  /**
   * 录音结束回调. WorkFragment and WorkH5Activity take a listener of this type in
   * setAudioFinishRecorderListener and call it with the recorded seconds and the file path.
   */
  public interface AudioFinishRecorderListener {
    void onFinished(float mTime, String filePath);
  }
}
