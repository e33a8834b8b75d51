/*
 * Connects ProblemRouteHolder's annotated view fields to views in an inflated item layout and
 * releases them again. The constructor finds each of the ten ids in source, casts it to the
 * field's type and assigns it. unbind nulls those fields and forgets the target, so it works once
 * per binding instance.
 */
package com.renlenor.checkhouse.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.view.MyGridView;

public class ProblemRouteHolder_ViewBinding implements Unbinder {
  private ProblemRouteHolder target;

  public ProblemRouteHolder_ViewBinding(ProblemRouteHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is absent, so
    // item_route_list must provide all ten views with matching types.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPerform = Utils.findRequiredViewAsType(source, R.id.tv_perform, "field 'tvPerform'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.rvFollowInfo = Utils.findRequiredViewAsType(source, R.id.rv_followup, "field 'rvFollowInfo'", RecyclerView.class);
    target.llVoiceItem = Utils.findRequiredViewAsType(source, R.id.ll_voice_item, "field 'llVoiceItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProblemRouteHolder target = this.target;
    // Calling unbind again throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the item's views.
    target.line = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDate = null;
    target.tvPerform = null;
    target.tvDes = null;
    target.gridView = null;
    target.rvFollowInfo = null;
    target.llVoiceItem = null;
  }
}
