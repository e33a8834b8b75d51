/*
 * Checks the batch list screens reached from the home screen: which batches show, their state
 * labels and update dot, search, the filter popup, pull to refresh, loading more, and how a failed
 * or expired session is handled. Its static helpers read view text, join the visible batch names,
 * fake finger drags on the refresh layout, fetch the latest popup and open a mode from the work
 * tab; other test classes import them. Two tests stop, restart or reset BackendServer between
 * pulls, and what the screen shows depends on whether the server still knows the session.
 */
package com.renlenor.checkhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.renlenor.checkhouse.activity.BatchActivity;
import com.renlenor.checkhouse.activity.LoginActivity;
import com.renlenor.checkhouse.fragment.WorkFragment1;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Browse the inspection batches of each mode. */
public class BatchJobTest extends AppTestBase {

  static String text(Activity activity, int id) {
    return text(activity.getWindow().getDecorView(), id);
  }

  static String text(View view, int id) {
    // Throws ClassCastException when the id is not a TextView and NullPointerException when the
    // view has no such id.
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  /** The batch names the list shows. */
  static String names(Activity batch) {
    // Only child views the RecyclerView holds are read, so rows that were never laid out are left
    // out; the names are joined with commas in child order.
    RecyclerView list = laidOut(batch, R.id.recycleView);
    StringBuilder out = new StringBuilder();
    for (int i = 0; i < list.getChildCount(); i++) {
      out.append(i > 0 ? "," : "").append(text(list.getChildAt(i), R.id.tv_name));
    }
    return out.toString();
  }

  /** A finger drag on the refresh layout: positive dy pulls down (refresh), negative pulls up. */
  static void pull(Activity activity, float dy) {
    View layout = activity.findViewById(R.id.refreshLayout);
    long t = SystemClock.uptimeMillis();
    // The drag starts at y 50 for a pull down and at 450 for a pull up; with dy = 300 ten moves
    // step 30 px each from 50 to 350, and the up event lands on 350.
    float y = dy > 0 ? 50 : 450;
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
    for (int i = 1; i <= 10; i++) {
      layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y + dy * i / 10, 0));
    }
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, y + dy, 0));
    settle();
  }

  /** The content of the popup shown last. */
  static View popup() {
    // Robolectric records popups the application shows, and this returns the content of the last
    // one, so it must be called right after the tap that opens the popup.
    return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
  }

  /** Opens the batches of a mode through the work tab's module grid. */
  static Activity openFromWorkTab(Activity home, int button) {
    // The tab is tapped first so WorkFragment1 has a view; if several match, the last one wins,
    // and if none does, work stays null and the click fails.
    click(home, R.id.tv_tab_app);
    View work = null;
    for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
      if (f instanceof WorkFragment1) {
        work = f.getView();
      }
    }
    click(work.findViewById(button));
    return next(home);
  }

  @Test
  public void browsesSearchesFiltersAndPagesTheBatches() {
    Activity home = logIn("eng01", "123456");
    TextView menu0 = home.findViewById(R.id.tv_menu0);
    assertEquals("模拟验房", menu0.getText().toString());
    click(menu0);
    Activity batch = next(home);
    assertTrue(batch instanceof BatchActivity);
    assertEquals("翠湖花园模拟验房第一批,翠湖花园模拟验房(上期)", names(batch));
    RecyclerView list = laidOut(batch, R.id.recycleView);
    assertEquals("进行中", text(list.getChildAt(0), R.id.tv_state));
    assertEquals("已超时", text(list.getChildAt(1), R.id.tv_state));
    // the seed's days: begun ten days ago, ending in twenty
    assertEquals(day(-10) + "至" + day(20), text(list.getChildAt(0), R.id.tv_startTime));
    // never downloaded: the update check marks both
    assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_dot).getVisibility());
    // The jump button is hidden in this mode, while the mode opened by tv_gdkf in the next test
    // shows it.
    assertEquals(View.GONE, batch.findViewById(R.id.iv_jump).getVisibility());

    EditText search = batch.findViewById(R.id.edt_seach);
    search.setText("上期");
    // The search runs on the keyboard's search action rather than a button.
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    settle();
    assertEquals("翠湖花园模拟验房(上期)", names(batch));

    pull(batch, 300);
    assertEquals("", search.getText().toString());
    assertEquals("翠湖花园模拟验房第一批,翠湖花园模拟验房(上期)", names(batch));

    click(batch, R.id.iv_filter);
    View popup = popup();
    // Choosing the option applies the filter at once, with no confirm tap.
    click(popup.findViewById(R.id.rb_daichuli));
    assertEquals("翠湖花园模拟验房第一批", names(batch));

    // A pull up asks for another page; with every batch already listed, only the toast comes back.
    pull(batch, -300);
    assertEquals("没有更多数据", toast());
  }

  @Test
  public void theUpdateCheckMarksOnlyBatchesChangedSinceTheirDownload() {
    Activity home = logIn("eng01", "123456");
    // batch 1002 was downloaded by this user after its last change
    SharedPreferencesUtil.putString("download_time-1002-" + SharedPreferencesUtil.getUserId(), "2999-01-01 00:00:00");
    // The preference key is the batch id followed by the user id, so the stored download time
    // counts only for this user's copy of 1002.
    Activity batch = openFromWorkTab(home, R.id.tv_gdkf);
    assertEquals("翠湖花园工地开放", names(batch));
    RecyclerView list = laidOut(batch, R.id.recycleView);
    assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_dot).getVisibility());
    assertEquals(View.VISIBLE, batch.findViewById(R.id.iv_jump).getVisibility());

    click(batch, R.id.iv_filter);
    View popup = popup();
    click(popup.findViewById(R.id.rb_yichaoshi));
    assertEquals("", names(batch));
    // An empty filter result gives a different toast from an empty next page.
    assertEquals("没有数据", toast());
  }

  @Test
  public void aRefreshThatFailedWithTheServerDownCanBePulledAgain() {
    Activity home = logIn("eng01", "123456");
    click(home, R.id.tv_menu0);
    Activity batch = next(home);
    // With the server stopped the pull gets the generic error toast, and the refresh layout must
    // accept a second pull afterwards.
    BackendServer.stop();
    pull(batch, 300);
    assertEquals("错误", toast());
    BackendServer.start();
    // The second pull reaches the server again, which has forgotten the session on its restart.
    pull(batch, 300);
    assertEquals("用户信息过期,请重新登录", toast());
  }

  @Test
  public void anExpiredSessionGoesBackToLogin() {
    Activity home = logIn("eng01", "123456");
    click(home, R.id.tv_menu0);
    Activity batch = next(home);
    // reset keeps the server answering, unlike stop, so the refresh gets a reply saying the
    // session is unknown.
    BackendServer.reset();
    pull(batch, 300);
    assertEquals("用户信息过期,请重新登录", toast());
    assertEquals("", SharedPreferencesUtil.getString("userToken", ""));
    assertEquals(LoginActivity.class.getName(), shadowOf(batch).getNextStartedActivity().getComponent().getClassName());
  }
}
