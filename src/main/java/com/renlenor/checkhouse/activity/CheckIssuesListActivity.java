package com.renlenor.checkhouse.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.event.SwitchTaskStatusEvent;
import com.renlenor.checkhouse.fragment.CurrentTaskFragment;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 问题列表. Opened from HouseImageActivity (a counter, a part row) and from MyTouchView2 (a plan
 * region). It hosts CurrentTaskFragment and hands it the intent extras unchanged as its arguments
 * (roomName, position_id, TaskStatus, batchId, focusStartTime, focusEndTime, roomId, whereFrom,
 * isDelivery, batchQuestionId, is_add_question). The list, the continue-add entry and the
 * quick-repair bar all live in the fragment.
 *
 * The stored isQuestion picks the list the fragment loads: 0 to 3 is a room list by status, titled
 * by the stored questionState; any other value is the list of one part, titled by the roomName
 * extra, with a status switch that posts SwitchTaskStatusEvent to the fragment.
 */
public class CheckIssuesListActivity extends BaseActivity {
  TextView mTvTitle;
  LinearLayout mLlStatus;
  TextView mTvStatusAll;
  TextView mTvStatusDcl;
  TextView mTvStatusDfh;
  TextView mTvStatusYgb;
  TextView mTvStatusCg;

  private TextView[] mStatusTabs;

  @Override
  public int getContentId() {
    return R.layout.activity_check_issues_list;
  }

  @Override
  public void initVariable() {

  }

  @Override
  protected void initViewAndListener() {
    mStatusTabs = new TextView[] { mTvStatusAll, mTvStatusDcl, mTvStatusDfh, mTvStatusYgb, mTvStatusCg };
    int isQuestion = SharedPreferencesUtil.getInteger("isQuestion", 0);
    // The same test the fragment makes, with the same default, so the title names the list shown.
    if (isQuestion >= 0 && isQuestion <= 3) {
      mTvTitle.setText(SharedPreferencesUtil.getString("questionState", ""));
      mLlStatus.setVisibility(View.GONE);
    } else {
      mTvTitle.setText(getIntent().getStringExtra("roomName"));
      mLlStatus.setVisibility(View.VISIBLE);
      // userType 1 (整改单位) gets no 已关闭 and 草稿 filters.
      if (SharedPreferencesUtil.getInteger("userType", 0) == 1) {
        mTvStatusYgb.setVisibility(View.GONE);
        mTvStatusCg.setVisibility(View.GONE);
      }
      checkStatusTab(mTvStatusAll);
    }

    CurrentTaskFragment fragment = new CurrentTaskFragment();
    // loadNet reads these and calls equals on whereFrom, so every caller must pass it.
    fragment.setArguments(getIntent().getExtras());
    getSupportFragmentManager().beginTransaction()
        .add(R.id.fl_issues_content, fragment)
        .commit();
  }

  @Override
  protected void initNet() {

  }

  @Override
  protected void onNetReload(View v) {

  }

  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_back:
        finish();
        break;
      // 全部 "", 待处理 "1", 待复核 "2", 已关闭 "3", 草稿 "0": the fragment reloads the part's list
      // with this status.
      case R.id.tv_status_all:
        switchStatus(mTvStatusAll, "");
        break;
      case R.id.tv_status_dcl:
        switchStatus(mTvStatusDcl, "1");
        break;
      case R.id.tv_status_dfh:
        switchStatus(mTvStatusDfh, "2");
        break;
      case R.id.tv_status_ygb:
        switchStatus(mTvStatusYgb, "3");
        break;
      case R.id.tv_status_cg:
        switchStatus(mTvStatusCg, "0");
        break;
      default:
        break;
    }
  }

  private void switchStatus(TextView tab, String status) {
    checkStatusTab(tab);
    EventBus.getDefault().post(new SwitchTaskStatusEvent(status));
  }

  private void checkStatusTab(TextView tab) {
    for (TextView statusTab : mStatusTabs) {
      statusTab.setTextColor(ContextCompat.getColor(this,
          statusTab == tab ? R.color.screen_tab_checked : R.color.screen_tab_normal));
    }
  }
}
