/*
 * Connects the views of HouseImageActivity's layout to its fields and sends clicks on twelve of
 * them to the activity's single onClick method. The constructor finds each view by id in the
 * source tree and casts it to the field's type. For each clickable view it also keeps the view in
 * a private field and installs a debouncing click listener. unbind undoes this in two passes: it
 * clears the activity's fields, then detaches and drops every stored listener view. A binding can
 * be unbound only once.
 */
package com.renlenor.checkhouse.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.view.MyTouchView2;

public class HouseImageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private HouseImageActivity target;

  /**
   * Views that received a click listener, held here so unbind can still remove the listeners after
   * the activity's own fields have been nulled.
   */
  private View ivBackView;
  private View tvIssuessView;
  private View tvUnrectifyView;
  private View tvUnreviewView;
  private View tvFinishView;
  private View ivAddView;
  private View ivPayView;
  private View ivEndView;
  private View ivDeliverySignView;
  private View ivCallView;
  private View tvUploadView;
  private View llAllView;

  /**
   * Looks views up under the window's decor view, so the activity's layout must already be set
   * before this runs.
   */
  public HouseImageActivity_ViewBinding(HouseImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseImageActivity_ViewBinding(final HouseImageActivity target, View source) {
    this.target = target;

    // Scratch holder that carries each clickable view from lookup, through the cast, to listener
    // setup.
    View view;
    // findRequiredView throws when the id is absent, and the description string appears only in
    // that error. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Butterknife's DebouncingOnClickListener ignores a click that arrives before an earlier click
    // from any debouncing listener has been re-enabled on the next frame. Two fast taps on
    // different buttons therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same target.onClick, so the activity must tell them apart
        // by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issuess, "field 'mTvIssuess' and method 'onClick'");
    target.mTvIssuess = Utils.castView(view, R.id.tv_issuess, "field 'mTvIssuess'", TextView.class);
    tvIssuessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unrectify, "field 'mTvUnRectify' and method 'onClick'");
    target.mTvUnRectify = Utils.castView(view, R.id.tv_unrectify, "field 'mTvUnRectify'", TextView.class);
    tvUnrectifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unreview, "field 'mTvUnReview' and method 'onClick'");
    target.mTvUnReview = Utils.castView(view, R.id.tv_unreview, "field 'mTvUnReview'", TextView.class);
    tvUnreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onClick'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are found and type-checked in one step and get no listener, so no view is
    // stored for unbind.
    target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_room_title, "field 'mTvProject'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The element with id iv_house_image must be a MyTouchView2 (or a subclass), or the type check
    // throws here.
    target.mIvHouseImage = Utils.findRequiredViewAsType(source, R.id.iv_house_image, "field 'mIvHouseImage'", MyTouchView2.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The element with id rl_title must be a LinearLayout for this cast to pass.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.mPartList = Utils.findRequiredViewAsType(source, R.id.rcy_part_list, "field 'mPartList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_pay, "field 'ivPay' and method 'onClick'");
    target.ivPay = Utils.castView(view, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    ivPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivNormal = Utils.findRequiredViewAsType(source, R.id.iv_normal, "field 'ivNormal'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_end, "field 'ivEnd' and method 'onClick'");
    target.ivEnd = Utils.castView(view, R.id.iv_end, "field 'ivEnd'", ImageView.class);
    ivEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delivery_sign, "field 'ivDeliverySign' and method 'onClick'");
    target.ivDeliverySign = Utils.castView(view, R.id.iv_delivery_sign, "field 'ivDeliverySign'", ImageView.class);
    ivDeliverySignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onClick'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAllQuestion' and method 'onClick'");
    target.llAllQuestion = Utils.castView(view, R.id.ll_all, "field 'llAllQuestion'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy and nulls the field before doing any work, so a repeated call fails the
    // null check and throws IllegalStateException.
    HouseImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields gets null.
    target.mIvBack = null;
    target.mTvIssuess = null;
    target.mTvUnRectify = null;
    target.mTvUnReview = null;
    target.mTvFinish = null;
    target.mTvProject = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mIvHouseImage = null;
    target.mIvAdd = null;
    target.rlTitle = null;
    target.mPartList = null;
    target.ivPay = null;
    target.ivNormal = null;
    target.tvTitle = null;
    target.ivEnd = null;
    target.ivDeliverySign = null;
    target.ivCall = null;
    target.tvUpload = null;
    target.llAllQuestion = null;

    // Listeners are removed through the stored views, because the matching activity fields were
    // just nulled. This drops the anonymous listeners' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvIssuessView.setOnClickListener(null);
    tvIssuessView = null;
    tvUnrectifyView.setOnClickListener(null);
    tvUnrectifyView = null;
    tvUnreviewView.setOnClickListener(null);
    tvUnreviewView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivPayView.setOnClickListener(null);
    ivPayView = null;
    ivEndView.setOnClickListener(null);
    ivEndView = null;
    ivDeliverySignView.setOnClickListener(null);
    ivDeliverySignView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
  }
}
