/*
 * Base fragment that inflates the subclass layout, binds its views and wraps it in a LoadSir
 * status layout, which becomes the fragment's root view. Once the view exists, initView runs and
 * then loadNet. Reload clicks from the status views go to onNetReload.
 */
package com.renlenor.checkhouse.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

public abstract class BaseFragment extends Fragment {
    protected LoadService mBaseLoadService;
    protected Context mContext;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as the host activity, captured when the fragment is created.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstance) {
        View view = inflater.inflate(onCreateFragmentView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Unlike BaseActivity, this never calls showSuccess, so the default loading view stays up
        // until a subclass changes state.
        mBaseLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onNetReload(v);
            }
        });
        // Returning the wrapper rather than the inflated view is what puts the status views on
        // screen.
        return mBaseLoadService.getLoadLayout();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before loadNet so the data it loads has somewhere to go.
        initView();
        loadNet();
    }

    /**
     * 提供UI
     *
     * @return UI布局文件
     */
    protected abstract int onCreateFragmentView();

    /**
     * 组件初始化
     */
    protected abstract void initView();

    /**
     * 加载网络数据
     */
    protected abstract void loadNet();

    protected abstract void onNetReload(View v);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mBaseLoadService != null) {
            mBaseLoadService = null;
        }
    }
}
