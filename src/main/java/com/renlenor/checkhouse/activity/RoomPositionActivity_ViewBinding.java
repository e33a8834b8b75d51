/*
 * Binds RoomPositionActivity's views: the constructor assigns the RecyclerView and title fields
 * from the layout. It also sends clicks on the back, cancel and commit buttons to onViewClicked
 * through debounced listeners. unbind clears both the fields and the listeners, and may be called
 * only once.
 */
package com.renlenor.checkhouse.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class RoomPositionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the "already cleared" marker.
   */
  private RoomPositionActivity target;

  private View viewIvBack;

  private View viewBtnCommit;

  private View viewBtnCancel;

  public RoomPositionActivity_ViewBinding(RoomPositionActivity target) {
    // The window's decor view serves as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RoomPositionActivity_ViewBinding(final RoomPositionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a RecyclerView. The quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Commit clicks reach onViewClicked as well, where no case handles them.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RoomPositionActivity target = this.target;
    // A second call throws instead of failing later on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes' reference to the activity held by each
    // view.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
