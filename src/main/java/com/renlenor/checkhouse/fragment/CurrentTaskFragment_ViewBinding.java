/*
 * Finds the fragment's five bound views in the inflated layout and routes quick-repair button taps
 * to onViewClicked; unbind sets those fields back to null and detaches the listener.
 */
package com.renlenor.checkhouse.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

/**
 * Description：当前任务
 */

public class CurrentTaskFragment_ViewBinding implements Unbinder {
    private CurrentTaskFragment target;

    /**
     * Kept so unbind can remove the click listener from the button.
     */
    private View viewBtnQuickRepair;

    public CurrentTaskFragment_ViewBinding(final CurrentTaskFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view has the wrong type.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_quick_repair, "field 'btnQuickRepair' and method 'onViewClicked'");
        target.btnQuickRepair = Utils.castView(view, R.id.btn_quick_repair, "field 'btnQuickRepair'", Button.class);
        viewBtnQuickRepair = view;
        // The debouncing listener drops rapid repeated taps, so one burst of taps submits or
        // toggles only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.llQuickRepair = Utils.findRequiredViewAsType(source, R.id.ll_quick_repair, "field 'llQuickRepair'", LinearLayout.class);
        target.mContinueAdd =  Utils.findRequiredViewAsType(source, R.id.tv_continue_add, "field 'mContinueAdd'", TextView.class);
    }

    @Override
    public void unbind() {
        CurrentTaskFragment target = this.target;
        // A second unbind fails here, because the target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.tvNum = null;
        target.btnQuickRepair = null;
        target.llQuickRepair = null;
        target.mContinueAdd = null;

        viewBtnQuickRepair.setOnClickListener(null);
        viewBtnQuickRepair = null;


    }
}
