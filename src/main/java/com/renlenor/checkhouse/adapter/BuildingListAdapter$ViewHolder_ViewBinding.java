/*
 * Binds the title text, arrow icon, divider and title container of a building row into
 * BuildingListAdapter.ViewHolder, and nulls them on unbind. The container is what
 * BuildingListAdapter recolors to mark the selected building. Lookups are by id with checked
 * casts, so a missing view fails at bind time.
 */
package com.renlenor.checkhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class BuildingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuildingListAdapter.ViewHolder target;

  public BuildingListAdapter$ViewHolder_ViewBinding(BuildingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.lyLine = Utils.findRequiredViewAsType(source, R.id.ly_line, "field 'lyLine'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BuildingListAdapter.ViewHolder target = this.target;
    // A second unbind throws since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.ivArrow = null;
    target.lyLine = null;
    target.title = null;
  }
}
