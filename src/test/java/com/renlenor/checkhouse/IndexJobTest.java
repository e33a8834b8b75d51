/*
 * Exercises the home tab's index fragment against the test backend as a leader, an engineer and,
 * after changing the stored user type, a supplier. Each test reaches the screen through logIn and
 * tab, then reads the result from views, toasts, stored preferences and the intents that taps
 * start. findText locates table cells and buttons by their visible text, and clicks go to a cell's
 * parent row. Several steps set preferences first (permission, IsOffline, userType, pk_project),
 * since these change what the checked tap does.
 */
package com.renlenor.checkhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import com.renlenor.checkhouse.activity.BusinessActivity;
import com.renlenor.checkhouse.activity.HomeActivity;
import com.renlenor.checkhouse.activity.HouseImageActivity;
import com.renlenor.checkhouse.fragment.IndexFragment;
import com.renlenor.checkhouse.fragment.WorkH5Activity;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.view.Zxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Statistics, the to-do centre, the project switch and the room scan, from the home tab. */
public class IndexJobTest extends AppTestBase {

  /**
   * Depth-first, parent before children, so the first match in layout order wins. The text must be
   * equal in full, not contained. Returns null when no view in the tree matches, so callers either
   * assert non-null or dereference it directly and fail there.
   */
  static TextView findText(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return (TextView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        TextView found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }


  /**
   * Recreating HomeActivity must not leave a second IndexFragment behind next to the restored one.
   * Both the count of such fragments and the count of visible ones must be exactly 1.
   */
  @Test
  public void homeKeepsOneSetOfTabsWhenRecreated() {
    logIn("lead01", "123456");
    ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
    settle();
    // Recreation runs the destroy and create cycle with saved state, which is where a duplicated
    // tab fragment would appear.
    c.recreate();
    settle();
    int index = 0;
    int shown = 0;
    for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
      index += f instanceof IndexFragment ? 1 : 0;
      shown += f instanceof IndexFragment && !f.isHidden() ? 1 : 0;
    }
    assertEquals(1, index);
    assertEquals(1, shown);
  }

  @Test
  public void leaderSeesStatisticsOfFirstProjectAndOpensRow() {
    Activity home = logIn("lead01", "123456");
    View index = tab(home, IndexFragment.class).getView();
    // no project stored: the first one is adopted and reported to the server
    assertEquals("101", SharedPreferencesUtil.getString("pk_project", ""));
    assertTrue(ShadowToast.showedToast("切换翠湖花园项目成功"));
    ViewGroup table = index.findViewById(R.id.ll_table);
    assertNotNull(findText(table, "项目名称"));
    // type 3 (集中交付): one row per delivery batch of the project
    click(index.findViewById(R.id.tv_jzjf));
    TextView cell = findText(table, "翠湖花园正式交付");
    assertNotNull(cell);
    // The cell's parent row takes the click. The expected url carries the batch id 1003 and type 3
    // from the chosen row.
    click((View) cell.getParent());
    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals(WorkH5Activity.class.getName(), next.getComponent().getClassName());
    assertEquals("/Transaction/MessageView?batchId=1003&type=3", next.getStringExtra("url"));
    // type 1 (日常维修): one row per project, opening the project's statistics detail
    click(index.findViewById(R.id.tv_rcwx));
    click((View) findText(table, "滨江壹号").getParent());
    assertEquals("/Statistics/StatisticsDetail/0?projectId=102",
        shadowOf(home).getNextStartedActivity().getStringExtra("url"));
  }

  @Test
  public void switchesProjectFromDrawerAndReadsTheTodoCentre() {
    Activity home = logIn("lead01", "123456");
    View index = tab(home, IndexFragment.class).getView();
    click(index.findViewById(R.id.iv_left));
    View drawer = index.findViewById(R.id.drawer_layout);
    // Twenty frames of 50 ms give one second of main-looper time. computeScroll is called each
    // frame to advance the drawer's slide, so the project list is laid out before it is read.
    for (int frame = 0; frame < 20; frame++) { // the drawer slides in
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      drawer.computeScroll();
    }
    RecyclerView projects = index.findViewById(R.id.left_recyclerView);
    assertEquals(2, projects.getAdapter().getItemCount());
    // Row index 1 is the second of the two projects, which must become pk_project 102.
    click(row(projects, 1));
    assertEquals("切换滨江壹号项目成功", toast());
    assertEquals("102", SharedPreferencesUtil.getString("pk_project", ""));
    // the table reloads for the chosen project
    click(index.findViewById(R.id.tv_jzjf));
    assertNotNull(findText(index.findViewById(R.id.ll_table), "滨江壹号正式交付"));
    // the project has no site-open batch
    click(index.findViewById(R.id.tv_gdkf));
    // When a type has no rows, the table is not filled and a toast is shown instead.
    assertEquals("没有数据", toast());
    // the leaders' full-screen to-do centre: an unread item is marked read when opened
    click(index.findViewById(R.id.ll_layout_db));
    Intent open = shadowOf(home).getNextStartedActivity();
    // A controller is kept, not a plain activity, so that the screen can later be paused and
    // resumed in place.
    org.robolectric.android.controller.ActivityController<BusinessActivity> controller =
        org.robolectric.Robolectric.buildActivity(BusinessActivity.class, open).setup();
    settle();
    BusinessActivity business = controller.get();
    RecyclerView bList = business.findViewById(R.id.recyclerView);
    View first = row(bList, 0);
    assertEquals(View.VISIBLE, first.findViewById(R.id.red_dot).getVisibility());
    click(first);
    Intent h5 = shadowOf(business).getNextStartedActivity();
    assertEquals("/Transaction/WorkConduct/50006/1?fromLevelOne", h5.getStringExtra("url"));
    // The red dot is checked again only after a pause and resume, so the read state must appear on
    // the rows shown when the screen comes back.
    controller.pause().resume();
    settle();
    assertEquals(View.GONE, row(bList, 0).findViewById(R.id.red_dot).getVisibility());
    click(business, R.id.iv_search);
    assertEquals("请输入要搜索的内容", toast());
    // the server keeps the choice: the next start asks for it and gets it
    SharedPreferencesUtil.putString("pk_project", "");
    Activity again = logIn("lead01", "123456");
    tab(again, IndexFragment.class);
    assertEquals("102", SharedPreferencesUtil.getString("pk_project", ""));
  }

