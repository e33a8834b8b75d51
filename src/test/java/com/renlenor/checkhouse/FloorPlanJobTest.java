package com.renlenor.checkhouse;

import static com.renlenor.checkhouse.BatchJobTest.text;
import static com.renlenor.checkhouse.RoomGridJobTest.openBatch;
import static com.renlenor.checkhouse.RoomGridJobTest.tapRoom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import backend.BackendServer;

import com.renlenor.checkhouse.activity.CheckIssuesListActivity;
import com.renlenor.checkhouse.activity.HouseImageActivity;
import com.renlenor.checkhouse.activity.LoginActivity;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.view.MyTouchView2;

import java.time.Duration;

import org.junit.Test;

/** J22: inspect a room on its floor plan. */
public class FloorPlanJobTest extends AppTestBase {

  /** The room screen of a room in the first batch of a home button's mode. */
  static Activity openRoom(String user, int menu, int floor, int room) {
    return openRoom(openBatch(user, menu, 0), floor, room);
  }

  static Activity openRoom(Activity house, int floor, int room) {
    tapRoom(house, floor, room);
    Activity image = next(house);
    assertTrue(image instanceof HouseImageActivity);
    // the plan image comes from the file service on a loader thread
    long end = System.currentTimeMillis() + 20000;
    while (System.currentTimeMillis() < end && !(((MyTouchView2) image.findViewById(R.id.iv_house_image)).getDrawable() instanceof BitmapDrawable)) {
      settle();
    }
    return image;
  }

  static int visibility(Activity activity, int id) {
    return activity.findViewById(id).getVisibility();
  }

  /** The screen the last tap asked for, checked against CheckIssuesListActivity. */
  static Intent issuesList(Activity from) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(CheckIssuesListActivity.class.getName(), intent.getComponent().getClassName());
    return intent;
  }

  /** A single tap at a point of the plan given in the plan's 500 x 400 space. */
  static void tapPlan(MyTouchView2 plan, int x, int y) {
    float px = x * plan.getWidth() / 500f;
    float py = y * plan.getHeight() / 400f;
    long t = SystemClock.uptimeMillis();
    plan.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0));
    plan.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px, py, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  /** The list screen the intent opens holds the one problem of room 3001's part. */
  static void assertPartList(Intent intent, String part) {
    Activity list = start(CheckIssuesListActivity.class, intent);
    assertEquals(part, text(list, R.id.tv_title));
    assertEquals(1, ((RecyclerView) list.findViewById(R.id.recycleView)).getAdapter().getItemCount());
  }

  @Test
  public void showsTheRoomAndOpensItsProblemLists() {
    Activity image = openRoom("eng01", R.id.tv_menu0, 1, 0);
    assertEquals("陈先生", text(image, R.id.tv_name));
    assertEquals("13700000001", text(image, R.id.tv_phone));
    assertEquals("3", text(image, R.id.tv_issuess));
    assertEquals("1", text(image, R.id.tv_unrectify));
    assertEquals("1", text(image, R.id.tv_unreview));
    assertEquals("1", text(image, R.id.tv_finish));
    MyTouchView2 plan = image.findViewById(R.id.iv_house_image);
    assertEquals(500, ((BitmapDrawable) plan.getDrawable()).getBitmap().getWidth());
    // simulated inspection, engineer, task running, inside the focus window
    assertEquals(View.VISIBLE, visibility(image, R.id.iv_add));
    assertEquals(View.VISIBLE, visibility(image, R.id.iv_end));
    assertEquals(View.GONE, visibility(image, R.id.iv_pay));
    assertEquals(View.GONE, visibility(image, R.id.iv_delivery_sign));

    tapPlan(plan, 390, 120);
    Intent intent = issuesList(image);
    assertEquals("2", intent.getStringExtra("position_id"));
    assertEquals("主卧", intent.getStringExtra("roomName"));
    assertEquals("3001", intent.getStringExtra("roomId"));
    // on the room's first visit too, the list is the part's, titled by the part
    assertPartList(intent, "主卧");

    RecyclerView parts = laidOut(image, R.id.rcy_part_list);
    click(parts.getChildAt(2));
    intent = issuesList(image);
    assertEquals("卫生间", intent.getStringExtra("roomName"));
    assertEquals("0", intent.getStringExtra("is_add_question"));
    assertPartList(intent, "卫生间");

    click(image, R.id.tv_unreview);
    intent = issuesList(image);
    assertEquals("3", intent.getStringExtra("whereFrom"));
    assertEquals(2, SharedPreferencesUtil.getInteger("isQuestion", -1));
    assertEquals("待复核", SharedPreferencesUtil.getString("questionState", ""));
  }

  @Test
  public void theButtonsFollowTheModeAndTheUser() {
    Activity image = openRoom("eng01", R.id.tv_menu2, 0, 1);
    // an owner without a phone number: nothing to call
    assertEquals("暂无", text(image, R.id.tv_phone));
    assertEquals(View.INVISIBLE, visibility(image, R.id.iv_call));
    assertEquals(View.VISIBLE, visibility(image, R.id.iv_pay));
    assertEquals(View.VISIBLE, visibility(image, R.id.iv_delivery_sign));
    assertEquals(View.GONE, visibility(image, R.id.iv_end));
  }

  @Test
  public void aSupplierGetsNoInspectionButtons() {
    Activity batch = BatchJobTest.openFromWorkTab(logIn("sup01", "123456"), R.id.tv_mnyf);
    Activity image = openRoom(RoomGridJobTest.openRow(batch, 0), 1, 0);
    assertEquals(View.GONE, visibility(image, R.id.iv_add));
    assertEquals(View.GONE, visibility(image, R.id.iv_end));
    assertEquals(View.GONE, visibility(image, R.id.iv_pay));
  }

  @Test
  public void anExpiredSessionGoesBackToLogin() {
    Activity house = openBatch("eng01", R.id.tv_menu0, 0);
    tapRoom(house, 1, 0);
    Intent room = shadowOf(house).getNextStartedActivity();
    BackendServer.reset();
    Activity image = start(HouseImageActivity.class, room);
    assertEquals("登录过期，请重新登录", toast());
    assertEquals("", SharedPreferencesUtil.getString("userToken", ""));
    assertEquals(LoginActivity.class.getName(), shadowOf(image).getNextStartedActivity().getComponent().getClassName());
  }
}
