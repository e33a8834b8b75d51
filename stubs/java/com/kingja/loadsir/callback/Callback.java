/*
 * Stand-in for LoadSir's com.kingja.loadsir.callback.Callback (LoadSir is served by no registry).
 * Written from the project's callers: subclasses give a layout id in onCreateView(); the layout
 * is inflated with the registered target's context and tapping it asks for a reload.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    public Callback() {
    }

    /**
     * @return the layout id of this state's view
     */
    protected abstract int onCreateView();

    /**
     * Used by the stand-in's LoadLayout: inflates this state's layout with the target's context.
     */
    public View inflateView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(onCreateView(), parent, false);
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
