/*
 * End-to-end tests of the account actions reached from the Mine tab, plus the home screen's tab,
 * navigation-bar, permission and back-key handling. Each test logs in through the real login
 * screen against the local backend, using seeded users eng01, sup01 and lead01, and drives screens
 * with AppTestBase's click, type and next. Those helpers settle background work first, so the
 * assertions see finished requests. The tests check UI text, shared preferences, the greenDAO
 * store and the push alias after each step.
 */
package com.renlenor.checkhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import cn.jpush.android.local.PushDelivery;

import com.aigestudio.wheelpicker.WheelPicker;
import com.renlenor.checkhouse.activity.AbortActivity;
import com.renlenor.checkhouse.activity.HomeActivity;
import com.renlenor.checkhouse.activity.LoginActivity;
import com.renlenor.checkhouse.activity.PersonActivity;
import com.renlenor.checkhouse.activity.RecordActivity;
import com.renlenor.checkhouse.activity.ResetPasswordActivity;
import com.renlenor.checkhouse.activity.SettingActivity2;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.event.CheckToMineEvent;
import com.renlenor.checkhouse.event.HideNavigationEvent;
import com.renlenor.checkhouse.fragment.ContactsFragment;
import com.renlenor.checkhouse.fragment.IndexFragment;
import com.renlenor.checkhouse.fragment.MineFragment;
import com.renlenor.checkhouse.greendao.TableBatch;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.view.BottomDateDialog;
import com.renlenor.checkhouse.view.CommonDialog;
import com.renlenor.checkhouse.view.SettingItemView;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The account jobs reached from the Mine tab, and the home shell around them. */
public class AccountJobsTest extends AppTestBase {

  /** Opens the Mine tab, taps one of its entries and returns the screen it opens. */
  private static Activity fromMine(Activity home, int id) {
    // The Mine tab must be shown first: click asserts that the view is tappable, and views of a
    // hidden fragment are not shown.
    click(home, R.id.tv_tab_mine);
    click(tab(home, MineFragment.class).getView().findViewById(id));
    // The entry is launched from the fragment, but its intent is read from the home activity's
    // queue of started activities.
    return next(home);
  }

  /**
   * Throws ClassCastException if the id is not a TextView.
   */
  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void logsOutToTheLoginScreen() {
    Activity home = logIn("eng01", "123456");
    // Kept so it can be replayed after logout, to prove that the server invalidated it, not only
    // the app.
    String token = SharedPreferencesUtil.getString("userToken", "");
    assertEquals("9001", PushDelivery.getAlias(home));

    Activity settings = fromMine(home, R.id.layout_setting);
    assertTrue(settings instanceof SettingActivity2);
    // an engineer (userType 0) is not offered the password change
    assertEquals(View.GONE, settings.findViewById(R.id.rl_resetPassword).getVisibility());
    click(settings, R.id.btn_logout);

    assertTrue(next(settings) instanceof LoginActivity);
    // Both screens finish, so the back key cannot return into the logged-in app.
    assertTrue(home.isFinishing() && settings.isFinishing());
    // A null default would come back if the key were removed; "" shows it was overwritten with an
    // empty string.
    assertEquals("", SharedPreferencesUtil.getString("userToken", null));
    assertEquals("", SharedPreferencesUtil.getString("userRole", null));
    assertEquals("", SharedPreferencesUtil.getString("pk_project", null));
    assertNull(PushDelivery.getAlias(home));

    // the server ended the session: the old token is refused by a later screen
    SharedPreferencesUtil.putString("userToken", token);
    // Opens the screen directly, without logging in, so the restored old token is the only
    // credential sent.
    start(RecordActivity.class);
    assertEquals("登录过期，请重新登录", toast());
  }

  @Test
  public void logsOutLocallyWhenTheSessionIsGoneOrTheServerUnreachable() {
    // the server restarted and no longer knows the session: code 1001
    Activity home = logIn("eng01", "123456");
    // Resetting after login drops the session, so the server answers logout with code 1001, which
    // the app shows as a toast before logging out anyway.
    BackendServer.reset();
    Activity settings = fromMine(home, R.id.layout_setting);
    click(settings, R.id.btn_logout);
    assertEquals("1001", toast());
    assertTrue(next(settings) instanceof LoginActivity);
    assertEquals("", SharedPreferencesUtil.getString("userToken", null));

    // no server at all: the request fails and the app logs out anyway
    home = logIn("eng01", "123456");
    settings = fromMine(home, R.id.layout_setting);
    // Stopped only after settings is open, so only the logout request fails.
    BackendServer.stop();
    click(settings, R.id.btn_logout);
    assertTrue(next(settings) instanceof LoginActivity);
    assertTrue(settings.isFinishing());
    assertEquals("", SharedPreferencesUtil.getString("userToken", null));
    assertNull(PushDelivery.getAlias(home));
  }

