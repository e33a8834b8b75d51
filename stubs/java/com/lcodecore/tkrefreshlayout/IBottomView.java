/*
 * Stand-in for TwinklingRefreshLayout's footer view type (the library is served by no registry):
 * what the stand-in TwinklingRefreshLayout tells its pull-up footer.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();

    /**
     * @param fraction pulled distance / footer height; 1 or more means releasing now loads more
     */
    void onPullingUp(float fraction);

    void startAnim();

    void reset();
}
