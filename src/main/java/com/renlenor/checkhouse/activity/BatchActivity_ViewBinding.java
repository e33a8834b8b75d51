/*
 * Binds BatchActivity's views from a root view: each required view is looked up by id, cast to its
 * expected type and stored in the activity's field. The back, jump and scan images also get
 * debounced click listeners that forward to the activity's single onClick handler. Those three
 * views are kept in this object's fields so that unbind can detach their listeners later. unbind
 * clears every field the constructor set and may run only once.
 */
package com.renlenor.checkhouse.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renlenor.checkhouse.R;

public class BatchActivity_ViewBinding implements Unbinder {
    private BatchActivity target;
    private View viewIvBack;
    private View viewIvJump;
    private View viewIvScan;

    public BatchActivity_ViewBinding(BatchActivity target) {
        // Uses the window's decor view as the lookup root, so this constructor only finds views
        // once the activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public BatchActivity_ViewBinding(final BatchActivity target, View source) {
        this.target = target;
        //返回按钮在这里写
        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // only feeds that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        // The anonymous listener captures the final target. All three clickable images call the
        // same onClick, so the clicked view is passed through to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        //筛选按钮
        target.mIvFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
        //搜索
        target.mIvSeach = Utils.findRequiredViewAsType(source, R.id.iv_seach, "field 'mIvSeach'", ImageView.class);
        //编辑框
        target.mEdtSeach = Utils.findRequiredViewAsType(source, R.id.edt_seach, "field 'mEdtSeach'", EditText.class);
        //列表
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", TwinklingRefreshLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);

        view=Utils.findRequiredView(source,R.id.iv_jump,"field 'ivJump' and method 'onClick'");
        target.ivJump=Utils.castView(view,R.id.iv_jump,"field 'ivJump'",ImageView.class);
        viewIvJump = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view=Utils.findRequiredView(source,R.id.iv_scan,"field 'ivScan' and method 'onClick'");
        target.ivScan=Utils.castView(view,R.id.iv_scan,"field 'ivScan'",ImageView.class);
        viewIvScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BatchActivity target = this.target;
        // A second unbind call fails here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are released so that any later call hits the check
        // above.
        this.target = null;

        target.mIvBack = null;
        target.mIvFilter = null;
        target.mIvSeach = null;
        target.mEdtSeach = null;
        target.mRecyclerView = null;
        target.mRefresh = null;
        target.rlTitle=null;
        target.ivJump=null;
        target.ivScan=null;

        // The listeners hold the activity through their captured target, so removing them stops
        // the views from keeping the activity reachable.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvJump.setOnClickListener(null);
        viewIvJump = null;
        viewIvScan.setOnClickListener(null);
        viewIvScan = null;
    }
}
