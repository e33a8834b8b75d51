/*
 * Generated ButterKnife binding that assigns RoomPositionThreeActivity's five view fields from
 * layout IDs and sends clicks on iv_back to back(); unbind clears all of them again.
 */
package com.renlenor.checkhouse.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class RoomPositionThreeActivity_ViewBinding implements Unbinder {
	private RoomPositionThreeActivity target;

	private View backView;

	public RoomPositionThreeActivity_ViewBinding(RoomPositionThreeActivity target) {
		// Uses the window's decor view as the search root, so the content view must already be set
		// when this runs.
		this(target, target.getWindow().getDecorView());
	}

	public RoomPositionThreeActivity_ViewBinding(final RoomPositionThreeActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if an ID is missing or the view has another type, and the
		// message names the field.
		target.rvHouseData = Utils.findRequiredViewAsType(source, R.id.rv_house_data, "field 'rvHouseData'", RecyclerView.class);
		target.tvEd = Utils.findRequiredViewAsType(source, R.id.tv_ed, "field 'tvEd'", TextView.class);
		target.tvNor = Utils.findRequiredViewAsType(source, R.id.tv_nor, "field 'tvNor'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.rvHouseDataNor = Utils.findRequiredViewAsType(source, R.id.rv_house_data_nor, "field 'rvHouseDataNor'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
		backView = view;
		// The debouncing listener drops clicks that arrive before the previous one has been
		// handled, so back() does not run twice for a double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.back();
			}
		});
	}

	@Override
	public void unbind() {
		RoomPositionThreeActivity target = this.target;
		// A second unbind throws, because the first one sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvHouseData = null;
		target.tvEd = null;
		target.tvNor = null;
		target.tvTitle = null;
		target.rvHouseDataNor = null;

		backView.setOnClickListener(null);
		backView = null;
	}
}
