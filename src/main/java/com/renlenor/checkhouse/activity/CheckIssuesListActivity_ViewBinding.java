/*
 * Finds the title, the status bar and the five status tabs by id, and sends clicks on the back
 * button and the five tabs to the activity's onClick, which dispatches by view id. The constructor
 * fills the fields and keeps each click target in a holder. unbind(), allowed once, empties the
 * seven fields and removes the six listeners.
 */
package com.renlenor.checkhouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

/**
 * Binds the title bar and the status switch. Back and the five status tabs go to onClick(),
 * which dispatches by view id.
 */
public class CheckIssuesListActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; a second call finds it null and throws.
   */
  private CheckIssuesListActivity target;

  /**
   * Holders exist only for click targets, so unbind() can clear their listeners; tv_back has a
   * holder but no field.
   */
  private View viewTvBack;
  private View viewTvStatusAll;
  private View viewTvStatusDcl;
  private View viewTvStatusDfh;
  private View viewTvStatusYgb;
  private View viewTvStatusCg;

  @UiThread
  public CheckIssuesListActivity_ViewBinding(CheckIssuesListActivity target) {
    // Searches under the decor view, so the content layout must be set first or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckIssuesListActivity_ViewBinding(final CheckIssuesListActivity target, View source) {
    this.target = target;

    View view;
    // Only the method is named: the back button is looked up and given a listener, but the
    // activity keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view itself is passed so onClick can switch on its id; each of the six listeners
        // does the same.
        target.onClick(v);
      }
    });
    // Throws naming 'mTvTitle' if tv_title is missing or not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'mLlStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_status_all, "field 'mTvStatusAll' and method 'onClick'");
    // castView checks the type after the lookup, so each failure message names either the missing
    // id or the wrong class.
    target.mTvStatusAll = Utils.castView(view, R.id.tv_status_all, "field 'mTvStatusAll'", TextView.class);
    viewTvStatusAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_dcl, "field 'mTvStatusDcl' and method 'onClick'");
    target.mTvStatusDcl = Utils.castView(view, R.id.tv_status_dcl, "field 'mTvStatusDcl'", TextView.class);
    viewTvStatusDcl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_dfh, "field 'mTvStatusDfh' and method 'onClick'");
    target.mTvStatusDfh = Utils.castView(view, R.id.tv_status_dfh, "field 'mTvStatusDfh'", TextView.class);
    viewTvStatusDfh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_ygb, "field 'mTvStatusYgb' and method 'onClick'");
    target.mTvStatusYgb = Utils.castView(view, R.id.tv_status_ygb, "field 'mTvStatusYgb'", TextView.class);
    viewTvStatusYgb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_cg, "field 'mTvStatusCg' and method 'onClick'");
    target.mTvStatusCg = Utils.castView(view, R.id.tv_status_cg, "field 'mTvStatusCg'", TextView.class);
    viewTvStatusCg = view;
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
    CheckIssuesListActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on holders
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mTvTitle and mLlStatus have no click, so clearing the field is all they need.
    target.mTvTitle = null;
    target.mLlStatus = null;
    target.mTvStatusAll = null;
    target.mTvStatusDcl = null;
    target.mTvStatusDfh = null;
    target.mTvStatusYgb = null;
    target.mTvStatusCg = null;

    // The listeners hold the activity, so they are removed before the holders are dropped.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvStatusAll.setOnClickListener(null);
    viewTvStatusAll = null;
    viewTvStatusDcl.setOnClickListener(null);
    viewTvStatusDcl = null;
    viewTvStatusDfh.setOnClickListener(null);
    viewTvStatusDfh = null;
    viewTvStatusYgb.setOnClickListener(null);
    viewTvStatusYgb = null;
    viewTvStatusCg.setOnClickListener(null);
    viewTvStatusCg = null;
  }
}
