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

/**
 * Base of the home tabs. Like BaseFragment it inflates onCreateFragmentView(), binds ButterKnife
 * and runs initView then loadNet, but it does not wrap the view in LoadSir: the inflated view is
 * returned as it is and kept in rootView.
 */
public abstract class BaseTabFragment extends Fragment {
    protected Context mContext;
    protected View rootView;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(onCreateFragmentView(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before loadNet, so views exist before any data request starts.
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
        // unbinder is null only if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
