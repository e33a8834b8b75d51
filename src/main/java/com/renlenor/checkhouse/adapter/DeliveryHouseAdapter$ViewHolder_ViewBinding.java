/*
 * Binds the two views of a delivery floor row holder from its item view and later releases them.
 * The constructor fills mTvIndex and mGridView by id and fails if either view is missing or has
 * the wrong type. unbind clears both fields.
 */
package com.renlenor.checkhouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.view.MyGridView;

public class DeliveryHouseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliveryHouseAdapter.ViewHolder target;

  public DeliveryHouseAdapter$ViewHolder_ViewBinding(DeliveryHouseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", MyGridView.class);
  }

  @Override
  public void unbind() {
    DeliveryHouseAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already cleared and throws, so unbind may run only once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIndex = null;
    target.mGridView = null;
  }
}
