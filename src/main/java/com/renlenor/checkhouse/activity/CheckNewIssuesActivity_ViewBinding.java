/*
 * Looks up CheckNewIssuesActivity's views by id, stores seventeen of them in its fields and gives
 * eleven click targets a listener that calls onClick with the clicked view, so one method tells
 * them apart by id. The constructor works through the layout ids in one pass, keeping each click
 * target in a private holder. unbind(), allowed only once, empties the seventeen fields and then
 * removes the eleven listeners. Two of the fields, mTvDes and mTvTimeLimit, are looked up as
 * EditText, and tv_issuesDes is a clickable TextView.
 */
package com.renlenor.checkhouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

/**
 * Binds the fields and click targets that CheckNewIssuesActivity's @BindView and @OnClick name. All
 * eleven click targets call onClick, which tells them apart by view id.
 */
public class CheckNewIssuesActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), so a second unbind() throws instead of touching cleared holders.
   */
  private CheckNewIssuesActivity target;

  /**
   * One holder per click target, eleven in all; unbind() uses them to detach the listeners, while
   * views bound without a click, like mTvName or mGridView, have none.
   */
  private View viewIvBack;
  private View viewTvHouse;
  private View viewTvPart;
  private View viewTvUnits;
  private View viewTvIssues;
  private View viewImgCamera;
  private View viewBtnCommit;
  private View viewBtnSave;
  private View viewBtnCommitContinue;
  private View viewTvIssuesDes;
  private View viewImgRecord;

  @UiThread
  public CheckNewIssuesActivity_ViewBinding(CheckNewIssuesActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: the first id absent from source, or a view of another class,
   * stops the binding with an exception naming the field.
   */
  @UiThread
  public CheckNewIssuesActivity_ViewBinding(final CheckNewIssuesActivity target, View source) {
    this.target = target;

    // One local is reused per click target: found, cast into its field, stored in its holder, then
    // given a listener.
    View view;
    // The description string only goes into the failure message; it names both the field and the
    // handler bound here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a click that comes before the previous handled click is
    // released on the main thread, so a quick double tap on, say, the commit button runs onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener in this class passes the clicked view on, so onClick must switch on
        // its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house, "field 'mTvHouse' and method 'onClick'");
    target.mTvHouse = Utils.castView(view, R.id.tv_house, "field 'mTvHouse'", TextView.class);
    viewTvHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_part, "field 'mTvPart' and method 'onClick'");
    target.mTvPart = Utils.castView(view, R.id.tv_part, "field 'mTvPart'", TextView.class);
    viewTvPart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_units, "field 'mTvUnits' and method 'onClick'");
    target.mTvUnits = Utils.castView(view, R.id.tv_units, "field 'mTvUnits'", TextView.class);
    viewTvUnits = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_name is bound only as a field and gets no listener.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_issues, "field 'mTvIssues' and method 'onClick'");
    target.mTvIssues = Utils.castView(view, R.id.tv_issues, "field 'mTvIssues'", TextView.class);
    viewTvIssues = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field keeps its name img_camera as it stands; img_voice below is the same style but has
    // no click.
    view = Utils.findRequiredView(source, R.id.img_camera, "field 'img_camera' and method 'onClick'");
    target.img_camera = Utils.castView(view, R.id.img_camera, "field 'img_camera'", ImageView.class);
    viewImgCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_voice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'img_voice'", ImageView.class);
    // mTvDes must be an EditText in the layout, or the type check in findRequiredViewAsType
    // throws.
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", EditText.class);
    // The photo grid is bound as a field only.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTvTimeLimit is also an EditText, with no click attached.
    target.mTvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_timeLimit, "field 'mTvTimeLimit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit_continue, "field 'mBtnCommitContinue' and method 'onClick'");
    target.mBtnCommitContinue = Utils.castView(view, R.id.btn_commit_continue, "field 'mBtnCommitContinue'", Button.class);
    viewBtnCommitContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issuesDes, "field 'tvIssuesDes' and method 'onClick'");
    target.tvIssuesDes = Utils.castView(view, R.id.tv_issuesDes, "field 'tvIssuesDes'", TextView.class);
    viewTvIssuesDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llRecordList and tvTitle are plain field lookups.
    target.llRecordList = Utils.findRequiredViewAsType(source, R.id.ll_recordList, "field 'llRecordList'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The record icon has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.img_record, "method 'onClick'");
    viewImgRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the field can be nulled before the views are cleared.
    CheckNewIssuesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else so the check above rejects any later call.
    this.target = null;

    // Emptying all seventeen fields stops the activity from holding its views after unbind().
    target.mIvBack = null;
    target.mTvHouse = null;
    target.mTvPart = null;
    target.mTvUnits = null;
    target.mTvName = null;
    target.mTvIssues = null;
    target.img_camera = null;
    target.img_voice = null;
    target.mTvDes = null;
    target.mGridView = null;
    target.mBtnCommit = null;
    target.btnSave = null;
    target.mTvTimeLimit = null;
    target.mBtnCommitContinue = null;
    target.tvIssuesDes = null;
    target.llRecordList = null;
    target.tvTitle = null;

    // Each listener captures the activity, so it is removed from its view before the holder is
    // dropped; img_record is detached the same way though it has no field.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvHouse.setOnClickListener(null);
    viewTvHouse = null;
    viewTvPart.setOnClickListener(null);
    viewTvPart = null;
    viewTvUnits.setOnClickListener(null);
    viewTvUnits = null;
    viewTvIssues.setOnClickListener(null);
    viewTvIssues = null;
    viewImgCamera.setOnClickListener(null);
    viewImgCamera = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnCommitContinue.setOnClickListener(null);
    viewBtnCommitContinue = null;
    viewTvIssuesDes.setOnClickListener(null);
    viewTvIssuesDes = null;
    viewImgRecord.setOnClickListener(null);
    viewImgRecord = null;
  }
}
