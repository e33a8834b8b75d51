/*
 * Connects the work screen's fragment to its layout: the constructor finds each required view by
 * id, assigns the fragment's fields, and wires debounced clicks on thirteen text views to separate
 * no-argument methods such as goXmrb or goYjfApp. Container layouts and separator lines are only
 * looked up, with no listener. The binding keeps its own reference to every clickable view, so
 * unbind() can null the fragment's fields and then detach each listener. It must be built after
 * inflation and unbound only once.
 */
package com.renlenor.checkhouse.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class WorkFragment1_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind(), which uses a null here to reject a second call.
   */
  private WorkFragment1 target;

  /**
   * One saved view per click target. Each is cleared in unbind() after its listener is removed.
   */
  private View tvXmrbClick;

  private View tvTycyClick;

  private View tvKszxClick;

  private View tvBsbxClick;

  private View tvZxgdClick;

  private View tvJygdClick;

  private View tvMnyfClick;

  private View tvGdkfClick;

  private View tvZsjfClick;

  private View tvRwzpClick;

  private View tvPlhxClick;

  private View tvYjfClick;

  private View tvYjfAppClick;

  public WorkFragment1_ViewBinding(final WorkFragment1 target, View source) {
    this.target = target;

    View view;
    // The containers are found and cast in one step with findRequiredViewAsType, because nothing
    // else is done with them. A missing id or wrong type throws at bind time.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.layoutProjectDaily = Utils.findRequiredViewAsType(source, R.id.ll_project_daily, "field 'layoutProjectDaily'", LinearLayout.class);
    target.layoutKeSu = Utils.findRequiredViewAsType(source, R.id.ll_kesu, "field 'layoutKeSu'", LinearLayout.class);
    target.layoutOnLine = Utils.findRequiredViewAsType(source, R.id.ll_on_line, "field 'layoutOnLine'", LinearLayout.class);
    target.layoutOffline = Utils.findRequiredViewAsType(source, R.id.ll_offline, "field 'layoutOffline'", LinearLayout.class);
    target.layoutRwzpPlhx = Utils.findRequiredViewAsType(source, R.id.ll_rwzp_plhx, "field 'layoutRwzpPlhx'", LinearLayout.class);
    // Each clickable entry is found once, cast into the fragment's field, kept untyped here, and
    // given a listener. Because the handler takes no argument, each target method is tied to
    // exactly one view.
    view = Utils.findRequiredView(source, R.id.tv_xmrb, "field 'tvXmrb' and method 'goXmrb'");
    target.tvXmrb = Utils.castView(view, R.id.tv_xmrb, "field 'tvXmrb'", TextView.class);
    tvXmrbClick = view;
    // The debouncing listener ignores a click that comes in before the previous one has been
    // handled, so a double tap does not run goXmrb twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goXmrb();
      }
    });
    // The layout id here is tv_tyck while the fragment field is tvTycy and the method is goTyck,
    // so a search by one spelling will not find the others.
    view = Utils.findRequiredView(source, R.id.tv_tyck, "field 'tvTycy' and method 'goTyck'");
    target.tvTycy = Utils.castView(view, R.id.tv_tyck, "field 'tvTycy'", TextView.class);
    tvTycyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goTyck();
      }
    });
    // Separator lines are stored as plain View, so no cast or type check is done.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.tv_kszx, "field 'tvKszx' and method 'goKszx'");
    target.tvKszx = Utils.castView(view, R.id.tv_kszx, "field 'tvKszx'", TextView.class);
    tvKszxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goKszx();
      }
    });
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.tv_bsbx, "field 'tvBsbx' and method 'goBsbx'");
    target.tvBsbx = Utils.castView(view, R.id.tv_bsbx, "field 'tvBsbx'", TextView.class);
    tvBsbxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goBsbx();
      }
    });
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    view = Utils.findRequiredView(source, R.id.tv_zxgd, "field 'tvZxgd' and method 'goZxgd'");
    target.tvZxgd = Utils.castView(view, R.id.tv_zxgd, "field 'tvZxgd'", TextView.class);
    tvZxgdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goZxgd();
      }
    });
    // layoutKu1 is a lookup only, with no listener attached.
    target.layoutKu1 = Utils.findRequiredViewAsType(source, R.id.ll_ku1, "field 'layoutKu1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jygd, "field 'tvJygd' and method 'goJygd'");
    target.tvJygd = Utils.castView(view, R.id.tv_jygd, "field 'tvJygd'", TextView.class);
    tvJygdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goJygd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mnyf, "field 'tvMnyf' and method 'goMnyf'");
    target.tvMnyf = Utils.castView(view, R.id.tv_mnyf, "field 'tvMnyf'", TextView.class);
    tvMnyfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goMnyf();
      }
    });
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    view = Utils.findRequiredView(source, R.id.tv_gdkf, "field 'tvGdkf' and method 'goGdkf'");
    target.tvGdkf = Utils.castView(view, R.id.tv_gdkf, "field 'tvGdkf'", TextView.class);
    tvGdkfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goGdkf();
      }
    });
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    view = Utils.findRequiredView(source, R.id.tv_zsjf, "field 'tvZsjf' and method 'goZsjf'");
    target.tvZsjf = Utils.castView(view, R.id.tv_zsjf, "field 'tvZsjf'", TextView.class);
    tvZsjfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goZsjf();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rwzp, "field 'tvRwzp' and method 'goRwzp'");
    target.tvRwzp = Utils.castView(view, R.id.tv_rwzp, "field 'tvRwzp'", TextView.class);
    tvRwzpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goRwzp();
      }
    });
    target.line6 = Utils.findRequiredView(source, R.id.line6, "field 'line6'");
    view = Utils.findRequiredView(source, R.id.tv_plhx, "field 'tvPlhx' and method 'goPlhx'");
    target.tvPlhx = Utils.castView(view, R.id.tv_plhx, "field 'tvPlhx'", TextView.class);
    tvPlhxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goPlhx();
      }
    });
    target.line7 = Utils.findRequiredView(source, R.id.line7, "field 'line7'");
    // This view and tv_yjf_app have no fragment field, only a click method. The reference saved in
    // this binding is therefore the only handle used to remove the listener later.
    view = Utils.findRequiredView(source, R.id.tv_yjf, "method 'goYjf'");
    tvYjfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goYjf();
      }
    });
    // Same as tv_yjf: the handler is bound, but no field is assigned on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_yjf_app, "method 'goYjfApp'");
    tvYjfAppClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goYjfApp();
      }
    });
  }

  @Override
  public void unbind() {
    WorkFragment1 target = this.target;
    // Second and later calls throw because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned in the constructor are nulled here, so tv_yjf and tv_yjf_app have
    // nothing to clear on the fragment.
    target.llRoot = null;
    target.layoutProjectDaily = null;
    target.layoutKeSu = null;
    target.layoutOnLine = null;
    target.layoutOffline = null;
    target.layoutRwzpPlhx = null;
    target.tvXmrb = null;
    target.tvTycy = null;
    target.line1 = null;
    target.tvKszx = null;
    target.line2 = null;
    target.tvBsbx = null;
    target.line3 = null;
    target.tvZxgd = null;
    target.layoutKu1 = null;
    target.tvJygd = null;
    target.tvMnyf = null;
    target.line4 = null;
    target.tvGdkf = null;
    target.line5 = null;
    target.tvZsjf = null;
    target.tvRwzp = null;
    target.line6 = null;
    target.tvPlhx = null;
    target.line7 = null;

    // The listeners are detached through the saved references, including those of the two views
    // that have no fragment field, so they no longer capture the fragment.
    tvXmrbClick.setOnClickListener(null);
    tvXmrbClick = null;
    tvTycyClick.setOnClickListener(null);
    tvTycyClick = null;
    tvKszxClick.setOnClickListener(null);
    tvKszxClick = null;
    tvBsbxClick.setOnClickListener(null);
    tvBsbxClick = null;
    tvZxgdClick.setOnClickListener(null);
    tvZxgdClick = null;
    tvJygdClick.setOnClickListener(null);
    tvJygdClick = null;
    tvMnyfClick.setOnClickListener(null);
    tvMnyfClick = null;
    tvGdkfClick.setOnClickListener(null);
    tvGdkfClick = null;
    tvZsjfClick.setOnClickListener(null);
    tvZsjfClick = null;
    tvRwzpClick.setOnClickListener(null);
    tvRwzpClick = null;
    tvPlhxClick.setOnClickListener(null);
    tvPlhxClick = null;
    tvYjfClick.setOnClickListener(null);
    tvYjfClick = null;
    tvYjfAppClick.setOnClickListener(null);
    tvYjfAppClick = null;
  }
}
