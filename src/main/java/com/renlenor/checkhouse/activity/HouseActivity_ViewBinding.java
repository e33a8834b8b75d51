/*
 * Fills HouseActivity's sixteen view fields from a root view and attaches debounced click
 * listeners to three of them: back, filter and the building row. All three are routed into the
 * same onClick(View). The three clickable views are kept in private fields, so unbind can remove
 * their listeners after nulling the activity's fields. Every other field is a plain lookup with no
 * listener. Any id absent from the inflated layout makes construction throw.
 */
package com.renlenor.checkhouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

/**
 * Binds the fields and click targets that HouseActivity's @BindView and @OnClick name. The layout
 * (activity_house) is shared with DeliveryHouseActivity, whose binding takes viewpager and
 * iv_light_dots; this one takes view_pager and iv_hint_dots, as the annotations say.
 */
public class HouseActivity_ViewBinding implements Unbinder {
  private HouseActivity target;

  private View viewIvBack;
  private View viewIvFilter;
  private View viewRlBuilding;

  @UiThread
  public HouseActivity_ViewBinding(HouseActivity target) {
    // Uses the decor view as the search root, which covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseActivity_ViewBinding(final HouseActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fetched as a plain View first, so the same reference serves the cast, the listener and
    // viewIvBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // onClick receives the tapped view and has to branch on its id, since back, filter and the
    // building row all share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks are looked up and type-checked in one call.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onClick'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    viewIvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llGcs = Utils.findRequiredViewAsType(source, R.id.ll_gcs, "field 'llGcs'", LinearLayout.class);
    target.llGys = Utils.findRequiredViewAsType(source, R.id.ll_gys, "field 'llGys'", LinearLayout.class);
    target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tvState1'", TextView.class);
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tvState2'", TextView.class);
    target.rlDots = Utils.findRequiredViewAsType(source, R.id.rl_dots, "field 'rlDots'", RelativeLayout.class);
    target.inLl = Utils.findRequiredViewAsType(source, R.id.in_ll, "field 'inLl'", LinearLayout.class);
    // The code moves this marker through its RelativeLayout.LayoutParams, so it sits
    // directly in rl_dots.
    target.ivLightDots = Utils.findRequiredViewAsType(source, R.id.iv_hint_dots, "field 'ivLightDots'", ImageView.class);
    // The type check means the layout element under rl_title must be a LinearLayout, or binding
    // throws.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.ivTiaoye = Utils.findRequiredViewAsType(source, R.id.iv_tiaoye, "field 'ivTiaoye'", ImageView.class);
    // rlBuilding is both a field and a click target, so its listener is attached right after the
    // cast.
    view = Utils.findRequiredView(source, R.id.rl_building, "field 'rlBuilding' and method 'onClick'");
    target.rlBuilding = Utils.castView(view, R.id.rl_building, "field 'rlBuilding'", RelativeLayout.class);
    viewRlBuilding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBuilding = Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'tvBuilding'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseActivity target = this.target;
    // Throws on a second call. target is cleared before the fields, so the check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.mTvTitle = null;
    target.ivFilter = null;
    target.viewPager = null;
    target.llGcs = null;
    target.llGys = null;
    target.tvState1 = null;
    target.tvState2 = null;
    target.rlDots = null;
    target.inLl = null;
    target.ivLightDots = null;
    target.rlTitle = null;
    target.ivTiaoye = null;
    target.rlBuilding = null;
    target.tvBuilding = null;

    // The three stored views lose their listeners here, because each anonymous listener captures
    // target and would keep the activity reachable from the view tree.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvFilter.setOnClickListener(null);
    viewIvFilter = null;
    viewRlBuilding.setOnClickListener(null);
    viewRlBuilding = null;
  }
}
