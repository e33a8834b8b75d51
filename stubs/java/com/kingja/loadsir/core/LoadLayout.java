/*
 * Stand-in for LoadSir's com.kingja.loadsir.core.LoadLayout (LoadSir is served by no registry).
 * The wrapper FrameLayout: it keeps the registered view (the success state) and inflates each
 * callback's view the first time it is shown; one of them is visible at a time. Tapping a
 * callback view calls the OnReloadListener given to register().
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each callback view it has inflated as a hidden child next to the success view and only
 * switches which child is visible, whereas LoadSir's LoadLayout removes the previous callback view
 * before adding the next one.
 */
public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> callbackViews = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private View successView;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void addCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    void setSuccessView(View view) {
        successView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void showSuccess() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.setVisibility(child == successView ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    void showCallback(final Class<? extends Callback> callbackClass) {
        final Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            throw new IllegalArgumentException(callbackClass + " was not added to LoadSir");
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                View view = callbackViews.get(callbackClass);
                if (view == null) {
                    view = callback.inflateView(getContext(), LoadLayout.this);
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onReloadListener != null) {
                                onReloadListener.onReload(v);
                            }
                        }
                    });
                    callbackViews.put(callbackClass, view);
                    addView(view);
                }
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.setVisibility(child == view ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
