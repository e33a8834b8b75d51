/*
 * Binds the views of AllListIssuesActivity's layout into its fields and routes their clicks to its
 * methods, using ButterKnife helpers. The constructor finds each required view under a root view
 * and casts it to the field's type. For clickable views it also installs a debouncing listener
 * that calls back into the activity. The binding holds the activity in target until unbind clears
 * those fields and detaches every listener, and unbind may run only once.
 */
package com.renlenor.checkhouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class AllListIssuesActivity_ViewBinding implements Unbinder {
  private AllListIssuesActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; iv_back has no
   * activity field, so viewIvBack is its only reference.
   */
  private View viewBtnSure;
  private View viewTvSelect;
  private View viewTvAdd;
  private View viewTvIssues;
  private View viewTvRepair;
  private View viewIvBack;

  @UiThread
  public AllListIssuesActivity_ViewBinding(AllListIssuesActivity target) {
    // With no explicit root, the window's decor view is searched, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllListIssuesActivity_ViewBinding(final AllListIssuesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if btn_sure is absent from the layout, rather
    // than leaving mBtnSure null.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'commit'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    viewBtnSure = view;
    // The debouncing listener drops further taps that arrive while a click is still being handled,
    // so a double tap does not run commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'allOrNotSelect'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    viewTvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allOrNotSelect();
      }
    });
    // tv_add, tv_issues and tv_repair_issues all call switchIssuesList with the clicked view, so
    // that one method tells the three tabs apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'switchIssuesList'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchIssuesList(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issues, "field 'tvIssues' and method 'switchIssuesList'");
    target.tvIssues = Utils.castView(view, R.id.tv_issues, "field 'tvIssues'", TextView.class);
    viewTvIssues = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchIssuesList(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repair_issues, "field 'tvRepair' and method 'switchIssuesList'");
    target.tvRepair = Utils.castView(view, R.id.tv_repair_issues, "field 'tvRepair'", TextView.class);
    viewTvRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchIssuesList(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllListIssuesActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of dereferencing the view
    // fields already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSure = null;
    target.tvNum = null;
    target.recyclerView = null;
    target.tvSelect = null;
    target.tvAdd = null;
    target.tvIssues = null;
    target.tvRepair = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds the activity and would keep it reachable from the views.
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvIssues.setOnClickListener(null);
    viewTvIssues = null;
    viewTvRepair.setOnClickListener(null);
    viewTvRepair = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
