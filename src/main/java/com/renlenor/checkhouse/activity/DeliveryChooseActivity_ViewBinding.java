/*
 * Connects DeliveryChooseActivity's view fields to views found under a root view, and sends clicks
 * on the back icon and on the building row to the activity's single onClick(View). unbind clears
 * all six fields it set, detaches both listeners, and throws if it is called a second time.
 */
package com.renlenor.checkhouse.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class DeliveryChooseActivity_ViewBinding implements Unbinder {
    private DeliveryChooseActivity target;

    /**
     * Kept apart from target.ivBack so that unbind can still remove the listener after the
     * activity's fields have been nulled.
     */
    private View viewIvBack;

    private View viewRlBuilding;

    public DeliveryChooseActivity_ViewBinding(DeliveryChooseActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public DeliveryChooseActivity_ViewBinding(final DeliveryChooseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Both listeners call the same onClick, so the activity has to tell the back icon from the
        // building row by the view it is given. The debouncing base drops a repeat click that
        // arrives before it re-enables.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvBuilding = Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'tvBuilding'", TextView.class);
        target.ivTiaoye = Utils.findRequiredViewAsType(source, R.id.iv_tiaoye, "field 'ivTiaoye'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_building, "field 'rlBuilding' and method 'onClick'");
        target.rlBuilding = Utils.castView(view, R.id.rl_building, "field 'rlBuilding'", RelativeLayout.class);
        viewRlBuilding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DeliveryChooseActivity target = this.target;
        // A second unbind fails here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvBuilding = null;
        target.ivTiaoye = null;
        target.rlBuilding = null;
        target.recyclerView = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRlBuilding.setOnClickListener(null);
        viewRlBuilding = null;
    }
}
