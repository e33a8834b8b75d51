/*
 * Finds the photo pager and the index label by id and stores them in the activity; unbind(),
 * allowed once, empties both fields.
 */
package com.renlenor.checkhouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

/**
 * Binds fields only and sets no listeners; the pages set their own tap listener.
 */
public class CheckPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), so a second call throws.
   */
  private CheckPhotoActivity target;

  @UiThread
  public CheckPhotoActivity_ViewBinding(CheckPhotoActivity target) {
    // Searches the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPhotoActivity_ViewBinding(final CheckPhotoActivity target, View source) {
    this.target = target;

    // Throws naming the field if vp_photo is missing or not a ViewPager.
    target.mVpPhoto = Utils.findRequiredViewAsType(source, R.id.vp_photo, "field 'mVpPhoto'", ViewPager.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With no listeners to detach, unbinding only nulls the two fields.
    target.mVpPhoto = null;
    target.mTvIndex = null;
  }
}
