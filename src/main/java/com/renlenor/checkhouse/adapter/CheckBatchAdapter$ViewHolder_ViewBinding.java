/*
 * Wires each view field of a CheckBatchAdapter.ViewHolder to its view in an inflated batch row,
 * and clears those references again later. The constructor looks up nine views by resource id
 * under the given source view and casts each one to its field's type. unbind drops the holder
 * reference first and then nulls every field, so a second call fails fast.
 */
package com.renlenor.checkhouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class CheckBatchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private CheckBatchAdapter.ViewHolder target;

  @UiThread
  public CheckBatchAdapter$ViewHolder_ViewBinding(CheckBatchAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent or the view has the wrong type, so every one of these ids must exist in the row
    // layout.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'mTvStartTime'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvBatchType = Utils.findRequiredViewAsType(source, R.id.tv_batch_type, "field 'mTvBatchType'", TextView.class);
    target.downLoad = Utils.findRequiredViewAsType(source, R.id.downLoad, "field 'downLoad'", ImageView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.lldownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'lldownload'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBatchAdapter.ViewHolder target = this.target;
    // Unbinding twice throws instead of silently nulling a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvStartTime = null;
    target.mTvState = null;
    target.mTvTime = null;
    target.mTvTips = null;
    target.mTvBatchType = null;
    target.downLoad = null;
    target.ivDot = null;
    target.lldownload = null;
  }
}
