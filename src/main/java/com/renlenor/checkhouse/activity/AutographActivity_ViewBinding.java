/*
 * Binds AutographActivity's signature pad into mSignaturePad and routes clicks on the back, commit
 * and cancel views to its single onClick method, which tells them apart by view id. unbind clears
 * the field and detaches all three listeners, and may run only once.
 */
package com.renlenor.checkhouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;
import com.whosmyqueen.signpad.views.SignaturePad;

public class AutographActivity_ViewBinding implements Unbinder {
  private AutographActivity target;

  private View viewIvBack;
  private View viewTvCommit;
  private View viewTvCancle;

  @UiThread
  public AutographActivity_ViewBinding(AutographActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutographActivity_ViewBinding(final AutographActivity target, View source) {
    this.target = target;

    View view;
    // The pad is looked up and cast in one step because it needs only a field, not a click
    // listener.
    target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignaturePad.class);
    // None of the three click views has a field in the activity, so each reference is kept here
    // only to detach its listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    viewTvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutographActivity target = this.target;
    // Clearing target first makes any repeat unbind fail here before touching the already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignaturePad = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
  }
}
