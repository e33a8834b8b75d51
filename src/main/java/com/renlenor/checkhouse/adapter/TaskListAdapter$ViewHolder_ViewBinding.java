/*
 * Binds the nine view fields of TaskListAdapter.ViewHolder to their ids in a row view, and clears
 * them again through ButterKnife's Unbinder. The constructor finds each required view by id and
 * checks its class. A layout that lacks one of these ids, or holds another widget type there,
 * fails at bind time with a message naming the field. unbind may run only once: it drops its own
 * reference to the holder before nulling every field.
 */
package com.renlenor.checkhouse.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class TaskListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskListAdapter.ViewHolder target;

  public TaskListAdapter$ViewHolder_ViewBinding(TaskListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvIssuess = Utils.findRequiredViewAsType(source, R.id.tv_issuess, "field 'tvIssuess'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBatchType = Utils.findRequiredViewAsType(source, R.id.tv_batch_type, "field 'tvBatchType'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.rLAction = Utils.findRequiredViewAsType(source, R.id.rl_action, "field 'rLAction'", LinearLayout.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", Button.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskListAdapter.ViewHolder target = this.target;
    // A second call finds the target already cleared and throws, rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIssuess = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvBatchType = null;
    target.ivState = null;
    target.tvAction = null;
    target.rLAction = null;
    target.btnEdit = null;
    target.ivSelect = null;
  }
}
