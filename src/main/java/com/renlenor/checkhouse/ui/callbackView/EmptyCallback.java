/*
 * LoadSir state callback whose view is inflated from the layout_empty resource.
 */
package com.renlenor.checkhouse.ui.callbackView;

import com.kingja.loadsir.callback.Callback;
import com.renlenor.checkhouse.R;

public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
