/*
 * Connects the about screen's layout views to the activity's fields and routes taps on the back
 * icon to its back method through a debouncing listener. The one-argument constructor uses the
 * window's decor view as the lookup root. unbind clears every bound field and the click listener,
 * and may run only once.
 */
package com.renlenor.checkhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class AbortActivity_ViewBinding implements Unbinder {
  private AbortActivity target;

  private View backView;

  public AbortActivity_ViewBinding(AbortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbortActivity_ViewBinding(final AbortActivity target, View source) {
    this.target = target;

    View view;
    // The same view fills the ivBack field and receives the click listener, so it is kept in
    // backView for unbind to detach the listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AbortActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCurrentVersion = null;
    target.tvNewVersion = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
