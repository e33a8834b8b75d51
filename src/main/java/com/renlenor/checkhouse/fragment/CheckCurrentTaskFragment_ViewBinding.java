/*
 * Looks up the fragment's views by id in the inflated layout and routes spinner clicks to OnClick
 * through a debouncing listener. A missing view, or one of the wrong type, makes the constructor
 * throw. unbind clears every bound field and removes the click listener, and it may run only once:
 * a second call throws IllegalStateException.
 */
package com.renlenor.checkhouse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class CheckCurrentTaskFragment_ViewBinding implements Unbinder {
  private CheckCurrentTaskFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View spinnerView;

  @UiThread
  public CheckCurrentTaskFragment_ViewBinding(final CheckCurrentTaskFragment target, View source) {
    this.target = target;

    View view;
    target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mTvProject'", TextView.class);
    target.mTvLeader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'mTvLeader'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEpandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'mEpandList'", ExpandableListView.class);
    target.tv_ownName = Utils.findRequiredViewAsType(source, R.id.tv_ownName, "field 'tv_ownName'", TextView.class);
    // One lookup serves both the field and the click handler, so the error description names both.
    view = Utils.findRequiredView(source, R.id.tv_spinner, "field 'mTvSpinner' and method 'OnClick'");
    target.mTvSpinner = Utils.castView(view, R.id.tv_spinner, "field 'mTvSpinner'", TextView.class);
    spinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCurrentTaskFragment target = this.target;
    // target doubles as the bound flag. Setting it to null makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProject = null;
    target.mTvLeader = null;
    target.mTvDate = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mEpandList = null;
    target.tv_ownName = null;
    target.mTvSpinner = null;

    spinnerView.setOnClickListener(null);
    spinnerView = null;
  }
}
