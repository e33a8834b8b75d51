/*
 * Base for activities that fixes the order of setup: subclass variables, layout and view binding,
 * portrait lock, views and listeners, LoadSir wrapping, then network loading. Subclasses supply
 * each step as an abstract hook, and LoadSir reload clicks are routed to onNetReload. Each
 * activity is added to AppManager on creation and handed to its finishActivity on destroy.
 */
package com.renlenor.checkhouse.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.renlenor.checkhouse.utils.AppManager;
import com.renlenor.checkhouse.view.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {
    protected String TAG = getClass().getSimpleName();

    public Unbinder mBind;

    /**
     * 加载网络数据的动画控件
     */
    public ProgressDialog mDialogProgress;
    /**
     * 加载网络重载视图
     */
    public LoadService mBaseLoadService;

    /**
     * 获取布局文件
     *
     * @return 布局layout
     */
    public abstract int getContentId();

    protected abstract void onNetReload(View v);

    /**
     * 初始化组件
     */
    protected abstract void initViewAndListener();

    /**
     * 初始化变量
     */
    public abstract void initVariable();

    protected abstract void initNet();

    private void initCommon() {

    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCommon();
        initVariable();

        // A layout id of 0 or less skips both setContentView and binding, leaving mBind null.
        if (getContentId() > 0) {
            setContentView(getContentId());
            mBind = ButterKnife.bind(this);
        }
        /**
         * 强制竖屏
         */
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initViewAndListener();
        //初始化网络装载视图
        mBaseLoadService = LoadSir.getDefault().register(this, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onNetReload(v);
            }
        });
        initNet();
        AppManager.getAppManager().addActivity(this);
        // The content is shown right after initNet returns; a subclass that wants loading, empty
        // or error views must switch state itself.
        mBaseLoadService.showSuccess();
    }

    /**
     * 显示数据加载动画
     *
     * @param show true显示，false取消显示
     */
    protected void setProgressShow(boolean show) {
        // This class never creates mDialogProgress, so a subclass must assign it before calling
        // this.
        if (show) {
            mDialogProgress.show();
        } else {
            mDialogProgress.dismiss();
        }
    }

    /**
     * 数据加载动画是否正在显示
     */
    protected boolean getProgressShow() {
        // Unlike setProgressShow, this tolerates an unassigned dialog and reports false.
        if (mDialogProgress != null && mDialogProgress.isShowing()) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Builds a new dialog on every call, without message text and not cancelable, so the caller
     * must dismiss it.
     */
    public LoadingDialog getLoadingDialog(Context context) {
        return new LoadingDialog.Builder(context)
                .setShowMessage(false)
                .setCancelable(false)
                .create();
    }
}
