/*
 * Connects each field of ProblemRouteAdapter.ViewHolder to its view in an inflated row, and later
 * releases them. The constructor looks up every id in the source view, and unbind nulls the same
 * fields. Both lists must stay in step with the holder's @BindView annotations.
 */
package com.renlenor.checkhouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.view.MyGridView;

public class ProblemRouteAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind runs; null afterwards marks the bindings as cleared.
     */
    private ProblemRouteAdapter.ViewHolder target;

    @UiThread
    public ProblemRouteAdapter$ViewHolder_ViewBinding(ProblemRouteAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, quoting the field text in its message, if the
        // id is absent from the layout or the view is not of the given class.
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvPerform = Utils.findRequiredViewAsType(source, R.id.tv_perform, "field 'tvPerform'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
        target.tvFollowDate = Utils.findRequiredViewAsType(source, R.id.tv_followDate, "field 'tvFollowDate'", TextView.class);
        target.tvFollowPerform = Utils.findRequiredViewAsType(source, R.id.tv_followPerform, "field 'tvFollowPerform'", TextView.class);
        target.tvFollowDes = Utils.findRequiredViewAsType(source, R.id.tv_followDes, "field 'tvFollowDes'", TextView.class);
        target.followGridView = Utils.findRequiredViewAsType(source, R.id.followGridView, "field 'followGridView'", MyGridView.class);
        target.layoutFollowInfo = Utils.findRequiredViewAsType(source, R.id.layout_followInfo, "field 'layoutFollowInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemRouteAdapter.ViewHolder target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the holder's references to the row's views.
        target.line = null;
        target.tvStatus = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvDate = null;
        target.tvPerform = null;
        target.tvDes = null;
        target.gridView = null;
        target.tvFollowDate = null;
        target.tvFollowPerform = null;
        target.tvFollowDes = null;
        target.followGridView = null;
        target.layoutFollowInfo = null;
    }
}
