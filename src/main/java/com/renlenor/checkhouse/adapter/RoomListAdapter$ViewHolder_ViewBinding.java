/*
 * Connects RoomListAdapter.ViewHolder's floor label and room grid to their views by id, and unbind
 * nulls them again. Lookups throw IllegalStateException if an id is missing or the view has
 * another class, and a second unbind throws as well.
 */
package com.renlenor.checkhouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.view.MyGridView;

public class RoomListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RoomListAdapter.ViewHolder target;

    @UiThread
    public RoomListAdapter$ViewHolder_ViewBinding(RoomListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", MyGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomListAdapter.ViewHolder target = this.target;
        // Target is cleared before the fields, so a repeated call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvIndex = null;
        target.mGridView = null;
    }
}
