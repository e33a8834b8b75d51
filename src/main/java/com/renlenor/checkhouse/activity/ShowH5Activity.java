package com.renlenor.checkhouse.activity;

import android.net.Uri;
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

/**
 * 任务转派 / 批量核销 H5 页面, opened from WorkFragment's offline view. The extra h5_show is the
 * name of the permission flag stored at login: "is_renwuzp" shows the task-transfer page, "is_plhx"
 * the batch-review page. Without that permission the page is not opened.
 */
public class ShowH5Activity extends BaseActivity {
  TextView mTvTitle;
  WebView mWebView;

  private String mH5Show;

  @Override
  public int getContentId() {
    return R.layout.activity_web_view;
  }

  @Override
  public void initVariable() {
    // Null when the extra is missing; initNet then matches neither page and finishes.
    mH5Show = getIntent().getStringExtra(Constant.H5_SHOW);
  }

  @Override
  protected void initViewAndListener() {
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
            finish();
          } else if ("logout".equals(uri.getAuthority())) {
            T.showShort("登录过期，请重新登录");
            SharedPreferencesUtil.putString("userToken", "");
            ActivityUtil.go2Activity(ShowH5Activity.this, LoginActivity.class);
            finish();
          }
          return true;
        }
        // Other schemes fall through to the default, which lets the WebView load them in place.
        return super.shouldOverrideUrlLoading(view, url);
      }
    });
  }

  @Override
  protected void initNet() {
    String route;
    if (Constant.IS_RENWUZP.equals(mH5Show)) {
      mTvTitle.setText("任务转派");
      route = Constant.RWZP_URL;
    } else if (Constant.IS_PLHX.equals(mH5Show)) {
      mTvTitle.setText("批量核销");
      route = Constant.PLHX_URL;
    } else {
      finish();
      return;
    }
    // An absent flag reads as false, so the page closes unless login stored true under that name.
    if (!SharedPreferencesUtil.getBoolean(mH5Show, false)) {
      T.showShort("没有此权限");
      finish();
      return;
    }
    List<String> cookies = new ArrayList<>();
    cookies.add("useToken=" + SharedPreferencesUtil.getString("userToken", ""));
    cookies.add("useType=" + SharedPreferencesUtil.getInteger("userType1", 0));
    cookies.add("BelongProjectId=" + SharedPreferencesUtil.getString("pk_project", ""));
    // The three cookies carry the token, user type and project for the base URL, and they are
    // synced before loadUrl starts the page.
    WebViewUtils.syncCookie(App.getContext(), Constant.H5_BASE_URL, cookies);
    mWebView.loadUrl(Constant.H5_BASE_URL + route);
  }

  @Override
  protected void onNetReload(View v) {

  }

  public void onClick(View v) {
    switch (v.getId()) {
      // The title-bar back closes the page at once, without walking the web history as the back
      // key does.
      case R.id.tv_back:
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // The back key first steps back through the page's own history and leaves the screen only when
    // there is none.
    if (mWebView.canGoBack()) {
      mWebView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onDestroy() {
    // Releases the WebView before the activity's own teardown.
    mWebView.destroy();
    super.onDestroy();
  }
}
