package com.renlenor.checkhouse.ui.callbackView;

import com.kingja.loadsir.callback.Callback;
import com.renlenor.checkhouse.R;

/**
 * LoadSir state callback that shows layout_loading_callback, a spinner, while data loads. App
 * makes it the default state of every registered view.
 */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_loading_callback;
    }
}
