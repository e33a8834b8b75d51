/*
 * Binds SettingMenuActivity's twenty-seven view fields from a root view and installs thirteen
 * debounced click listeners. The back icon calls back(), the save label calls save(), and eleven
 * menu rows each call selectItem with the tapped row. The three layout groups and the eleven
 * status icons are plain lookups with no listener. Each clickable view is kept in a private field
 * of this binding, and unbind nulls the activity's fields and then detaches those listeners. So
 * the binding must be built after the content view exists and unbound at most once.
 */
package com.renlenor.checkhouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

/**
 * Fills SettingMenuActivity's view fields from activity_setting_menu and wires its handlers: back
 * and save on the title bar, selectItem on each menu row (the rows' ids are the ones selectItem
 * switches on; the 咨询工单 row is rl_zxgd). The class has no annotations.
 */
public class SettingMenuActivity_ViewBinding implements Unbinder {
  private SettingMenuActivity target;

  private View viewIvBack;
  private View viewTvSave;
  private View viewRlXmrb;
  private View viewRlTyck;
  private View viewRlXzks;
  private View viewRlBsbx;
  private View viewRlZxgd;
  private View viewRlJygd;
  private View viewRlMnyf;
  private View viewRlGdkf;
  private View viewRlZsjf;
  private View viewRlRwzp;
  private View viewRlPlhx;

