/*
 * Binds the five views of an issue row into an AllListIssuesAdapter.IssuesViewHolder and clears
 * them again. The constructor looks each view up by id in the source view and casts it to the
 * expected type, so it fails if the row layout lacks one. unbind() nulls the same fields and may
 * run only once per binding.
 */
package com.renlenor.checkhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class AllListIssuesAdapter$IssuesViewHolder_ViewBinding implements Unbinder {
  private AllListIssuesAdapter.IssuesViewHolder target;

  public AllListIssuesAdapter$IssuesViewHolder_ViewBinding(AllListIssuesAdapter.IssuesViewHolder target,
      View source) {
    this.target = target;

    target.tvIssuess = Utils.findRequiredViewAsType(source, R.id.tv_issuess, "field 'tvIssuess'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_batch_type, "field 'tvType'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    AllListIssuesAdapter.IssuesViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIssuess = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvType = null;
    target.ivSelect = null;
  }
}
