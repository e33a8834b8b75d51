/*
 * Shows the installed app version next to the latest version reported by the server, using a home
 * presenter that calls back into this activity through its view interface. initVariable creates
 * and attaches the presenter, and initNet relies on it to request version info. The result arrives
 * in getVersionInfo or onError. onStop stops and detaches the presenter.
 */
package com.renlenor.checkhouse.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.bean.VersionBean;
import com.renlenor.checkhouse.presenter.HomePresenter;
import com.renlenor.checkhouse.ui.mvpview.HomeView;
import com.renlenor.checkhouse.utils.T;

public class AbortActivity extends BaseActivity implements HomeView {
    ImageView ivBack;
    TextView tvCurrentVersion;
    TextView tvNewVersion;
    private HomePresenter presenter;

    @Override
    public void initVariable() {
        presenter = new HomePresenter(AbortActivity.this);
        presenter.onCreate();
        presenter.attachView(AbortActivity.this);
    }

    @Override
    protected void initViewAndListener() {
        try {
            // Reads versionName from this app's own PackageInfo with flags 0; if the lookup throws
            // NameNotFoundException, the label keeps its current text and only the stack trace is
            // printed.
            String version = getApplicationContext().getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            tvCurrentVersion.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initNet() {
        presenter.getVersionInfo();
    }

    @Override
    protected void onNetReload(View v) {

    }
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getContentId() {
        return R.layout.activity_abort;
    }

    @Override
    public void getVersionInfo(VersionBean bean) {
        // Only a code of 1000 counts as success; a successful response with null data leaves the
        // new-version label untouched, and any other code shows a failure toast.
        if (bean.getCode() == 1000) {
            if (bean.getData() != null) {
                tvNewVersion.setText(bean.getData().getVersion());
            }
        } else {
            T.showShort("请求失败！");
        }
    }

    @Override
    public void onError(String error) {
        T.showShort("获取最新版本错误");
    }

    @Override
    protected void onStop() {
        super.onStop();

        presenter.onStop();
        presenter.deatchView(AbortActivity.this);
    }
}