  @UiThread
  public SettingMenuActivity_ViewBinding(SettingMenuActivity target) {
    // Searches from the decor view, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingMenuActivity_ViewBinding(final SettingMenuActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler; it appears only in the exception
    // thrown when iv_back is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    // castView checks the type as well: a view under iv_back that is not an ImageView makes it
    // throw an IllegalStateException naming the field.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // back() takes no view, so the tapped view p0 is not passed on, unlike with the menu rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'save'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    // save() is wired the same way as back(), with no view argument and one listener on tv_save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    // The three group layouts get no listener here; they are bound only as fields.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    // From here each of the eleven rows follows one pattern: find, cast to RelativeLayout, keep
    // the view for unbind, and attach a listener that passes the row to selectItem.
    view = Utils.findRequiredView(source, R.id.rl_xmrb, "field 'layoutXMRB' and method 'selectItem'");
    target.layoutXMRB = Utils.castView(view, R.id.rl_xmrb, "field 'layoutXMRB'", RelativeLayout.class);
    viewRlXmrb = view;
    // All eleven row listeners call the same selectItem. Adding a row means a new id here, a new
    // case there, and a new pair of lines in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItem(p0);
      }
    });
    // Each row view is also saved in its own viewRl field. unbind needs it because the activity's
    // field is nulled before the listeners are removed.
    view = Utils.findRequiredView(source, R.id.rl_tyck, "field 'layoutTYCK' and method 'selectItem'");
    target.layoutTYCK = Utils.castView(view, R.id.rl_tyck, "field 'layoutTYCK'", RelativeLayout.class);
    viewRlTyck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xzks, "field 'layoutXZKS' and method 'selectItem'");
    target.layoutXZKS = Utils.castView(view, R.id.rl_xzks, "field 'layoutXZKS'", RelativeLayout.class);
    viewRlXzks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bsbx, "field 'layoutBSBX' and method 'selectItem'");
    target.layoutBSBX = Utils.castView(view, R.id.rl_bsbx, "field 'layoutBSBX'", RelativeLayout.class);
    viewRlBsbx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItem(p0);
      }
    });
    // The row id is rl_zxgd, while the field is layoutZXJY and the saved view is viewRlZxgd. Its
    // status icon below is iv_zxjy_status, so a search by one name misses the others.
    view = Utils.findRequiredView(source, R.id.rl_zxgd, "field 'layoutZXJY' and method 'selectItem'");
    target.layoutZXJY = Utils.castView(view, R.id.rl_zxgd, "field 'layoutZXJY'", RelativeLayout.class);
    viewRlZxgd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jygd, "field 'layoutJYGD' and method 'selectItem'");
    target.layoutJYGD = Utils.castView(view, R.id.rl_jygd, "field 'layoutJYGD'", RelativeLayout.class);
    viewRlJygd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mnyf, "field 'layoutMNYF' and method 'selectItem'");
    target.layoutMNYF = Utils.castView(view, R.id.rl_mnyf, "field 'layoutMNYF'", RelativeLayout.class);
    viewRlMnyf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gdkf, "field 'layoutGDKF' and method 'selectItem'");
    target.layoutGDKF = Utils.castView(view, R.id.rl_gdkf, "field 'layoutGDKF'", RelativeLayout.class);
    viewRlGdkf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zsjf, "field 'layoutZSJF' and method 'selectItem'");
    target.layoutZSJF = Utils.castView(view, R.id.rl_zsjf, "field 'layoutZSJF'", RelativeLayout.class);
    viewRlZsjf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rwzp, "field 'layoutRWZP' and method 'selectItem'");
    target.layoutRWZP = Utils.castView(view, R.id.rl_rwzp, "field 'layoutRWZP'", RelativeLayout.class);
    viewRlRwzp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItem(p0);
      }
    });
    // If rl_plhx is missing, the constructor throws at this call. The fields set above stay filled
    // on the activity, and no binding is returned.
    view = Utils.findRequiredView(source, R.id.rl_plhx, "field 'layoutPLHX' and method 'selectItem'");
    target.layoutPLHX = Utils.castView(view, R.id.rl_plhx, "field 'layoutPLHX'", RelativeLayout.class);
    viewRlPlhx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItem(p0);
      }
    });
    // Each status icon starts with the tag "0" from the layout; setImageStatus reads it.
    target.ivXMRB_Status = Utils.findRequiredViewAsType(source, R.id.iv_xmrb_status, "field 'ivXMRB_Status'", ImageView.class);
    // No listener goes on the status icons; they are only stored in the activity's fields.
    target.ivTYCK_Status = Utils.findRequiredViewAsType(source, R.id.iv_tyck_status, "field 'ivTYCK_Status'", ImageView.class);
    target.ivXZKS_Status = Utils.findRequiredViewAsType(source, R.id.iv_xzks_status, "field 'ivXZKS_Status'", ImageView.class);
    target.ivBSBX_Status = Utils.findRequiredViewAsType(source, R.id.iv_bsbx_status, "field 'ivBSBX_Status'", ImageView.class);
    target.ivZXJY_Status = Utils.findRequiredViewAsType(source, R.id.iv_zxjy_status, "field 'ivZXJY_Status'", ImageView.class);
    target.ivJYGD_Status = Utils.findRequiredViewAsType(source, R.id.iv_jygd_status, "field 'ivJYGD_Status'", ImageView.class);
    target.ivMNYF_Status = Utils.findRequiredViewAsType(source, R.id.iv_mnyf_status, "field 'ivMNYF_Status'", ImageView.class);
    target.ivGDKF_Status = Utils.findRequiredViewAsType(source, R.id.iv_gdkf_status, "field 'ivGDKF_Status'", ImageView.class);
    target.ivZSJF_Status = Utils.findRequiredViewAsType(source, R.id.iv_zsjf_status, "field 'ivZSJF_Status'", ImageView.class);
    target.ivRWZP_Status = Utils.findRequiredViewAsType(source, R.id.iv_rwzp_status, "field 'ivRWZP_Status'", ImageView.class);
    target.ivPLHX_Status = Utils.findRequiredViewAsType(source, R.id.iv_plhx_status, "field 'ivPLHX_Status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the fields can still be cleared after this.target is
    // nulled.
    SettingMenuActivity target = this.target;
    // Throws if unbind already ran, so a binding can be used only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-seven activity fields are nulled. Any use of them after unbind then fails with a
    // NullPointerException instead of touching old views.
    target.ivBack = null;
    target.tvSave = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layoutXMRB = null;
    target.layoutTYCK = null;
    target.layoutXZKS = null;
    target.layoutBSBX = null;
    target.layoutZXJY = null;
    target.layoutJYGD = null;
    target.layoutMNYF = null;
    target.layoutGDKF = null;
    target.layoutZSJF = null;
    target.layoutRWZP = null;
    target.layoutPLHX = null;
    target.ivXMRB_Status = null;
    target.ivTYCK_Status = null;
    target.ivXZKS_Status = null;
    target.ivBSBX_Status = null;
    target.ivZXJY_Status = null;
    target.ivJYGD_Status = null;
    target.ivMNYF_Status = null;
    target.ivGDKF_Status = null;
    target.ivZSJF_Status = null;
    target.ivRWZP_Status = null;
    target.ivPLHX_Status = null;

    // Listeners are removed through the thirteen stored views, not through the activity's fields,
    // which were just nulled. Each listener captures target, so leaving it would keep the activity
    // reachable from these views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewRlXmrb.setOnClickListener(null);
    viewRlXmrb = null;
    viewRlTyck.setOnClickListener(null);
    viewRlTyck = null;
    viewRlXzks.setOnClickListener(null);
    viewRlXzks = null;
    viewRlBsbx.setOnClickListener(null);
    viewRlBsbx = null;
    viewRlZxgd.setOnClickListener(null);
    viewRlZxgd = null;
    viewRlJygd.setOnClickListener(null);
    viewRlJygd = null;
    viewRlMnyf.setOnClickListener(null);
    viewRlMnyf = null;
    viewRlGdkf.setOnClickListener(null);
    viewRlGdkf = null;
    viewRlZsjf.setOnClickListener(null);
    viewRlZsjf = null;
    viewRlRwzp.setOnClickListener(null);
    viewRlRwzp = null;
    // Last detach; after this the binding holds no view and no target.
    viewRlPlhx.setOnClickListener(null);
    viewRlPlhx = null;
  }
}
