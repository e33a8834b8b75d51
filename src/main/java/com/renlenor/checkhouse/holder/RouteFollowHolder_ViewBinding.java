/*
 * Connects the nine view fields of RouteFollowHolder to views found by id in a row, and clears
 * them again on unbind. The constructor must run before the holder reads its fields, and unbind
 * may be called only once.
 */
package com.renlenor.checkhouse.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.view.MyGridView;

public class RouteFollowHolder_ViewBinding implements Unbinder {
  private RouteFollowHolder target;

  @UiThread
  public RouteFollowHolder_ViewBinding(RouteFollowHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts it. The quoted field name appears in the
    // error raised when a required view is missing or mistyped.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPerform = Utils.findRequiredViewAsType(source, R.id.tv_perform, "field 'tvPerform'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.llFollowVioceItem = Utils.findRequiredViewAsType(source, R.id.ll_follow_voice_item, "field 'llFollowVioceItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteFollowHolder target = this.target;
    // A second call to unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated call fails the check above.
    this.target = null;

    // Nulling every field drops the holder's references to its row views.
    target.line = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDate = null;
    target.tvPerform = null;
    target.tvDes = null;
    target.gridView = null;
    target.llFollowVioceItem = null;
  }
}
