package com.renlenor.checkhouse.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseActivity;

/**
 * 云交付. WorkFragment1.goYjfApp opens it with the page address in the extra "url"; the page is
 * shown inside the app instead of the browser that goYjf uses.
 */
public class CloudDeliverActivity extends BaseActivity {
  TextView mTvTitle;
  WebView mWebView;

  private String mUrl;

  @Override
  public int getContentId() {
    return R.layout.activity_web_view;
  }

  @Override
  public void initVariable() {
    mUrl = getIntent().getStringExtra("url");
  }

  @Override
  protected void initViewAndListener() {
    mTvTitle.setText("云交付");
    WebSettings settings = mWebView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    // Links stay inside this web view.
    mWebView.setWebViewClient(new WebViewClient());
  }

  @Override
  protected void initNet() {
    mWebView.loadUrl(mUrl);
  }

  @Override
  protected void onNetReload(View v) {

  }

  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_back:
        finish();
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
      super.onBackPressed();
    }
  }

  @Override
  protected void onDestroy() {
    mWebView.destroy();
    super.onDestroy();
  }
}
