package com.renlenor.checkhouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.view.ArrowProgressBar;

/**
 * Fills SynchroDataActivity's three view fields from activity_offline_ache: the loading picture,
 * the progress bar and the line of progress text. The class has no annotations; each id is
 * its field's name.
 */
public class SynchroDataActivity_ViewBinding implements Unbinder {
  private SynchroDataActivity target;

  @UiThread
  public SynchroDataActivity_ViewBinding(SynchroDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SynchroDataActivity_ViewBinding(final SynchroDataActivity target, View source) {
    this.target = target;

    target.img_loading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'img_loading'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.arrowProgressBarId = Utils.findRequiredViewAsType(source, R.id.arrowProgressBarId, "field 'arrowProgressBarId'", ArrowProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynchroDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_loading = null;
    target.tv_tips = null;
    target.arrowProgressBarId = null;
  }
}
