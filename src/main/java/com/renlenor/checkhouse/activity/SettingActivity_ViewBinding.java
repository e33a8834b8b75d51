/*
 * Binds SettingActivity's views from a view tree and fills nine activity fields. Five of those
 * views send their clicks to the activity's onClick(View): the back icon, the logout button, the
 * SettingItemView toggle, and the myself and record layouts. The constructor performs every
 * lookup. unbind() nulls all nine fields and removes the five listeners, and a second call throws
 * because target is cleared first.
 */
package com.renlenor.checkhouse.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.view.SettingItemView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(), which makes it the marker that the bindings are gone.
   */
  private SettingActivity target;

  /**
   * Kept only for the clickable views, so unbind() can detach their listeners.
   */
  private View ivBackView;

  private View btnLogoutView;

  private View toggleView;

  private View layoutMyselfView;

  private View layoutRecordView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws when R.id.iv_back is missing; the text is used only in that error's message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These are plain field bindings with no listener, looked up and cast in one step, so unbind()
    // has nothing to release for them beyond the field itself.
    target.mIvMyself = Utils.findRequiredViewAsType(source, R.id.iv_myself, "field 'mIvMyself'", ImageView.class);
    target.mIvRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'mIvRecord'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onClick'");
    target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle, "field 'mToggle' and method 'onClick'");
    // castView checks that the view is a SettingItemView and fails, naming the field, if the
    // layout holds another type.
    target.mToggle = Utils.castView(view, R.id.toggle, "field 'mToggle'", SettingItemView.class);
    toggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvAbout = Utils.findRequiredViewAsType(source, R.id.iv_about, "field 'mIvAbout'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_myself, "field 'layoutMyself' and method 'onClick'");
    target.layoutMyself = Utils.castView(view, R.id.layout_myself, "field 'layoutMyself'", LinearLayout.class);
    layoutMyselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_record, "field 'layoutRecord' and method 'onClick'");
    target.layoutRecord = Utils.castView(view, R.id.layout_record, "field 'layoutRecord'", LinearLayout.class);
    layoutRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layoutAbort gets a field but no click listener, so clicks on it never reach onClick.
    target.layoutAbort = Utils.findRequiredViewAsType(source, R.id.layout_abort, "field 'layoutAbort'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvMyself = null;
    target.mIvRecord = null;
    target.mBtnLogout = null;
    target.mToggle = null;
    target.mIvAbout = null;
    target.layoutMyself = null;
    target.layoutRecord = null;
    target.layoutAbort = null;

    // The listeners capture the activity, so removing them stops these views from keeping it
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    toggleView.setOnClickListener(null);
    toggleView = null;
    layoutMyselfView.setOnClickListener(null);
    layoutMyselfView = null;
    layoutRecordView.setOnClickListener(null);
    layoutRecordView = null;
  }
}
