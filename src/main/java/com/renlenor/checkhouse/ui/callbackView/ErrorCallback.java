/*
 * LoadSir state callback whose onCreateView supplies the layout_error layout resource.
 */
package com.renlenor.checkhouse.ui.callbackView;

import com.kingja.loadsir.callback.Callback;
import com.renlenor.checkhouse.R;

public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
