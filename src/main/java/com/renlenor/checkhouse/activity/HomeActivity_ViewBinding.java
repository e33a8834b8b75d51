/*
 * Looks up HomeActivity's navigation bar and five tab labels and stores them in its fields. It
 * gives each label a debounced click listener that passes the clicked view to onClick. Each
 * label's view is also kept in this object, so unbind can both null the activity's fields and
 * detach the listeners. The listeners hold the activity, so detaching them drops the views'
 * reference to it. Build it after the content view is set, and call unbind once.
 */
package com.renlenor.checkhouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

/**
 * Binds the tab bar and routes the five tab clicks to onClick(), which picks the tab by view id.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View viewTvTabIndex;
  private View viewTvTabWork;
  private View viewTvTabApp;
  private View viewTvTabContacts;
  private View viewTvTabMine;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searching from the decor view covers the whole window, so the ids must exist once the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.mLlNavigation = Utils.findRequiredViewAsType(source, R.id.ll_navigation, "field 'mLlNavigation'", LinearLayout.class);
    // The description string is used only in the exception message when the id is missing.
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_tab_index, "field 'mTvTabIndex' and method 'onClick'");
    target.mTvTabIndex = Utils.castView(view, R.id.tv_tab_index, "field 'mTvTabIndex'", TextView.class);
    viewTvTabIndex = view;
    // All five listeners lead into the same onClick, which tells the tabs apart by v.getId(). A
    // new tab needs both a case there and a block like this here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_work, "field 'mTvTabWork' and method 'onClick'");
    target.mTvTabWork = Utils.castView(view, R.id.tv_tab_work, "field 'mTvTabWork'", TextView.class);
    viewTvTabWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_app, "field 'mTvTabApp' and method 'onClick'");
    target.mTvTabApp = Utils.castView(view, R.id.tv_tab_app, "field 'mTvTabApp'", TextView.class);
    viewTvTabApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_contacts, "field 'mTvTabContacts' and method 'onClick'");
    target.mTvTabContacts = Utils.castView(view, R.id.tv_tab_contacts, "field 'mTvTabContacts'", TextView.class);
    viewTvTabContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'mTvTabMine' and method 'onClick'");
    target.mTvTabMine = Utils.castView(view, R.id.tv_tab_mine, "field 'mTvTabMine'", TextView.class);
    viewTvTabMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the check above.
    this.target = null;

    target.mLlNavigation = null;
    target.mTvTabIndex = null;
    target.mTvTabWork = null;
    target.mTvTabApp = null;
    target.mTvTabContacts = null;
    target.mTvTabMine = null;

    // These stored views are set in the constructor with no null checks here, so unbind relies on
    // the constructor having completed.
    viewTvTabIndex.setOnClickListener(null);
    viewTvTabIndex = null;
    viewTvTabWork.setOnClickListener(null);
    viewTvTabWork = null;
    viewTvTabApp.setOnClickListener(null);
    viewTvTabApp = null;
    viewTvTabContacts.setOnClickListener(null);
    viewTvTabContacts = null;
    viewTvTabMine.setOnClickListener(null);
    viewTvTabMine = null;
  }
}
