/*
 * Binds a part list row holder to its two text views by id and releases them on unbind. tvPosition
 * comes from tv_house and tvNumber from tv_number. A missing view, or one of the wrong type, fails
 * the constructor.
 */
package com.renlenor.checkhouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class PartListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartListAdapter.ViewHolder target;

  public PartListAdapter$ViewHolder_ViewBinding(PartListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvPosition'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    PartListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.tvNumber = null;
  }
}