  @Test
  public void todoCountsListAndSearch() {
    Activity home = logIn("eng01", "123456");
    View index = tab(home, IndexFragment.class).getView();
    // The four badges show the engineer's counts: 2 to-do, 1 done, 1 message and 1 warning item.
    // The list below holds the 2 to-do items.
    assertEquals("2", ((TextView) index.findViewById(R.id.tv_db_num)).getText().toString());
    assertEquals("1", ((TextView) index.findViewById(R.id.tv_yb_num)).getText().toString());
    assertEquals("1", ((TextView) index.findViewById(R.id.tv_msg_num)).getText().toString());
    assertEquals("1", ((TextView) index.findViewById(R.id.tv_yj_num)).getText().toString());
    RecyclerView list = index.findViewById(R.id.recyclerView);
    assertEquals(2, list.getAdapter().getItemCount());
    // an empty search is refused; a text filters the list
    click(index.findViewById(R.id.iv_search));
    assertEquals("请输入要搜索的内容", toast());
    ((EditText) index.findViewById(R.id.et_search)).setText("噪音");
    click(index.findViewById(R.id.iv_search));
    assertEquals(1, list.getAdapter().getItemCount());
    // the message tab
    click(index.findViewById(R.id.ll_msg));
    assertEquals(1, list.getAdapter().getItemCount());
  }

  @Test
  public void scansRoomAndOpensIt() {
    Activity home = logIn("eng01", "123456");
    IndexFragment index = tab(home, IndexFragment.class);
    // Set to true to pass the camera check that scanRefusals covers with false.
    SharedPreferencesUtil.putBoolean("permission", true);
    click(index.getView().findViewById(R.id.iv_scan));
    Intent scan = shadowOf(home).getNextStartedActivity();
    assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
    Activity capture = start(CaptureActivity.class, scan);
    // The code is a room id and a batch id separated by a comma; the launched intent carries 3003
    // as roomId and 1003 as batchId.
    type(capture, R.id.et_code, "3003,1003");
    click(capture, R.id.tv_confirm);
    // The capture screen's result is handed to the fragment by hand, with request code 1, the same
    // code the other scan tests pass.
    index.onActivityResult(1, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
    settle();
    Intent room = shadowOf(home).getNextStartedActivity();
    assertEquals(HouseImageActivity.class.getName(), room.getComponent().getClassName());
    assertEquals("3003", room.getStringExtra("roomId"));
    assertEquals("1003", room.getStringExtra("batchId"));
    // whereFrom is 2 when the room is opened from a scan.
    assertEquals("2", room.getStringExtra("whereFrom"));
  }

  @Test
  public void scanRefusals() {
    Activity home = logIn("lead01", "123456");
    IndexFragment index = tab(home, IndexFragment.class);
    View scan = index.getView().findViewById(R.id.iv_scan);
    // no camera permission
    SharedPreferencesUtil.putBoolean("permission", false);
    click(scan);
    assertEquals("该应用未被授权调用系统相机权限，暂时无法使用扫码功能", toast());
    // a room bound to another engineer
    SharedPreferencesUtil.putBoolean("permission", true);
    // Builds the same result shape the capture screen returns, a RESULT extra with room and batch
    // ids. This skips the camera for a room bound to someone else.
    Intent data = new Intent().putExtra("RESULT", "3001,1003");
    index.onActivityResult(1, Activity.RESULT_OK, data);
    settle();
    assertEquals("该房间已被张工绑定!", toast());
    // offline: a dialog leads to the Mine tab
    SharedPreferencesUtil.putBoolean("IsOffline", true);
    click(scan);
    android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    click((View) findText(dialog.getWindow().getDecorView(), "确定").getParent());
    assertTrue(!tab(home, com.renlenor.checkhouse.fragment.MineFragment.class).isHidden());
    assertTrue(tab(home, IndexFragment.class).isHidden());
    SharedPreferencesUtil.putBoolean("IsOffline", false);
    // Clears the offline flag and returns to the index tab, so the next tap is checked as a plain
    // scan.
    click(home, R.id.tv_tab_index);
    // a supplier may not scan
    SharedPreferencesUtil.putInteger("userType", 1);
    click(scan);
    assertEquals("没有此权限", toast());
  }

  @Test
  public void todoCentreScanOfACodeWithoutCommaOpensNothing() {
    // Grants the real camera permission to the application, so the to-do centre's scan button
    // starts the capture screen.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    Activity home = logIn("lead01", "123456");
    click(tab(home, IndexFragment.class).getView().findViewById(R.id.ll_layout_db));
    BusinessActivity business = (BusinessActivity) next(home);
    click(business, R.id.iv_scan);
    Activity capture = next(business);
    // A code without a comma cannot be split into room and batch, so no activity may be started.
    type(capture, R.id.et_code, "3003");
    click(capture, R.id.tv_confirm);
    business.onActivityResult(1, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
    settle();
    assertNull(shadowOf(business).getNextStartedActivity());
  }
}
