/*
 * Binds SettingActivity2's back icon, reset-password row, rlAbrot row, logout button and rl_clear
 * row from a view tree. It stores the first four in the activity's fields and routes all five
 * clicks to the activity's single onClick(View). The constructor does every lookup. unbind() then
 * drops the activity's references and detaches each listener, and it may run only once because
 * target is nulled on the first call.
 */
package com.renlenor.checkhouse.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class SettingActivity2_ViewBinding implements Unbinder {
  private SettingActivity2 target;

  /**
   * Each *View field keeps a clickable view so unbind() can remove its listener; for rl_clear this
   * is the only reference, since the activity gets no field for it.
   */
  private View ivBackView;

  private View rlResetPasswordView;

  private View rlAbrotView;

  private View btnLogoutView;

  private View rlClearView;

  public SettingActivity2_ViewBinding(SettingActivity2 target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity2_ViewBinding(final SettingActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null when the id is absent; the text only
    // labels the binding in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_resetPassword, "field 'rlResetPassword' and method 'onClick'");
    target.rlResetPassword = Utils.castView(view, R.id.rl_resetPassword, "field 'rlResetPassword'", RelativeLayout.class);
    rlResetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_abrot, "field 'rlAbrot' and method 'onClick'");
    target.rlAbrot = Utils.castView(view, R.id.rl_abrot, "field 'rlAbrot'", RelativeLayout.class);
    rlAbrotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onClick'");
    rlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlResetPassword = null;
    target.rlAbrot = null;
    target.btnLogout = null;

    // The anonymous listeners capture the activity, so detaching them stops these views from
    // keeping it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlResetPasswordView.setOnClickListener(null);
    rlResetPasswordView = null;
    rlAbrotView.setOnClickListener(null);
    rlAbrotView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
  }
}
