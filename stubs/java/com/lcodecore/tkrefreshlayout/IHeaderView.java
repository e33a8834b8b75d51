/*
 * Stand-in for TwinklingRefreshLayout's header view type (the library is served by no registry):
 * what the stand-in TwinklingRefreshLayout tells its pull-down header.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /**
     * @param fraction pulled distance / header height; 1 or more means releasing now refreshes
     */
    void onPullingDown(float fraction);

    void startAnim();

    void reset();
}