  @Test
  public void changesThePasswordAndTheNewOneLogsIn() {
    // sup01, unlike eng01, is shown the password row; click would fail on a hidden view.
    Activity home = logIn("sup01", "123456");
    Activity settings = fromMine(home, R.id.layout_setting);
    click(settings, R.id.rl_resetPassword);
    Activity reset = next(settings);
    assertTrue(reset instanceof ResetPasswordActivity);

    type(reset, R.id.edt_oldPassword, "123456");
    type(reset, R.id.edt_newPassword, "654321");
    type(reset, R.id.edt_affirmPassword, "654321");
    click(reset, R.id.tv_sava);

    assertEquals("修改密码成功,请重新登录", toast());
    assertTrue(next(reset) instanceof LoginActivity);
    assertEquals("", SharedPreferencesUtil.getString("userToken", null));
    // drop what is left of earlier screens' requests (HomeActivity's camera permission request)
    while (shadowOf(reset).getNextStartedActivity() != null) {
    }
    // The refused login starts nothing, so next returns null; the queue drained above keeps a
    // leftover intent from being returned instead.
    assertNull(logIn("sup01", "123456"));
    assertEquals("密码错误", toast());
    assertTrue(logIn("sup01", "654321") instanceof HomeActivity);
  }

  @Test
  public void refusesEmptyFieldsAMismatchAndAWrongOldPassword() {
    Activity home = logIn("sup01", "123456");
    Activity settings = fromMine(home, R.id.layout_setting);
    click(settings, R.id.rl_resetPassword);
    Activity reset = next(settings);

    // The checks run in a fixed order (old, new, confirm, then equality), and each step fills one
    // more field to reach the next message.
    click(reset, R.id.tv_sava);
    assertEquals("旧密码不能为空", toast());
    type(reset, R.id.edt_oldPassword, "123456");
    click(reset, R.id.tv_sava);
    assertEquals("新密码不能为空", toast());
    type(reset, R.id.edt_newPassword, "654321");
    click(reset, R.id.tv_sava);
    assertEquals("确认密码不能为空", toast());
    // Differs by one digit from the new password, so only the equality check fails.
    type(reset, R.id.edt_affirmPassword, "654320");
    click(reset, R.id.tv_sava);
    assertEquals("新密码和确认密码不一致", toast());

    // all filled in, but the server refuses the old password (code 1002)
    type(reset, R.id.edt_oldPassword, "111111");
    // Confirmation now matches and only the old password is wrong, so the refusal comes from the
    // server; the screen stays open for another try.
    type(reset, R.id.edt_affirmPassword, "654321");
    click(reset, R.id.tv_sava);
    assertEquals("修改密码失败", toast());
    assertFalse(reset.isFinishing());
  }

  @Test
  public void showsMyProfile() {
    Activity home = logIn("eng01", "123456");
    Activity person = fromMine(home, R.id.iv_next);
    assertTrue(person instanceof PersonActivity);
    // These values come from eng01's seeded profile.
    assertEquals("张工", text(person, R.id.tv_name));
    assertEquals("13800000001", text(person, R.id.tv_phone));
    assertEquals("男", text(person, R.id.tv_sex));
    assertEquals("示例地产", text(person, R.id.tv_corporation));
  }

