/*
 * Binds the row container, name text and selection icon of a project row into
 * AllProjectNameListAdapter.ProjectNameViewHolder and releases them. Each lookup is by id with a
 * checked cast, so a layout missing any of these views fails at bind time, and unbind() nulls the
 * three fields.
 */
package com.renlenor.checkhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class AllProjectNameListAdapter$ProjectNameViewHolder_ViewBinding implements Unbinder {
  private AllProjectNameListAdapter.ProjectNameViewHolder target;

  public AllProjectNameListAdapter$ProjectNameViewHolder_ViewBinding(AllProjectNameListAdapter.ProjectNameViewHolder target,
      View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'itemLayout'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    AllProjectNameListAdapter.ProjectNameViewHolder target = this.target;
    // Guards against clearing twice; the target reference is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.tvName = null;
    target.ivSelect = null;
  }
}
