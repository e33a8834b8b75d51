package com.renlenor.checkhouse;

import static com.renlenor.checkhouse.BatchJobTest.text;
import static com.renlenor.checkhouse.RoomGridJobTest.openBatch;
import static com.renlenor.checkhouse.RoomGridJobTest.tapRoom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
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
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Inspect a room on its floor plan. */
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

  /**
   * A single tap at a point of the plan given in the plan's 500 x 400 space, made as a user makes
   * it: through the window, once the page is scrolled to the point.
   */
  static void tapPlan(MyTouchView2 plan, int x, int y) {
    int[] at = pointInWindow(plan, x, y);
    long t = SystemClock.uptimeMillis();
    touch(plan, t, t, MotionEvent.ACTION_DOWN, at[0], at[1]);
    touch(plan, t, t + 50, MotionEvent.ACTION_UP, at[0], at[1]);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  /** Where a point of the plan lies in its window once the page is scrolled to it; it must show. */
  static int[] pointInWindow(MyTouchView2 plan, int x, int y) {
    int px = x * plan.getWidth() / 500;
    int py = y * plan.getHeight() / 400;
    assertTappable(plan, new Rect(px, py, px + 1, py + 1));
    int[] at = new int[2];
    plan.getLocationInWindow(at);
    return new int[] {at[0] + px, at[1] + py};
  }

  static void touch(View view, long down, long time, int action, int x, int y) {
    view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, time, action, x, y, 0));
  }

  /** The outlines the plan draws, as bounds in the view. */
  static List<RectF> outlines(MyTouchView2 plan) {
    Canvas canvas = new Canvas(Bitmap.createBitmap(plan.getWidth(), plan.getHeight(), Bitmap.Config.ARGB_8888));
    plan.draw(canvas);
    List<RectF> drawn = new ArrayList<>();
    for (int i = 0; i < shadowOf(canvas).getPathPaintHistoryCount(); i++) {
      RectF bounds = new RectF();
      shadowOf(canvas).getDrawnPath(i).computeBounds(bounds, true);
      drawn.add(bounds);
    }
    return drawn;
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
    // the whole plan shows by scrolling the page, and its outlines lie on it: 卫生间 is 20-200 x 220-380
    int w = plan.getWidth();
    int h = plan.getHeight();
    assertEquals(w * 4 / 5, h, 1);
    assertTrue(outlines(plan).contains(new RectF(20 * w / 500, 220 * h / 400, 200 * w / 500, 380 * h / 400)));
    tapPlan(plan, 110, 300);
    assertPartList(issuesList(image), "卫生间");
    // a drag on the plan pans the plan, not the page around it
    View page = (View) plan.getParent().getParent().getParent();
    page.scrollTo(0, 0);
    int[] at = pointInWindow(plan, 250, 100);
    long t = SystemClock.uptimeMillis();
    touch(plan, t, t, MotionEvent.ACTION_DOWN, at[0], at[1]);
    for (int i = 1; i <= 10; i++) {
      touch(plan, t, t + i * 16, MotionEvent.ACTION_MOVE, at[0], at[1] - i * 10);
    }
    touch(plan, t, t + 200, MotionEvent.ACTION_UP, at[0], at[1] - 100);
    assertEquals(0, page.getScrollY());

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
