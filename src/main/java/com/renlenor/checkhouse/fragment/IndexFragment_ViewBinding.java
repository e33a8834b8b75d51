/*
 * Binds IndexFragment's layout views into its fields and wires their clicks, following
 * ButterKnife's Unbinder contract. The constructor searches the given source view by resource id,
 * casts each match to the field's declared type and, for clickable views, attaches a
 * DebouncingOnClickListener that forwards to a method on the fragment. Five tab labels share
 * switchType and four count panels share selectType, and each of these calls receives the clicked
 * View so the fragment can tell them apart. Every clickable view is also kept in a field of this
 * object so unbind can detach its listener. The constructor runs once on an inflated layout, and
 * unbind may run only once after it.
 */
package com.renlenor.checkhouse.fragment;

import android.support.v4.widget.DrawerLayout;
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
 * Holds the fragment between binding and unbind; a null target is how unbind recognises bindings
 * that were already cleared.
 */
public class IndexFragment_ViewBinding implements Unbinder {
    private IndexFragment target;

    /**
     * Each of these keeps the exact View a listener was attached to, apart from the fragment's
     * typed fields, so unbind can still reach those views after it has nulled the fragment's
     * fields.
     */
    private View viewIvLeft;
    private View viewIvScan;
    private View viewTvMenu0;
    private View viewTvMenu1;
    private View viewTvMenu2;
    private View viewTvMenu;
    private View viewTvRCWX;
    private View viewTvRCTS;
    private View viewTvJZJF;
    private View viewTvMNYF;
    private View viewTvGDKF;
    private View viewLayoutComeDb;
    private View viewLayoutDb;
    private View viewLayoutYb;
    private View viewLayoutYj;
    private View viewLayoutMsg;
    private View viewIvSearch;

