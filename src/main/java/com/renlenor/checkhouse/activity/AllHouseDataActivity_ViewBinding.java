/*
 * Binds the two lists and two labels of the house-data screen into the activity's fields and makes
 * the back icon call its back method through a debouncing click listener. The back icon is looked
 * up only as a click target and is not stored on the activity. unbind nulls each bound field,
 * removes the listener, and throws if called a second time.
 */
package com.renlenor.checkhouse.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class AllHouseDataActivity_ViewBinding implements Unbinder {
  private AllHouseDataActivity target;

  private View backView;

  public AllHouseDataActivity_ViewBinding(AllHouseDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllHouseDataActivity_ViewBinding(final AllHouseDataActivity target, View source) {
    this.target = target;

    View view;
    target.rvHouseData = Utils.findRequiredViewAsType(source, R.id.rv_house_data, "field 'rvHouseData'", RecyclerView.class);
    target.rvHouseDataNor = Utils.findRequiredViewAsType(source, R.id.rv_house_data_nor, "field 'rvHouseDataNor'", RecyclerView.class);
    target.tvNor = Utils.findRequiredViewAsType(source, R.id.tv_nor, "field 'tvNor'", TextView.class);
    target.tvEd = Utils.findRequiredViewAsType(source, R.id.tv_ed, "field 'tvEd'", TextView.class);
    // The description names only the method because no field receives this view; it is the text a
    // missing-view error would report.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    AllHouseDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHouseData = null;
    target.rvHouseDataNor = null;
    target.tvNor = null;
    target.tvEd = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
