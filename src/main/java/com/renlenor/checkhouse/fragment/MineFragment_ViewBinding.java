/*
 * Binds the mine screen's fragment to its inflated layout: the constructor looks up each required
 * view under the given root, stores it in the fragment's field, and for five of them attaches a
 * debounced click listener. The constructor must run after the layout exists, and unbind() must be
 * called at most once, when the views are being torn down. Every clickable view forwards to the
 * fragment's single onClick(View), so that method has to tell the sources apart by the view it
 * receives.
 */
package com.renlenor.checkhouse.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.view.SettingItemView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from construction until unbind() clears it.
   */
  private MineFragment target;

  /**
   * The clickable views are also kept here because unbind() nulls the fragment's fields first and
   * still needs these references to detach the listeners.
   */
  private View ivAvatrClick;

  private View ivNextClick;

  private View layoutRecordClick;

  private View toggleClick;

  private View layoutSettingClick;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, findRequiredView throws, and the description string
    // names the field and method for that error; castView likewise fails if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_avatr, "field 'ivAvatr' and method 'onClick'");
    target.ivAvatr = Utils.castView(view, R.id.iv_avatr, "field 'ivAvatr'", ImageView.class);
    ivAvatrClick = view;
    // The debouncing listener drops a repeat click that comes in before the previous one is
    // handled, then passes the view that was clicked to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three views get no listener, so findRequiredViewAsType finds and casts them in one
    // step, and they need no saved click reference.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_userInfo, "field 'rlUserInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_record, "field 'layoutRecord' and method 'onClick'");
    target.layoutRecord = Utils.castView(view, R.id.layout_record, "field 'layoutRecord'", LinearLayout.class);
    layoutRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle, "field 'toggle' and method 'onClick'");
    target.toggle = Utils.castView(view, R.id.toggle, "field 'toggle'", SettingItemView.class);
    toggleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "field 'layoutSetting' and method 'onClick'");
    target.layoutSetting = Utils.castView(view, R.id.layout_setting, "field 'layoutSetting'", LinearLayout.class);
    layoutSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind() a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatr = null;
    target.ivNext = null;
    target.tvName = null;
    target.tvPost = null;
    target.rlUserInfo = null;
    target.layoutRecord = null;
    target.toggle = null;
    target.layoutSetting = null;

    // Removing each listener drops the anonymous listener's captured reference to the fragment.
    ivAvatrClick.setOnClickListener(null);
    ivAvatrClick = null;
    ivNextClick.setOnClickListener(null);
    ivNextClick = null;
    layoutRecordClick.setOnClickListener(null);
    layoutRecordClick = null;
    toggleClick.setOnClickListener(null);
    toggleClick = null;
    layoutSettingClick.setOnClickListener(null);
    layoutSettingClick = null;
  }
}