    /**
     * Every lookup goes through a findRequired or castView call whose description string names the
     * field and, where there is one, the click method. A missing id or a view of the wrong class
     * stops binding with an exception rather than leaving that field null.
     */
    public IndexFragment_ViewBinding(final IndexFragment target, View source) {
        this.target = target;

        // view is reused for each clickable view in four steps: find it untyped, cast it into the
        // fragment field, remember it here, then attach its listener.
        View view;
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        // nav_view is cast to DrawerLayout, the same type as drawer_layout, so the element with
        // that id in the layout must itself be a DrawerLayout or the cast fails.
        target.leftDrawerLayout = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'leftDrawerLayout'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'openProject'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        viewIvLeft = view;
        // The debouncing listener ignores a click that comes right after another one, so a quick
        // double tap on iv_left calls openProject once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openProject();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'scan'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        viewIvScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.scan();
            }
        });
        // ll_business and ll_daily are bound as plain LinearLayouts with no click handler; the
        // fragment only reads or changes them from its own code.
        target.layoutBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'layoutBusiness'", LinearLayout.class);
        target.layoutDaily = Utils.findRequiredViewAsType(source, R.id.ll_daily, "field 'layoutDaily'", LinearLayout.class);
        // The three numbered menu labels and tv_menu each get their own method with no arguments,
        // unlike the tab labels below.
        view = Utils.findRequiredView(source, R.id.tv_menu0, "field 'tvMenu0' and method 'menu0'");
        target.tvMenu0 = Utils.castView(view, R.id.tv_menu0, "field 'tvMenu0'", TextView.class);
        viewTvMenu0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.menu0();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menu1, "field 'tvMenu1' and method 'setTvMenu1'");
        target.tvMenu1 = Utils.castView(view, R.id.tv_menu1, "field 'tvMenu1'", TextView.class);
        viewTvMenu1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTvMenu1();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menu2, "field 'tvMenu2' and method 'setTvMenu2'");
        target.tvMenu2 = Utils.castView(view, R.id.tv_menu2, "field 'tvMenu2'", TextView.class);
        viewTvMenu2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTvMenu2();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'settingsMenu'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        viewTvMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingsMenu();
            }
        });
        // tv_rcwx, tv_rcts, tv_jzjf, tv_mnyf and tv_gdkf all call switchType(v) with the View that
        // was clicked, so the fragment has to inspect v (for example its id) to know which tab was
        // pressed.
        view = Utils.findRequiredView(source, R.id.tv_rcwx, "field 'tvRCWX' and method 'switchType'");
        target.tvRCWX = Utils.castView(view, R.id.tv_rcwx, "field 'tvRCWX'", TextView.class);
        viewTvRCWX = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchType(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rcts, "field 'tvRCTS' and method 'switchType'");
        target.tvRCTS = Utils.castView(view, R.id.tv_rcts, "field 'tvRCTS'", TextView.class);
        viewTvRCTS = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchType(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jzjf, "field 'tvJZJF' and method 'switchType'");
        target.tvJZJF = Utils.castView(view, R.id.tv_jzjf, "field 'tvJZJF'", TextView.class);
        viewTvJZJF = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchType(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mnyf, "field 'tvMNYF' and method 'switchType'");
        target.tvMNYF = Utils.castView(view, R.id.tv_mnyf, "field 'tvMNYF'", TextView.class);
        viewTvMNYF = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchType(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gdkf, "field 'tvGDKF' and method 'switchType'");
        target.tvGDKF = Utils.castView(view, R.id.tv_gdkf, "field 'tvGDKF'", TextView.class);
        viewTvGDKF = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchType(v);
            }
        });
        // ll_table is bound without a listener.
        target.llTableContent = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTableContent'", LinearLayout.class);
        // The view with id ll_layout_db is bound to layoutComeDb and goDb. It is a different view
        // from ll_db, which is bound a few lines below to layoutDb and selectType.
        view = Utils.findRequiredView(source, R.id.ll_layout_db, "field 'layoutComeDb' and method 'goDb'");
        target.layoutComeDb = Utils.castView(view, R.id.ll_layout_db, "field 'layoutComeDb'", LinearLayout.class);
        viewLayoutComeDb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goDb();
            }
        });
        // left_recyclerView and recyclerView, at the end of the constructor, are separate lists;
        // only their fields are set here, and any adapters come from the fragment.
        target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recyclerView, "field 'leftRecyclerView'", RecyclerView.class);
        // ll_db, ll_yb, ll_yj and ll_msg all call selectType(v). Each panel is followed by the
        // TextView that shows its count (tv_db_num, tv_yb_num, tv_yj_num, tv_msg_num), and those
        // counts have no listener of their own.
        view = Utils.findRequiredView(source, R.id.ll_db, "field 'layoutDb' and method 'selectType'");
        target.layoutDb = Utils.castView(view, R.id.ll_db, "field 'layoutDb'", LinearLayout.class);
        viewLayoutDb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectType(v);
            }
        });
        target.tvDbNum = Utils.findRequiredViewAsType(source, R.id.tv_db_num, "field 'tvDbNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_yb, "field 'layoutYb' and method 'selectType'");
        target.layoutYb = Utils.castView(view, R.id.ll_yb, "field 'layoutYb'", LinearLayout.class);
        viewLayoutYb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectType(v);
            }
        });
        target.tvYbNum = Utils.findRequiredViewAsType(source, R.id.tv_yb_num, "field 'tvYbNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_yj, "field 'layoutYj' and method 'selectType'");
        target.layoutYj = Utils.castView(view, R.id.ll_yj, "field 'layoutYj'", LinearLayout.class);
        viewLayoutYj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectType(v);
            }
        });
        target.tvYjNum = Utils.findRequiredViewAsType(source, R.id.tv_yj_num, "field 'tvYjNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_msg, "field 'layoutMsg' and method 'selectType'");
        target.layoutMsg = Utils.castView(view, R.id.ll_msg, "field 'layoutMsg'", LinearLayout.class);
        viewLayoutMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectType(v);
            }
        });
        target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
        // Only the search icon triggers search(); the et_search text field is bound without any
        // listener.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'search'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        viewIvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.search();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * First nulls the fragment's fields, then removes listeners through this object's saved views.
     * Because target is cleared before anything else, a second call throws IllegalStateException
     * instead of running the nulling again.
     */
    @Override
    public void unbind() {
        // Reads target into a local first so the field can be set to null at once while the local
        // is still used for the clearing below.
        IndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point fragment code that touches any bound view sees null, and the views are
        // no longer held through the fragment.
        target.drawerLayout = null;
        target.leftDrawerLayout = null;
        target.ivLeft = null;
        target.ivScan = null;
        target.layoutBusiness = null;
        target.layoutDaily = null;
        target.tvMenu0 = null;
        target.tvMenu1 = null;
        target.tvMenu2 = null;
        target.tvMenu = null;
        target.tvRCWX = null;
        target.tvRCTS = null;
        target.tvJZJF = null;
        target.tvMNYF = null;
        target.tvGDKF = null;
        target.llTableContent = null;
        target.layoutComeDb = null;
        target.leftRecyclerView = null;
        target.layoutDb = null;
        target.tvDbNum = null;
        target.layoutYb = null;
        target.tvYbNum = null;
        target.layoutYj = null;
        target.tvYjNum = null;
        target.layoutMsg = null;
        target.tvMsgNum = null;
        target.etSearch = null;
        target.ivSearch = null;
        target.recyclerView = null;

        // Removing each listener breaks the link from the view back to the fragment through the
        // anonymous listener. It has to go through the saved View fields because the fragment's
        // own fields were nulled just above.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewIvScan.setOnClickListener(null);
        viewIvScan = null;
        viewTvMenu0.setOnClickListener(null);
        viewTvMenu0 = null;
        viewTvMenu1.setOnClickListener(null);
        viewTvMenu1 = null;
        viewTvMenu2.setOnClickListener(null);
        viewTvMenu2 = null;
        viewTvMenu.setOnClickListener(null);
        viewTvMenu = null;
        viewTvRCWX.setOnClickListener(null);
        viewTvRCWX = null;
        viewTvRCTS.setOnClickListener(null);
        viewTvRCTS = null;
        viewTvJZJF.setOnClickListener(null);
        viewTvJZJF = null;
        viewTvMNYF.setOnClickListener(null);
        viewTvMNYF = null;
        viewTvGDKF.setOnClickListener(null);
        viewTvGDKF = null;
        viewLayoutComeDb.setOnClickListener(null);
        viewLayoutComeDb = null;
        viewLayoutDb.setOnClickListener(null);
        viewLayoutDb = null;
        viewLayoutYb.setOnClickListener(null);
        viewLayoutYb = null;
        viewLayoutYj.setOnClickListener(null);
        viewLayoutYj = null;
        viewLayoutMsg.setOnClickListener(null);
        viewLayoutMsg = null;
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
    }
}
