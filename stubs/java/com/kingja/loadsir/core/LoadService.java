/*
 * Stand-in for LoadSir's com.kingja.loadsir.core.LoadService (LoadSir is served by no registry).
 * Written from the project's callers: the handle register() gives back, switching the wrapped
 * view between its own content (success) and the registered state callbacks.
 */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public class LoadService {
    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    public void showSuccess() {
        loadLayout.showSuccess();
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    /**
     * @return the FrameLayout that now holds the registered view and the state views
     */
    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
