/*
 * Binds DeliveryHouseActivity's sixteen view fields to views under a root view, and sends clicks
 * on the back icon, the filter icon and the building row to the activity's one onClick(View).
 * Every lookup is required, so a layout that lacks any of these ids stops construction with an
 * exception. unbind reverses the work: it clears the target reference first, then nulls every
 * bound field, then detaches the three listeners. A second call throws.
 */
package com.renlenor.checkhouse.activity;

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

public class DeliveryHouseActivity_ViewBinding implements Unbinder {
    private DeliveryHouseActivity target;

    /**
     * The three clickable views are held here as well as in the activity, so that unbind can
     * remove their listeners after the activity's fields are nulled.
     */
    private View viewIvBack;

    private View viewIvFilter;

    private View viewRlBuilding;

    public DeliveryHouseActivity_ViewBinding(DeliveryHouseActivity target) {
        // The decor view is the search root, so the activity's layout must be inflated before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public DeliveryHouseActivity_ViewBinding(final DeliveryHouseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Every listener forwards to the same onClick, so the activity must branch on the id of
        // the clicked view. The debouncing base swallows a second click that lands before it
        // re-enables, which keeps a double tap from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onClick'");
        target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        viewIvFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each lookup checks the view's class against the one named here. For example, rl_title
        // must be a LinearLayout in the layout, or construction throws.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.inLl = Utils.findRequiredViewAsType(source, R.id.in_ll, "field 'inLl'", LinearLayout.class);
        target.ivLightDots = Utils.findRequiredViewAsType(source, R.id.iv_light_dots, "field 'ivLightDots'", ImageView.class);
        target.rlDots = Utils.findRequiredViewAsType(source, R.id.rl_dots, "field 'rlDots'", RelativeLayout.class);
        target.tvBuilding = Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'tvBuilding'", TextView.class);
        target.ivTiaoye = Utils.findRequiredViewAsType(source, R.id.iv_tiaoye, "field 'ivTiaoye'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_building, "field 'rlBuilding' and method 'onClick'");
        target.rlBuilding = Utils.castView(view, R.id.rl_building, "field 'rlBuilding'", RelativeLayout.class);
        viewRlBuilding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The tv_title view is stored in mTvTitle for this screen.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tvState1'", TextView.class);
        target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tvState2'", TextView.class);
        target.llGcs = Utils.findRequiredViewAsType(source, R.id.ll_gcs, "field 'llGcs'", LinearLayout.class);
        target.llGys = Utils.findRequiredViewAsType(source, R.id.ll_gys, "field 'llGys'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DeliveryHouseActivity target = this.target;
        // Once target is null, any further unbind is refused with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivFilter = null;
        target.rlTitle = null;
        target.viewPager = null;
        target.inLl = null;
        target.ivLightDots = null;
        target.rlDots = null;
        target.tvBuilding = null;
        target.ivTiaoye = null;
        target.recyclerView = null;
        target.rlBuilding = null;
        target.mTvTitle = null;
        target.tvState1 = null;
        target.tvState2 = null;
        target.llGcs = null;
        target.llGys = null;

        // The listeners are removed through the saved views, because the target's fields were
        // nulled just above.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvFilter.setOnClickListener(null);
        viewIvFilter = null;
        viewRlBuilding.setOnClickListener(null);
        viewRlBuilding = null;
    }
}
