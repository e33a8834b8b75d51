/*
 * Wires five text views of the work fragment's layout to one shared click handler,
 * onViewClicked(View). No fragment fields are assigned. The binding itself holds the clickable
 * views so that unbind() can remove their listeners. It must be constructed after inflation and
 * unbound only once.
 */
package com.renlenor.checkhouse.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  private View tvMnyfClick;

  private View tvGdkfClick;

  private View tvZsjfClick;

  private View tvRwzpClick;

  private View tvPlhxClick;

  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    // Only the method is bound here. The found view is held solely in this binding, never on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_mnyf, "method 'onViewClicked'");
    tvMnyfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every view calls the same method with the clicked view, so onViewClicked must branch on
        // that view's id. The debouncing wrapper skips a click that comes in before the previous
        // one has been handled.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gdkf, "method 'onViewClicked'");
    tvGdkfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zsjf, "method 'onViewClicked'");
    tvZsjfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rwzp, "method 'onViewClicked'");
    tvRwzpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plhx, "method 'onViewClicked'");
    tvPlhxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    // Rejects a repeated unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With no fragment fields bound, removing these listeners and dropping the saved views is all
    // that unbinding does.
    tvMnyfClick.setOnClickListener(null);
    tvMnyfClick = null;
    tvGdkfClick.setOnClickListener(null);
    tvGdkfClick = null;
    tvZsjfClick.setOnClickListener(null);
    tvZsjfClick = null;
    tvRwzpClick.setOnClickListener(null);
    tvRwzpClick = null;
    tvPlhxClick.setOnClickListener(null);
    tvPlhxClick = null;
  }
}