  @Test
  public void showsMyHistoryByMonth() {
    // the seed's one record of eng01: a download two days ago
    Calendar day = Calendar.getInstance();
    // Two days back can fall in the previous month or year, so year and month are taken from this
    // date rather than from today.
    day.add(Calendar.DAY_OF_MONTH, -2);
    String year = "" + day.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based; the string is unpadded, so March is "3".
    String month = "" + (day.get(Calendar.MONTH) + 1);

    Activity home = logIn("eng01", "123456");
    Activity record = fromMine(home, R.id.layout_record);
    assertTrue(record instanceof RecordActivity);
    // at first the server's current month
    Calendar now = Calendar.getInstance();
    // The screen opens on the current month, zero-padded, so March shows as "03".
    assertEquals(String.format("%d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1),
        text(record, R.id.tv_time));

    // Moves to the month of the seeded record, which may differ from the current one.
    pickMonth(record, year, month);
    assertEquals(String.format("%s-%02d", year, Integer.parseInt(month)), text(record, R.id.tv_time));
    assertEquals("下载1次,上传0次", text(record, R.id.tv_record));
    RecyclerView list = record.findViewById(R.id.recycleView);
    assertEquals(1, list.getAdapter().getItemCount());
    // The first laid-out child is the single record row.
    TextView row = list.getChildAt(0).findViewById(R.id.tv_record);
    assertEquals("下载翠湖花园模拟验房第一批", row.getText().toString());

    // A month with no records gives a toast, zeroed counters and an empty list.
    pickMonth(record, "2018", "10");
    assertEquals("没有上传下载记录", toast());
    assertEquals("2018-10", text(record, R.id.tv_time));
    assertEquals("下载0次,上传0次", text(record, R.id.tv_record));
    assertEquals(0, ((RecyclerView) record.findViewById(R.id.recycleView)).getAdapter().getItemCount());
  }

  /** The calendar icon, then the two wheels coming to rest on year and month, then 确定. */
  private static void pickMonth(Activity record, String year, String month) {
    click(record, R.id.calender);
    // The calendar click opened this dialog, so it is the latest one.
    BottomDateDialog dialog = (BottomDateDialog) ShadowDialog.getLatestDialog();
    WheelPicker years = dialog.findViewById(R.id.wheel_year);
    WheelPicker months = dialog.findViewById(R.id.wheel_month);
    // Year indexes count from 2018 (for example, 2025 is index 7), and month indexes are month − 1
    // (for example, "10" is index 9).
    dialog.onItemSelected(years, year, Integer.parseInt(year) - 2018);
    dialog.onItemSelected(months, month, Integer.parseInt(month) - 1);
    click(dialog.findViewById(R.id.tv_qd));
    assertFalse(dialog.isShowing());
  }

  @Test
  public void showsTheCurrentAndNewestVersion() {
    // Any seeded user reaches the about screen; "1.0" is the app's version and "1.2.0" comes from
    // the server.
    Activity home = logIn("lead01", "123456");
    Activity settings = fromMine(home, R.id.layout_setting);
    click(settings, R.id.rl_abrot);
    Activity about = next(settings);
    assertTrue(about instanceof AbortActivity);
    assertEquals("1.0", text(about, R.id.tv_current_version));
    assertEquals("1.2.0", text(about, R.id.tv_new_version));
  }

  @Test
  public void clearsAllCachedData() {
    // offline, with a downloaded batch
    SharedPreferencesUtil.putBoolean("IsOffline", true);
    // The offline flag is set before login, so the Mine toggle starts switched on.
    Activity home = logIn("sup01", "123456");
    TableBatch batch = new TableBatch();
    batch.setId("1001");
    batch.setBatchId("1001");
    // A stored batch row and its preference keys give the clearing something to delete.
    App.getDaoSession().getTableBatchDao().insert(batch);
    SharedPreferencesUtil.putBoolean("batchID:1001", true);
    SharedPreferencesUtil.putString("download_time-1001-9101", "2026-01-01 00:00:00");

    Activity settings = fromMine(home, R.id.layout_setting);
    // The toggle lives on the home activity's Mine fragment, which stays alive under settings, so
    // the same view can be checked after clearing.
    SettingItemView toggle = tab(home, MineFragment.class).getView().findViewById(R.id.toggle);
    assertTrue(toggle.getToggle());
    click(settings, R.id.rl_clear);
    CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
    assertEquals("您将删除该应用缓存的所有数据！", ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
    // The right-hand button confirms the clearing.
    click(dialog.findViewById(R.id.rl_right));

    assertFalse(dialog.isShowing());
    assertEquals("已为您切换为在线模式！", toast());
    assertEquals(0, App.getDaoSession().getTableBatchDao().count());
    // With a default of true, false shows the key was written false.
    assertFalse(SharedPreferencesUtil.getBoolean("batchID:1001", true));
    assertEquals("", SharedPreferencesUtil.getString("download_time-1001-9101", null));
    assertFalse(SharedPreferencesUtil.getBoolean("IsOffline", true));
    // Clearing also switches the home screen's toggle off, matching the toast.
    assertFalse(toggle.getToggle());
  }

  @Test
  public void homeSwitchesTabsHidesItsBarHandsBackToTheWorkPageAndStoresTheCameraState() {
    Activity home = logIn("eng01", "123456");
    // The work tab is shown first and the others are hidden.
    assertFalse(tab(home, IndexFragment.class).isHidden());
    assertTrue(tab(home, MineFragment.class).isHidden());

    click(home, R.id.tv_tab_contacts);
    assertFalse(tab(home, ContactsFragment.class).isHidden());
    assertTrue(tab(home, IndexFragment.class).isHidden());

    EventBus.getDefault().post(new CheckToMineEvent());
    // settle runs whatever the event's subscriber posts to the main thread before the tabs are
    // checked.
    settle();
    assertFalse(tab(home, MineFragment.class).isHidden());
    assertTrue(tab(home, ContactsFragment.class).isHidden());

    EventBus.getDefault().post(new HideNavigationEvent(true));
    settle();
    assertEquals(View.GONE, home.findViewById(R.id.ll_navigation).getVisibility());
    EventBus.getDefault().post(new HideNavigationEvent(false));
    settle();
    assertEquals(View.VISIBLE, home.findViewById(R.id.ll_navigation).getVisibility());

    // the camera is not granted at first; the user's answer to the request is stored
    assertFalse(SharedPreferencesUtil.getBoolean("permission", true));
    // Answers the camera request home made at start; the grant is stored under "permission".
    ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
    home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_GRANTED});
    assertTrue(SharedPreferencesUtil.getBoolean("permission", false));

    // on the work page's home route the first back press warns, the second closes the app
    home.onBackPressed();
    // Only the first back press is swallowed, with a warning; the second one finishes home.
    assertEquals("再按一次退出程序", toast());
    assertFalse(home.isFinishing());
    home.onBackPressed();
    assertTrue(home.isFinishing());
  }
}
