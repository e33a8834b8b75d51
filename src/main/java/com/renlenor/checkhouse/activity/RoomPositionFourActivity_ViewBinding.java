/*
 * Binds RoomPositionFourActivity's list, two hidden text views and title from the layout, and
 * sends back-button clicks to back() through a debounced listener. unbind clears the fields and
 * the listener, and throws if called a second time.
 */
package com.renlenor.checkhouse.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class RoomPositionFourActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private RoomPositionFourActivity target;

  private View viewIvBack;

  public RoomPositionFourActivity_ViewBinding(RoomPositionFourActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RoomPositionFourActivity_ViewBinding(final RoomPositionFourActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or has the wrong type, so the layout must contain all
    // four views.
    target.rvHouseData = Utils.findRequiredViewAsType(source, R.id.rv_house_data, "field 'rvHouseData'", RecyclerView.class);
    target.tvEd = Utils.findRequiredViewAsType(source, R.id.tv_ed, "field 'tvEd'", TextView.class);
    target.tvNor = Utils.findRequiredViewAsType(source, R.id.tv_nor, "field 'tvNor'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RoomPositionFourActivity target = this.target;
    // Calling unbind twice throws here rather than failing on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHouseData = null;
    target.tvEd = null;
    target.tvNor = null;
    target.tvTitle = null;

    // Clearing the listener removes the view's reference to the activity through the anonymous
    // class.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
