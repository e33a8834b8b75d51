package com.renlenor.checkhouse.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.event.CheckToMineEvent;
import com.renlenor.checkhouse.event.HideNavigationEvent;
import com.renlenor.checkhouse.fragment.ContactsFragment;
import com.renlenor.checkhouse.fragment.IndexFragment;
import com.renlenor.checkhouse.fragment.MineFragment;
import com.renlenor.checkhouse.fragment.WorkFragment;
import com.renlenor.checkhouse.fragment.WorkFragment1;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 (tab host). LoginActivity opens it with no extras, after login or at start with a stored
 * token.
 *
 * Five tabs: 首页 IndexFragment, 工作台 WorkFragment (the H5 work page, whose back() takes the back
 * key), 应用 WorkFragment1 (the native module grid), 通讯录 ContactsFragment and 我的
 * MineFragment. The two work versions each carry jobs the other lacks (WorkFragment: the JS bridge,
 * the scanner command and the offline task-transfer/batch-review entries; WorkFragment1: the
 * permission grid and the cloud-delivery page), so both get a tab.
 *
 * The fragments are added at once and switched by show/hide, so each one keeps its state and
 * WorkFragment's web view exists whenever back() is called; ContactsFragment only when its tab is
 * first chosen, as its onResume loads the list of the project IndexFragment stores after the start.
 */
public class HomeActivity extends BaseActivity {
  LinearLayout mLlNavigation;
  TextView mTvTabIndex;
  TextView mTvTabWork;
  TextView mTvTabApp;
  TextView mTvTabContacts;
  TextView mTvTabMine;

  /**
   * Tab positions, in the order of the tab bar.
   */
  private static final int TAB_INDEX = 0;
  private static final int TAB_WORK = 1;
  private static final int TAB_APP = 2;
  private static final int TAB_CONTACTS = 3;
  private static final int TAB_MINE = 4;

  /**
   * Not 1: WorkFragment asks for CALL_PHONE with request code 1 on this activity, and that answer
   * must not be read as the camera answer.
   */
  private static final int REQUEST_CAMERA = 100;

  private WorkFragment mWorkFragment;
  /** Number to dial once the CALL_PHONE request (code 1, from WorkFragment or ContactsAdapter) is granted. */
  public String pendingTel;
  private Fragment[] mFragments;
  private TextView[] mTabs;
  private int mCurrentTab = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here and unregistered in onDestroy, so the tab switch and the tab bar events
    // arrive while this screen exists, also while another screen is on top.
    EventBus.getDefault().register(this);
  }

  @Override
  public int getContentId() {
    return R.layout.activity_home;
  }

  @Override
  public void initVariable() {

  }

  @Override
  protected void initViewAndListener() {
    mFragments = new Fragment[] { new IndexFragment(), new WorkFragment(), new WorkFragment1(),
        new ContactsFragment(), new MineFragment() };
    mTabs = new TextView[] { mTvTabIndex, mTvTabWork, mTvTabApp, mTvTabContacts, mTvTabMine };

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    for (int i = 0; i < mFragments.length; i++) {
      Fragment restored = getSupportFragmentManager().findFragmentByTag(tabTag(i));
      if (restored != null) {
        mFragments[i] = restored;
        transaction.hide(restored);
      } else if (!(mFragments[i] instanceof ContactsFragment)) {
        transaction.add(R.id.fl_home_content, mFragments[i], tabTag(i));
        transaction.hide(mFragments[i]);
      }
    }
    mWorkFragment = (WorkFragment) mFragments[TAB_WORK];
    // now, so that selectTab can tell the added tabs from the one not added yet
    transaction.commitNow();
    selectTab(TAB_INDEX);

    checkCameraPermission();
  }

  @Override
  protected void initNet() {

  }

  @Override
  protected void onNetReload(View v) {

  }

  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_tab_index:
        selectTab(TAB_INDEX);
        break;
      case R.id.tv_tab_work:
        selectTab(TAB_WORK);
        break;
      case R.id.tv_tab_app:
        selectTab(TAB_APP);
        break;
      case R.id.tv_tab_contacts:
        selectTab(TAB_CONTACTS);
        break;
      case R.id.tv_tab_mine:
        selectTab(TAB_MINE);
        break;
      default:
        break;
    }
  }

  /**
   * Shows the fragment at index and hides the one shown before; the chosen tab's label takes the
   * checked colour.
   */
  private void selectTab(int index) {
    if (index == mCurrentTab) {
      return;
    }
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    if (mCurrentTab >= 0) {
      transaction.hide(mFragments[mCurrentTab]);
    }
    if (!mFragments[index].isAdded()) {
      transaction.add(R.id.fl_home_content, mFragments[index], tabTag(index));
    }
    transaction.show(mFragments[index]);
    // CheckToMineEvent also comes from BusinessActivity and WorkH5Activity, while this screen is
    // stopped and its state already saved; a plain commit would throw then.
    transaction.commitAllowingStateLoss();
    // Show/hide does not resume a tab, but ContactsFragment reloads its list in onResume.
    if (mFragments[index].isResumed()) {
      mFragments[index].onResume();
    }
    for (int i = 0; i < mTabs.length; i++) {
      mTabs[i].setTextColor(ContextCompat.getColor(this,
          i == index ? R.color.screen_tab_checked : R.color.screen_tab_normal));
    }
    mCurrentTab = index;
  }

  private static String tabTag(int index) {
    return "home_tab_" + index;
  }

  /**
   * 切换到"我的" (posted by the offline dialogs of IndexFragment, BusinessActivity and
   * WorkH5Activity, so the user can turn the offline switch off).
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void checkToMine(CheckToMineEvent event) {
    selectTab(TAB_MINE);
  }

  /**
   * 隐藏或显示底部导航栏. The work tab's page posts true when it leaves its home route and false
   * when it comes back; WorkH5Activity posts true for its own page and false when it closes.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void hideNavigation(HideNavigationEvent event) {
    mLlNavigation.setVisibility(event.isHide() ? View.GONE : View.VISIBLE);
  }

  /**
   * The back key always goes to the work page: on its home route (is_home) two presses within two
   * seconds close the app, elsewhere the page goes back one step.
   */
  @Override
  public void onBackPressed() {
    mWorkFragment.back();
  }

  /**
   * 相机权限: every scan button reads the "permission" preference before it opens the scanner. The
   * current state is stored at once, and the user is asked when it is not granted.
   */
  private void checkCameraPermission() {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
      SharedPreferencesUtil.putBoolean("permission", true);
    } else {
      SharedPreferencesUtil.putBoolean("permission", false);
      ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA }, REQUEST_CAMERA);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == REQUEST_CAMERA) {
      // An empty answer (the request was interrupted) counts as not granted.
      SharedPreferencesUtil.putBoolean("permission",
          grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    } else if (requestCode == 1 && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED && pendingTel != null) {
      startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + pendingTel)));
      pendingTel = null;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
