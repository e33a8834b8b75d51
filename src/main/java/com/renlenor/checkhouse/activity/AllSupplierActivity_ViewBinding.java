/*
 * Binds AllSupplierActivity's search field and supplier list into its fields, and sends clicks on
 * the search field and back button to onViewClicked. unbind undoes both the field assignments and
 * the listeners, and may run only once.
 */
package com.renlenor.checkhouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class AllSupplierActivity_ViewBinding implements Unbinder {
  private AllSupplierActivity target;

  private View viewEtSearch;
  private View viewIvBack;

  @UiThread
  public AllSupplierActivity_ViewBinding(AllSupplierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllSupplierActivity_ViewBinding(final AllSupplierActivity target, View source) {
    this.target = target;

    View view;
    // et_search is both a field and a click source, so one lookup serves both, and the view is
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list needs only a field, so it is found and cast in one step with no listener.
    target.rvAllSupplier = Utils.findRequiredViewAsType(source, R.id.rv_all_supplier, "field 'rvAllSupplier'", RecyclerView.class);
    // iv_back has no field; its view is kept only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSupplierActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvAllSupplier = null;

    // Detaching each listener drops its reference to the activity before the view references are
    // released.
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
