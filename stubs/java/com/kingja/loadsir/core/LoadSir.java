/*
 * Stand-in for LoadSir's com.kingja.loadsir.core.LoadSir (LoadSir is served by no registry).
 * Written from the project's callers: a builder collects the state callbacks and the default one,
 * commit() makes that set the default, and register() wraps an Activity's content view or a View
 * in a LoadLayout that swaps the states.
 */
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir loadSir;

    private final List<Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        this.callbacks = new ArrayList<>(builder.callbacks);
        this.defaultCallback = builder.defaultCallback;
    }

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir(new Builder());
                }
            }
        }
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Wraps the target (an Activity's content view, or a View) in a LoadLayout that takes the
     * target's place in its parent. The default callback is shown first, if one was set.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        Context context;
        ViewGroup parent;
        View content;
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            context = activity;
            parent = (ViewGroup) activity.findViewById(android.R.id.content);
            content = parent.getChildCount() > 0 ? parent.getChildAt(0) : null;
        } else if (target instanceof View) {
            content = (View) target;
            context = content.getContext();
            parent = (ViewGroup) content.getParent();
        } else {
            throw new IllegalArgumentException("LoadSir can register an Activity or a View, not " + target);
        }

        LoadLayout loadLayout = new LoadLayout(context, onReloadListener);
        for (Callback callback : callbacks) {
            loadLayout.addCallback(callback);
        }
        if (content != null) {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            if (parent != null) {
                int index = parent.indexOfChild(content);
                parent.removeView(content);
                if (params != null) {
                    parent.addView(loadLayout, index, params);
                } else {
                    parent.addView(loadLayout, index);
                }
            } else if (params != null) {
                loadLayout.setLayoutParams(params);
            }
            loadLayout.setSuccessView(content);
        } else if (parent != null) {
            parent.addView(loadLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        LoadService loadService = new LoadService(loadLayout);
        if (defaultCallback != null) {
            loadService.showCallback(defaultCallback);
        } else {
            loadService.showSuccess();
        }
        return loadService;
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        public void commit() {
            loadSir = new LoadSir(this);
        }
    }
}
