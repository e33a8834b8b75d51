/*
 * Stand-in for PhotoView's com.github.chrisbanes.photoview.OnViewTapListener (PhotoView is served
 * by no registry under this package). Written from the caller (HouseImageView): a single tap on
 * the view, in view coordinates.
 */
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
