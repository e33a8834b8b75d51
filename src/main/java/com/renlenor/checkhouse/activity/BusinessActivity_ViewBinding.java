/*
 * Looks up BusinessActivity's views by id, stores them in its fields and routes ten click targets
 * to its handlers; unbind() later undoes both. The constructor runs on the UI thread once the
 * layout is set. It fills the fields in one pass and keeps each clicked view in a private holder.
 * unbind() may run only once: it clears the fields, removes every listener it set and drops the
 * holders, after which this binding is spent. The four tabs share selectType(View) and get the
 * clicked view, while the six other handlers take nothing.
 */
package com.renlenor.checkhouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

/**
 * Binds the fields and click targets that BusinessActivity's @BindView and @OnClick name. The four
 * tabs share selectType(View); the other handlers take no argument.
 */
public class BusinessActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind(), which is how a second unbind() is detected.
   */
  private BusinessActivity target;

  /**
   * Each click target is kept here so unbind() can remove its listener; fields bound without a
   * click, such as tvDbNum or etSearch, need no holder.
   */
  private View viewLlDb;
  private View viewLlYb;
  private View viewLlYj;
  private View viewLlMsg;
  private View viewTvMenu0;
  private View viewTvMenu1;
  private View viewTvMenu2;
  private View viewIvScan;
  private View viewIvBack;
  private View viewIvSearch;

  @UiThread
  public BusinessActivity_ViewBinding(BusinessActivity target) {
    // Searches the window's decor view, so the content layout must already be set, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; this form lets a caller bind against a view other
   * than the decor view.
   */
  @UiThread
  public BusinessActivity_ViewBinding(final BusinessActivity target, View source) {
    this.target = target;

    // Reused for each click target: looked up once, cast into its field, saved in its holder, then
    // given its listener.
    View view;
    // Throws with "field 'tvDbNum'" in the message if the id is absent or the view is not a
    // TextView.
    target.tvDbNum = Utils.findRequiredViewAsType(source, R.id.tv_db_num, "field 'tvDbNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvYbNum = Utils.findRequiredViewAsType(source, R.id.tv_yb_num, "field 'tvYbNum'", TextView.class);
    target.tvYjNum = Utils.findRequiredViewAsType(source, R.id.tv_yj_num, "field 'tvYjNum'", TextView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    // The description names both the field and the handler, so a failure message says which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.ll_db, "field 'layoutDb' and method 'selectType'");
    target.layoutDb = Utils.castView(view, R.id.ll_db, "field 'layoutDb'", LinearLayout.class);
    viewLlDb = view;
    // The debouncing listener drops a click that arrives before the previous handled click has
    // been released on the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so selectType can tell the four tabs apart; the same
        // pattern repeats for ll_yb, ll_yj and ll_msg.
        target.selectType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yb, "field 'layoutYb' and method 'selectType'");
    target.layoutYb = Utils.castView(view, R.id.ll_yb, "field 'layoutYb'", LinearLayout.class);
    viewLlYb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yj, "field 'layoutYj' and method 'selectType'");
    target.layoutYj = Utils.castView(view, R.id.ll_yj, "field 'layoutYj'", LinearLayout.class);
    viewLlYj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg, "field 'layoutMsg' and method 'selectType'");
    target.layoutMsg = Utils.castView(view, R.id.ll_msg, "field 'layoutMsg'", LinearLayout.class);
    viewLlMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType(p0);
      }
    });
    // tvMenu is found but gets no listener, unlike tv_menu0 to tv_menu2 below.
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu0, "field 'tvMenu0' and method 'menu0'");
    target.tvMenu0 = Utils.castView(view, R.id.tv_menu0, "field 'tvMenu0'", TextView.class);
    viewTvMenu0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu0();
      }
    });
    // The handler is setTvMenu1 and takes no argument, so it cannot see which view was clicked.
    view = Utils.findRequiredView(source, R.id.tv_menu1, "field 'tvMenu1' and method 'setTvMenu1'");
    target.tvMenu1 = Utils.castView(view, R.id.tv_menu1, "field 'tvMenu1'", TextView.class);
    viewTvMenu1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvMenu1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu2, "field 'tvMenu2' and method 'setTvMenu2'");
    target.tvMenu2 = Utils.castView(view, R.id.tv_menu2, "field 'tvMenu2'", TextView.class);
    viewTvMenu2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvMenu2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'scan'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // etSearch is only bound; searching runs from the iv_search click, which calls search() with
    // no argument.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'search'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessActivity target = this.target;
    // A second call throws here rather than touching holders already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any later call.
    this.target = null;

    // All seventeen view fields of the activity are emptied, so it no longer holds the views after
    // unbinding.
    target.tvDbNum = null;
    target.recyclerView = null;
    target.tvYbNum = null;
    target.tvYjNum = null;
    target.tvMsgNum = null;
    target.layoutDb = null;
    target.layoutYb = null;
    target.layoutYj = null;
    target.layoutMsg = null;
    target.tvMenu = null;
    target.tvMenu0 = null;
    target.tvMenu1 = null;
    target.tvMenu2 = null;
    target.ivScan = null;
    target.ivBack = null;
    target.etSearch = null;
    target.ivSearch = null;

    // Each listener captures the activity, so removing it before dropping the holder keeps the
    // view from calling or retaining the activity; all ten targets take the same two steps.
    viewLlDb.setOnClickListener(null);
    viewLlDb = null;
    viewLlYb.setOnClickListener(null);
    viewLlYb = null;
    viewLlYj.setOnClickListener(null);
    viewLlYj = null;
    viewLlMsg.setOnClickListener(null);
    viewLlMsg = null;
    viewTvMenu0.setOnClickListener(null);
    viewTvMenu0 = null;
    viewTvMenu1.setOnClickListener(null);
    viewTvMenu1 = null;
    viewTvMenu2.setOnClickListener(null);
    viewTvMenu2 = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
