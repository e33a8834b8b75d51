/*
 * Assigns the six view fields of BottomDateDialog by resource id, and unbind sets them back to
 * null.
 */
package com.renlenor.checkhouse.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.renlenor.checkhouse.R;

public class BottomDateDialog_ViewBinding implements Unbinder {
  private BottomDateDialog target;

  @UiThread
  public BottomDateDialog_ViewBinding(BottomDateDialog target) {
    // Looks views up under the dialog window's decor view, so the dialog's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomDateDialog_ViewBinding(BottomDateDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // expected type; the quoted field name appears in that error.
    target.wheelYear = Utils.findRequiredViewAsType(source, R.id.wheel_year, "field 'wheelYear'", WheelPicker.class);
    target.wheelMonth = Utils.findRequiredViewAsType(source, R.id.wheel_month, "field 'wheelMonth'", WheelPicker.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.re, "field 'relativeLayout'", LinearLayout.class);
    target.tvQx = Utils.findRequiredViewAsType(source, R.id.tv_qx, "field 'tvQx'", TextView.class);
    target.tvQd = Utils.findRequiredViewAsType(source, R.id.tv_qd, "field 'tvQd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomDateDialog target = this.target;
    // A second unbind throws, because the first call clears the target reference before nulling
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelYear = null;
    target.wheelMonth = null;
    target.view = null;
    target.relativeLayout = null;
    target.tvQx = null;
    target.tvQd = null;
  }
}
