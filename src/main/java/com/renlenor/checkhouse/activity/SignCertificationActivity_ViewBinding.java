/*
 * Connects a SignCertificationActivity to its layout. The constructor finds each view by id under
 * a root view and fills the list, remark and signature fields. It gives the back, signature and
 * commit views one tap listener each, and each listener calls the activity's onClick. Unbind
 * clears the fields and listeners and may run only once.
 */
package com.renlenor.checkhouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

/**
 * Binds the list, the remark and the signature. Back, the signature (opens the signature screen)
 * and commit go to onClick(), which dispatches by view id.
 */
public class SignCertificationActivity_ViewBinding implements Unbinder {
  private SignCertificationActivity target;

  private View viewTvBack;
  private View viewIvSignat;
  private View viewTvCommit;

  @UiThread
  public SignCertificationActivity_ViewBinding(SignCertificationActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignCertificationActivity_ViewBinding(final SignCertificationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'mRvSign'", RecyclerView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    // The signature view is looked up once and used twice: it is cast into mIvSignat and given a
    // listener. The description names both uses for the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_signat, "field 'mIvSignat' and method 'onClick'");
    target.mIvSignat = Utils.castView(view, R.id.iv_signat, "field 'mIvSignat'", ImageView.class);
    viewIvSignat = view;
    // Debounced, so repeat taps that arrive before clicks are re-enabled on the main thread are
    // dropped, and a quick double tap opens the signature screen once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SignCertificationActivity target = this.target;
    // Throws on a second call because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSign = null;
    target.mEtRemark = null;
    target.mIvSignat = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvSignat.setOnClickListener(null);
    viewIvSignat = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
