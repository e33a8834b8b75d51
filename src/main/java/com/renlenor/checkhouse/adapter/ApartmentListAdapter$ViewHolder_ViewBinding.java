/*
 * Binds the issue text, status text and divider layout of a floor-child row into
 * ApartmentListAdapter.ViewHolder and clears them on unbind. Lookups are by id with checked casts,
 * so each view must exist in the inflated layout.
 */
package com.renlenor.checkhouse.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class ApartmentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApartmentListAdapter.ViewHolder target;

  public ApartmentListAdapter$ViewHolder_ViewBinding(ApartmentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvIssues = Utils.findRequiredViewAsType(source, R.id.tv_issues, "field 'tvIssues'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.lyLine = Utils.findRequiredViewAsType(source, R.id.ly_line, "field 'lyLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApartmentListAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIssues = null;
    target.tvStatus = null;
    target.lyLine = null;
  }
}
