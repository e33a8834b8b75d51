/*
 * Drives a room's problem screens under Robolectric against BackendServer. openRoom logs in and
 * walks from the home menu to a batch found by its name, and then to the room. The tests then move
 * through the problem lists, the new-problem form and the route timeline, and check their texts,
 * rows and toasts. This class hides the base class's settle() and click() with static versions
 * that stop after a bounded number of rounds. go() and back() keep each ActivityController in a
 * static map, so that a lower screen can be brought back through onRestart. tap() finds a view by
 * its visible text and climbs to the list or listener that handles it. OfflineWorkJobTest reuses
 * pickPhotos, pickRework and text.
 */
package com.renlenor.checkhouse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlenor.checkhouse.activity.BatchActivity;
import com.renlenor.checkhouse.activity.CheckNewIssuesActivity;
import com.renlenor.checkhouse.activity.HouseActivity;
import com.renlenor.checkhouse.activity.HouseImageActivity;
import com.renlenor.checkhouse.activity.ProblemRouteActivity;
import com.renlenor.checkhouse.bean.FloorAndRoomInfoRoomBean.DataBean.RoomBean;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.view.VoiceBar;
import com.aigestudio.wheelpicker.WheelPicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

import backend.BackendServer;

import cn.jpush.android.local.PushDelivery;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A room's problems, from its floor plan on, against the backend stand-in. */
public class ProblemJobsTest extends AppTestBase {

  /**
   * Filled only by go() and emptied only by openRoom. Because it is static, entries outlive a test
   * that does not call openRoom.
   */
  private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<>();

  /**
   * The base class's settle(), bounded: it stops once the main thread has had nothing to run and
   * no RxJava io thread has been running for 200 ms, or once the main thread has been kept busy
   * for 25 rounds in a row, and it runs a bounded number of tasks per round. Here a route timeline
   * with photos relays itself out on every frame (FollowupPhotoGridViewAdapter makes a new cell, and Glide
   * loads into it, on each measure), which would keep an unbounded idle() from returning.
   */
  protected static void settle() {
    // Within this class every settle() call resolves to this version, while the base class's own
    // code keeps its own.
    ShadowLooper main = shadowOf(Looper.getMainLooper());
    int quiet = 0;
    int busy = 0;
    // The worst case is 150 rounds with a 20 ms sleep each, about 3 s plus the time spent running
    // tasks.
    for (int round = 0; round < 150 && quiet < 10 && busy < 25; round++) {
      int ran = 0;
      while (!main.isIdle() && ran < 50) {
        main.runOneTask();
        ran++;
      }
      // The quiet count resets whenever a task ran or an io thread is running, so 10 quiet rounds
      // in a row come to the 200 ms of sleep the stop rule needs.
      quiet = ran == 0 && !networkBusy() ? quiet + 1 : 0;
      // Only rounds that reach the cap of 50 tasks count as busy. A round that runs 49 tasks
      // resets the count.
      busy = ran == 50 ? busy + 1 : 0;
      try {
        // The sleep gives background threads time to post their results to the main looper before
        // the next round.
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
  }

  /**
   * Runs the main thread until the condition holds (at most 3 s): for a screen that keeps relaying
   * itself out, where settle() would only stop at its limit.
   */
  static void settleUntil(java.util.function.BooleanSupplier condition) {
    ShadowLooper main = shadowOf(Looper.getMainLooper());
    // The condition is checked before each round. After 150 rounds (about 3 s) the method returns
    // without failing, so callers assert the condition afterwards.
    for (int round = 0; round < 150 && !condition.getAsBoolean(); round++) {
      for (int ran = 0; ran < 50 && !main.isIdle(); ran++) {
        main.runOneTask();
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
  }

  private static boolean networkBusy() {
    // The threads of RxJava 1's io scheduler are named with the RxIoScheduler prefix. Idle pool
    // threads are parked, not RUNNABLE, so only work that is in progress counts.
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      if (thread.getName().startsWith("RxIoScheduler") && thread.getState() == Thread.State.RUNNABLE) {
        return true;
      }
    }
    return false;
  }

  protected static void click(Activity activity, int id) {
    click(activity.findViewById(id));
  }

  protected static void click(View view) {
    assertTappable(view);
    // Every click is followed by settle(), so the results of the click have run before the
    // caller's next check.
    view.performClick();
    settle();
  }

  /** Like next(), but keeps the controller so the screen can be returned to (onRestart). */
  static Activity go(Activity from) {
    // Robolectric's getNextStartedActivity takes the intent off the queue, so each started screen
    // can be brought up only once. When nothing was started this returns null.
    Intent intent = shadowOf(from).getNextStartedActivity();
    if (intent == null) {
      return null;
    }
    try {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      // setup() takes the screen through create, start and resume before the new controller is
      // stored.
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
      settle();
      CONTROLLERS.put(controller.get(), controller);
      return controller.get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** Closes top (if still open) and returns to the screen under it, as the back key does. */
  static void back(Activity top, Activity under) {
    if (!top.isFinishing()) {
      top.finish();
    }
    // under must have been opened through go(), or no controller is found. The pause, stop,
    // restart and resume run the same callbacks as a return by the back key, so the screen's
    // onRestart code runs again.
    CONTROLLERS.get(under).pause().stop().restart().resume();
    settle();
  }

  static View find(View view, String text) {
    // Searches depth first and returns the first match. The text must be equal, not just a prefix,
    // and only the text view's own visibility is checked, not that of its parents.
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
        && view.getVisibility() == View.VISIBLE) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Taps the row or button showing this text: a list item, or the nearest view that listens. */
  static void tap(View root, String text) {
    View view = find(root, text);
    if (view == null) {
      throw new AssertionError("no \"" + text + "\" on screen");
    }
    assertTappable(view);
    // Climbs from the text view. An AdapterView parent gets an item click at the row's position.
    // Otherwise the first view with a click listener is clicked, or the top view when the climb
    // reaches the window root. For example, a text inside a grid cell selects that cell's item
    // rather than clicking the text.
    while (true) {
      ViewParent parent = view.getParent();
      if (parent instanceof AdapterView) {
        AdapterView<?> list = (AdapterView<?>) parent;
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        break;
      }
      if (view.hasOnClickListeners() || !(parent instanceof View)) {
        view.performClick();
        break;
      }
      view = (View) parent;
    }
    settle();
  }

  static void tap(Activity activity, String text) {
    tap(activity.getWindow().getDecorView(), text);
  }

  /** Confirms the latest dialog (CommonDialog's right button). */
  static void confirm() {
    // Uses the most recently created dialog, so it must be called right after the click that opens
    // the confirm dialog.
    Dialog dialog = ShadowDialog.getLatestDialog();
    click(dialog.findViewById(R.id.rl_right));
  }

  static String text(Activity activity, int id) {
    return text(activity.getWindow().getDecorView(), id);
  }

  static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** Logs in, opens 模拟验房, its first batch (翠湖花园模拟验房第一批), then the room pkRoom. */
  static HouseImageActivity openRoom(String pkRoom) {
    // Clearing the map drops controllers left by an earlier test, which back() could otherwise
    // reach.
    CONTROLLERS.clear();
    Activity home = logIn("eng01", "123456");
    TextView menu = home.findViewById(R.id.tv_menu0);
    assertEquals("模拟验房", menu.getText().toString());
    click(menu);
    BatchActivity batches = (BatchActivity) next(home);
    // The batch is chosen by its name, not by its position in the list.
    tap(batches, "翠湖花园模拟验房第一批");
    HouseActivity house = (HouseActivity) next(batches);
    RecyclerView floors = house.findViewById(R.id.recyclerView);
    for (int f = 0; f < floors.getChildCount(); f++) {
      AdapterView<?> grid = floors.getChildAt(f).findViewById(R.id.gridView);
      for (int i = 0; i < grid.getCount(); i++) {
        if (pkRoom.equals(((RoomBean) grid.getItemAtPosition(i)).getPkDoor())) {
          grid.performItemClick(grid.getChildAt(i), i, i);
          settle();
        }
      }
    }
    // go keeps the room's controller, so tests can return to the room with back().
    HouseImageActivity room = (HouseImageActivity) go(house);
    // Waits up to 3 s until the room's title has text, because the room's data can arrive after
    // settle() has stopped.
    settleUntil(() -> !text(room, R.id.tv_room_title).isEmpty());
    return room;
  }

  /** The problem list's rows as "title|status". */
  static List<String> rows(Activity list) {
    RecyclerView view = list.findViewById(R.id.recycleView);
    List<String> out = new ArrayList<>();
    // A hidden list gives no rows, which the tests compare with an empty list.
    if (!view.isShown()) {
      return out;
    }
    for (int i = 0; i < view.getChildCount(); i++) {
      View row = view.getChildAt(i);
      // Each laid-out row becomes its title and status joined by "|", as in WALL + "|待处理".
      out.add(((TextView) row.findViewById(R.id.tv_issuess)).getText() + "|"
          + ((TextView) row.findViewById(R.id.tv_batch_type)).getText());
    }
    return out;
  }

  /** Picks photos through the picker stand-in: pictures in the phone's Pictures folder. */
  static void pickPhotos(Activity screen, int count) throws Exception {
    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    dir.mkdirs();
    List<String> photos = new ArrayList<>();
    // Writes count JPEGs of 64×48 pixels named wall1.jpg, wall2.jpg and so on. With count 5 these
    // are wall1.jpg through wall5.jpg.
    for (int i = 1; i <= count; i++) {
      File photo = new File(dir, "wall" + i + ".jpg");
      try (FileOutputStream out = new FileOutputStream(photo)) {
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      photos.add(photo.getAbsolutePath());
    }
    // The permissions are granted before the camera click so that the picker opens.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    click(screen, R.id.img_camera);
    // The for-result intent is only peeked here: go() below takes it off the queue, and its
    // request code is still needed to hand the result back.
    Intent pick = shadowOf(screen).peekNextStartedActivityForResult().intent;
    Activity grid = go(screen);
    AdapterView<?> cells = findAdapterView(grid.getWindow().getDecorView());
    for (int i = 0; i < cells.getCount(); i++) {
      // Selects only the cells whose item matches a path written above, so other pictures in the
      // folder are left unselected.
      if (photos.contains(cells.getItemAtPosition(i))) {
        cells.performItemClick(cells.getChildAt(i), i, i);
      }
    }
    settle();
    // The finish button's label shows the selected count over the limit from the intent, taking 8
    // when the extra is missing, so 5 photos give "完成(5/8)".
    tap(grid, "完成(" + count + "/" + pick.getIntExtra(ImageGridActivity.EXTRA_SELECT_LIMIT, 8) + ")");
    // Hands the picker's result code and data back to the screen, under the original intent, as
    // the system would on return.
    shadowOf(screen).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
    settle();
  }

  static AdapterView<?> findAdapterView(View view) {
    // Searches depth first and returns the first AdapterView found, or null when the tree has
    // none.
    if (view instanceof AdapterView) {
      return (AdapterView<?>) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        AdapterView<?> found = findAdapterView(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Records through the record dialog; the test writes the sound the microphone would have. */
  static void record(Activity screen, int barsId) throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    click(screen, R.id.img_record);
    Dialog dialog = ShadowDialog.getLatestDialog();
    click(dialog.findViewById(R.id.tv_finish));
    LinearLayout bars = screen.findViewById(barsId);
    // The newest recording is taken to be the last bar in the layout.
    VoiceBar bar = (VoiceBar) bars.getChildAt(bars.getChildCount() - 1);
    File file = new File(bar.getData().getPath());
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      // Writes only the AMR file header, so the recording's file exists at the path the bar points
      // to.
      out.write("#!AMR\n".getBytes("US-ASCII"));
    }
  }

  /** Every visible text under view, in screen order. */
  static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    collectTexts(view, out);
    return out;
  }

  private static void collectTexts(View view, List<String> out) {
    // An invisible view is skipped along with its whole subtree, unlike find(), which still
    // searches inside hidden groups.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }

  /** The problem's route timeline (ProblemRouteActivity) as text. */
  static List<String> timeline(Activity route) {
    View list = route.findViewById(R.id.recycleView);
    return texts(list);
  }

  /** Photos shown in the timeline's grids, and recordings in its voice rows. */
  static int[] timelineFiles(Activity route) {
    View list = route.findViewById(R.id.recycleView);
    int[] counts = new int[2];
    countFiles(list, counts);
    return counts;
  }

  private static void countFiles(View view, int[] counts) {
    // Only views with the gridView id that are AdapterViews count as photo grids.
    if (view.getId() == R.id.gridView && view instanceof AdapterView) {
      // the most on one row: a row the RecyclerView still holds as scrap may stand twice
      counts[0] = Math.max(counts[0], ((AdapterView<?>) view).getCount());
    }
    if (view.getId() == R.id.ll_voice_item || view.getId() == R.id.ll_follow_voice_item) {
      counts[1] = Math.max(counts[1], ((ViewGroup) view).getChildCount());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        countFiles(((ViewGroup) view).getChildAt(i), counts);
      }
    }
  }

  /** Picks 返工, the row below 通过, as the review's result through its picker. */
  static void pickRework(Activity route) {
    click(route, R.id.tv_sh_result);
    spin(1);
    tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
  }

  /** Moves the latest bottom dialog's wheel down by rows (40 dp each), one tap on the row below at a time. */
  static void spin(int rows) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    WheelPicker wheel = dialog.findViewById(R.id.wheel_date);
    // A row is 40 dp turned into pixels, for example 40 px at density 1.0. Each step taps 10 px
    // from the left edge, one row below the wheel's center.
    float row = 40 * wheel.getResources().getDisplayMetrics().density;
    for (int r = 0; r < rows; r++) {
      float y = wheel.getHeight() / 2f + row;
      long t = SystemClock.uptimeMillis();
      wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
      wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10, y, 0));
      // Twenty idles of 50 ms give the scroll a second of looper time, and computeScroll moves the
      // wheel along as that time passes.
      for (int i = 0; i < 20; i++) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        wheel.computeScroll();
      }
    }
  }

  /** Opens the room's 全部问题 list and the problem row showing this text. */
  static Activity openProblem(HouseImageActivity room, String row) {
    click(room, R.id.tv_issuess);
    // Both the list and the route screen are opened through go(), so back() can return to either.
    Activity list = go(room);
    tap(list, row);
    return go(list);
  }

  /**
   * The three downloaded problems of room 3001, in the order the full list shows them, marked 待处理,
   * 待复核 and 已关闭.
   */
  static final String WALL = "客厅/墙面/空鼓/墙面空鼓面积超过0.04平方米";
  static final String PIPE = "卫生间/给排水/渗漏/管道接口渗水";
  static final String WINDOW = "主卧/门窗/开关不畅/窗扇开启卡滞";

  /** Fills the new-problem form: 厨房, 墙面, 空鼓, the first description; the wheel's first supplier. */
  static void fillForm(CheckNewIssuesActivity form) {
    click(form, R.id.tv_house);
    tap(go(form), "厨房");
    click(form, R.id.tv_part);
    Activity parts = go(form);
    tap(parts, "墙面");
    // The part picker does not close after the tap here, so the test finishes it.
    parts.finish();
    click(form, R.id.tv_issues);
    tap(go(form), "空鼓");
    click(form, R.id.tv_issuesDes);
    tap(go(form), "墙面空鼓面积超过0.04平方米");
    click(form, R.id.tv_units);
    // Accepting the unit dialog as it opens keeps the wheel's first supplier, the one later
    // checked as the responsible unit.
    tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
  }

  @Test
  public void listsARoomsProblemsByStatusAndByPart() {
    HouseImageActivity room = openRoom("3001");
    click(room, R.id.tv_issuess);
    Activity list = go(room);
    assertEquals("全部问题", text(list, R.id.tv_title));
    assertEquals(View.GONE, list.findViewById(R.id.ll_status).getVisibility());
    assertEquals(Arrays.asList(WALL + "|待处理", PIPE + "|待复核", WINDOW + "|已关闭"), rows(list));
    tap(list, WINDOW);
    // Tapping a row stores the problem's id in preferences before the route screen is started.
    assertEquals("70003", SharedPreferencesUtil.getString("questionId", ""));
    assertEquals(ProblemRouteActivity.class.getName(),
        shadowOf(list).getNextStartedActivity().getComponent().getClassName());

    back(list, room);
    click(room, R.id.tv_unreview);
    Activity review = go(room);
    assertEquals("待复核", text(review, R.id.tv_title));
    assertEquals(Arrays.asList(PIPE + "|待复核"), rows(review));
    // Empties the queue of started screens, so the null check below sees only what the tap starts.
    while (shadowOf(review).getNextStartedActivity() != null) {
      // drops what earlier screens started
    }
    tap(review, PIPE);
    assertNull("待复核 list rows open nothing", shadowOf(review).getNextStartedActivity());

    back(review, room);
    tap(room.findViewById(R.id.rcy_part_list), "客厅");
    Activity part = go(room);
    assertEquals("客厅", text(part, R.id.tv_title));
    assertEquals(View.VISIBLE, part.findViewById(R.id.ll_status).getVisibility());
    assertEquals(Arrays.asList("墙面/空鼓/墙面空鼓面积超过0.04平方米|待处理"), rows(part));
    click(part, R.id.tv_status_dfh);
    assertEquals(Arrays.asList(), rows(part));
    click(part, R.id.tv_status_dcl);
    assertEquals(Arrays.asList("墙面/空鼓/墙面空鼓面积超过0.04平方米|待处理"), rows(part));
  }

  @Test
  public void refusesEachMissingFieldInTheScreensOrder() {
    HouseImageActivity room = openRoom("3001");
    click(room, R.id.iv_add);
    CheckNewIssuesActivity form = (CheckNewIssuesActivity) go(room);
    click(form, R.id.tv_part);
    // Choosing a part before a room is refused with a toast.
    assertEquals("请先选择房间", toast());
    click(form, R.id.btn_commit);
    // Each commit goes through the confirm dialog before the form checks its fields, so the
    // missing fields are reported one at a time, in the form's order.
    confirm();
    assertEquals("房间不能为空", toast());
    click(form, R.id.tv_house);
    tap(go(form), "厨房");
    click(form, R.id.btn_commit);
    confirm();
    assertEquals("部位不能为空", toast());
    click(form, R.id.tv_part);
    Activity parts = go(form);
    tap(parts, "墙面");
    parts.finish();
    click(form, R.id.btn_commit);
    confirm();
    assertEquals("责任单位不能为空", toast());

    // The whole supplier list ("全部") also sets the responsible unit and person.
    click(form, R.id.tv_issues);
    tap(go(form), "空鼓");
    click(form, R.id.tv_issuesDes);
    tap(go(form), "墙面空鼓面积超过0.04平方米");
    click(form, R.id.tv_units);
    tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "全部");
    tap(go(form), "华美门窗公司");
    assertEquals("华美门窗公司", text(form, R.id.tv_units));
    assertEquals("钱工", text(form, R.id.tv_name));

    // A limit of "1000" and an empty limit are both refused with the same message.
    type(form, R.id.tv_timeLimit, "1000");
    click(form, R.id.btn_commit);
    confirm();
    assertEquals("处理时限输入有误！", toast());
    type(form, R.id.tv_timeLimit, "");
    click(form, R.id.btn_commit);
    confirm();
    assertEquals("处理时限输入有误！", toast());

    // The typed character is refused with a toast, the field is cleared, and the form stays open.
    type(form, R.id.tv_des, "\u2600");
    assertEquals("不支持输入表情", toast());
    assertEquals("", text(form, R.id.tv_des));
    assertFalse(form.isFinishing());
  }

  @Test
  public void savesADraftAndFinishesItLater() {
    HouseImageActivity room = openRoom("3001");
    click(room, R.id.iv_add);
    CheckNewIssuesActivity form = (CheckNewIssuesActivity) go(room);
    fillForm(form);
    type(form, R.id.tv_timeLimit, "1000");
    // Saving a draft also checks the time limit, with its own message.
    click(form, R.id.btn_save);
    confirm();
    assertEquals("处理实现输入有误！", toast());
    type(form, R.id.tv_timeLimit, "7");
    type(form, R.id.tv_des, "草稿：厨房墙面");
    click(form, R.id.btn_save);
    confirm();
    assertEquals("保存成功", toast());
    assertTrue(form.isFinishing());

    back(form, room);
    // The count stays at 3 after the draft is saved, while the draft is listed first with the
    // status 草稿.
    assertEquals("3", text(room, R.id.tv_issuess));
    click(room, R.id.tv_issuess);
    Activity list = go(room);
    assertEquals("厨房/墙面/空鼓/墙面空鼓面积超过0.04平方米|草稿", rows(list).get(0));
    tap(list, "厨房/墙面/空鼓/墙面空鼓面积超过0.04平方米");
    CheckNewIssuesActivity draft = (CheckNewIssuesActivity) go(list);
    // A draft opened from the list reaches the form with whereFrom "2", and the form is filled
    // with every saved value.
    assertEquals("2", draft.getIntent().getStringExtra("whereFrom"));
    assertEquals("厨房", text(draft, R.id.tv_house));
    assertEquals("墙面", text(draft, R.id.tv_part));
    assertEquals("空鼓", text(draft, R.id.tv_issues));
    assertEquals("墙面空鼓面积超过0.04平方米", text(draft, R.id.tv_issuesDes));
    assertEquals("建安土建公司", text(draft, R.id.tv_units));
    assertEquals("李工", text(draft, R.id.tv_name));
    assertEquals("7", text(draft, R.id.tv_timeLimit));
    assertEquals("草稿：厨房墙面", text(draft, R.id.tv_des));
    click(draft, R.id.btn_commit);
    confirm();
    assertEquals("提交成功", toast());

    back(draft, list);
    assertEquals("厨房/墙面/空鼓/墙面空鼓面积超过0.04平方米|待处理", rows(list).get(0));
  }

  @Test
  public void editsASubmittedWorkOrder() {
    HouseImageActivity room = openRoom("3001");
    Activity route = openProblem(room, WALL);
    assertEquals(View.VISIBLE, route.findViewById(R.id.tv_edit).getVisibility());
    click(route, R.id.tv_edit);
    CheckNewIssuesActivity form = (CheckNewIssuesActivity) go(route);
    assertEquals("编辑工单", text(form, R.id.tv_title));
    // When a submitted order is edited, the save-as-draft button is hidden.
    assertEquals(View.GONE, form.findViewById(R.id.btn_save).getVisibility());
    assertEquals("客厅", text(form, R.id.tv_house));
    assertEquals("墙面", text(form, R.id.tv_part));
    assertEquals("客厅东墙空鼓约0.1平方米", text(form, R.id.tv_des));
    type(form, R.id.tv_des, "客厅东墙空鼓约0.2平方米");
    type(form, R.id.tv_timeLimit, "3");
    click(form, R.id.btn_commit);
    confirm();
    assertEquals("修改成功", toast());
    assertTrue(form.isFinishing());

    back(form, route);
    assertEquals("客厅东墙空鼓约0.2平方米", text(route, R.id.tv_desDetail));
    // The new time limit of 3 shows on the route screen as "3天".
    assertEquals("3天", text(route, R.id.tv_focus_time));
  }

  @Test
  public void followsUpWithANotePhotoAndRecording() throws Exception {
    HouseImageActivity room = openRoom("3001");
    Activity route = openProblem(room, WALL);
    assertEquals("待处理", text(route, R.id.tv_detail));
    click(route, R.id.tv_commit);
    // Committing before an operation type is chosen is refused with a toast.
    assertEquals("请选择操作类型！", toast());

    click(route, R.id.tv_follow);
    type(route, R.id.edt_input, "已约业主周五上门");
    pickPhotos(route, 1);
    record(route, R.id.ll_record_list);
    click(route, R.id.tv_commit);
    // The confirm button is clicked without click()'s settle, and settleUntil then waits for the
    // note to show in the timeline.
    ShadowDialog.getLatestDialog().findViewById(R.id.rl_right).performClick();
    settleUntil(() -> timeline(route).contains("已约业主周五上门"));
    assertEquals("跟进成功", toast());
    assertEquals("待处理", text(route, R.id.tv_detail));
    assertTrue(timeline(route).contains("已约业主周五上门"));
    // Expects one photo and one recording in the timeline.
    assertArrayEquals("the follow-up shows its photo and recording", new int[] {1, 1}, timelineFiles(route));
  }

  @Test
  public void followsUpWithEightPhotos() throws Exception {
    HouseImageActivity room = openRoom("3001");
    Activity route = openProblem(room, WALL);
    click(route, R.id.tv_follow);
    type(route, R.id.edt_input, "八张照片跟进");
    pickPhotos(route, 8);
    click(route, R.id.tv_commit);
    confirm();
    settleUntil(() -> timeline(route).contains("八张照片跟进"));
    assertTrue(timeline(route).contains("八张照片跟进"));
  }

  @Test
  public void reassignsToAnotherSupplierAndPerson() {
    HouseImageActivity room = openRoom("3001");
    Activity route = openProblem(room, WALL);
    click(route, R.id.tv_reassignment);
    click(route, R.id.tv_commit);
    confirm();
    assertEquals("请选择供应商！", toast());

    click(route, R.id.tv_supplier);
    // spin(2) moves down two rows from the wheel's first entry, for both the supplier and the
    // responsible person.
    spin(2);
    tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    click(route, R.id.tv_responsible);
    spin(2);
    tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    assertEquals("钱工", text(route, R.id.tv_people));
    type(route, R.id.edt_input, "改由门窗公司处理");
    click(route, R.id.tv_commit);
    confirm();
    assertEquals("改派成功！", toast());
    assertEquals("华美门窗公司", text(route, R.id.tv_supplier));
    assertEquals("钱工", text(route, R.id.tv_repairper));
    assertTrue(timeline(route).contains("改由门窗公司处理"));
  }

  @Test
  public void reviewPassesOrSendsBackForRework() {
    HouseImageActivity room = openRoom("3001");
    Activity route = openProblem(room, PIPE);
    assertEquals("待复核", text(route, R.id.tv_detail));
    pickRework(route);
    click(route, R.id.tv_commit);
    assertEquals("是否进行返工操作？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_tips));
    // A rework sets the problem back to 待处理, where the completion action is available.
    confirm();
    assertEquals("已返工", toast());
    assertEquals("待处理", text(route, R.id.tv_detail));

    // 完工 on the reworked order sends it back to review.
    click(route, R.id.tv_reorganization);
    type(route, R.id.edt_input, "已更换密封圈并试水");
    click(route, R.id.tv_commit);
    confirm();
    assertEquals("提交完工成功", toast());
    assertEquals("待复核", text(route, R.id.tv_detail));
    assertTrue(timeline(route).contains("已更换密封圈并试水"));
    // 待复核 presets 通过, so commit needs no pick.
    click(route, R.id.tv_commit);
    assertEquals("是否进行通过操作？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_tips));
    confirm();
    assertEquals("已关闭", text(route, R.id.tv_detail));
    assertEquals(View.GONE, route.findViewById(R.id.tv_commit).getVisibility());
  }

  @Test
  public void viewsAProblemFromAPush() {
    logIn("eng01", "123456");
    Bundle extras = new Bundle();
    // The push extras carry jumpStatus "4" and the id of the closed problem.
    extras.putString("cn.jpush.android.EXTRA", "{\"jumpStatus\":\"4\",\"parameter\":\"70003\"}");
    PushDelivery.deliver(RuntimeEnvironment.getApplication(), "cn.jpush.android.intent.NOTIFICATION_OPENED", extras);
    settle();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(ProblemRouteActivity.class.getName(), intent.getComponent().getClassName());
    // The route screen is started by the test from the intent the push started.
    Activity route = start(ProblemRouteActivity.class, intent);
    assertEquals("已关闭", text(route, R.id.tv_detail));
    assertEquals("主卧", text(route, R.id.tv_title));
    assertEquals(View.GONE, route.findViewById(R.id.tv_commit).getVisibility());
    assertEquals(View.GONE, route.findViewById(R.id.tv_edit).getVisibility());
    assertTrue(timeline(route).containsAll(Arrays.asList("请调整窗扇", "已调整", "复核通过")));
  }

  @Test
  public void marksSelectedProblemsQuickRepaired() {
    HouseImageActivity room = openRoom("3001");
    click(room, R.id.tv_unrectify);
    Activity list = go(room);
    assertEquals(Arrays.asList(WALL + "|待处理"), rows(list));
    assertEquals(View.VISIBLE, list.findViewById(R.id.ll_quick_repair).getVisibility());
    // The first tap puts the list into selection mode, and its button changes to 确定; the second
    // tap saves the selected rows.
    click(list, R.id.btn_quick_repair);
    assertEquals("确定", text(list, R.id.btn_quick_repair));
    RecyclerView view = list.findViewById(R.id.recycleView);
    click(view.getChildAt(0).findViewById(R.id.iv_select));
    assertEquals("1", text(list, R.id.tv_num));
    click(list, R.id.btn_quick_repair);
    assertEquals("保存成功！", toast());
    assertEquals("0", text(list, R.id.tv_num));
    assertEquals(Arrays.asList(), rows(list));

    back(list, room);
    // The quick-repaired problem moves from the room's 待整改 count to its 完成 count, which becomes 2.
    assertEquals("0", text(room, R.id.tv_unrectify));
    assertEquals("2", text(room, R.id.tv_finish));
  }

  @Test
  public void removesAPhotoPickedNextToTheWorkOrdersOwnPhotos() throws Exception {
    HouseImageActivity room = openRoom("3001");
    click(room, R.id.iv_add);
    CheckNewIssuesActivity form = (CheckNewIssuesActivity) go(room);
    fillForm(form);
    pickPhotos(form, 2);
    click(form, R.id.btn_commit);
    confirm();
    back(form, room);
    Activity route = openProblem(room, "厨房/墙面/空鼓/墙面空鼓面积超过0.04平方米");
    click(route, R.id.tv_edit);
    CheckNewIssuesActivity edit = (CheckNewIssuesActivity) go(route);
    pickPhotos(edit, 1);
    GridView photos = edit.findViewById(R.id.grid_view);
    // Two photos from the order plus one newly picked, along with the add entry, give four cells.
    // Deleting the third cell leaves three.
    assertEquals(4, photos.getChildCount());
    click(photos.getChildAt(2).findViewById(R.id.img_delete_one));
    assertEquals(3, photos.getChildCount());
  }

  @Test
  public void dropsTheLoadingDialogWhenPartsCantBeLoaded() {
    HouseImageActivity room = openRoom("3001");
    click(room, R.id.iv_add);
    CheckNewIssuesActivity form = (CheckNewIssuesActivity) go(room);
    click(form, R.id.tv_house);
    tap(go(form), "厨房");
    // With the backend stopped, loading the parts fails. The loading dialog must be dismissed and
    // the failure shown as a toast.
    BackendServer.stop();
    click(form, R.id.tv_part);
    go(form);
    assertFalse("the loading dialog is gone", ShadowDialog.getLatestDialog().isShowing());
    assertEquals("网络开小差了", toast());
  }

  @Test
  public void recordsANewProblemWithPhotoAndVoice() throws Exception {
    HouseImageActivity room = openRoom("3001");
    assertEquals("3", text(room, R.id.tv_issuess));
    click(room, R.id.iv_add);
    CheckNewIssuesActivity form = (CheckNewIssuesActivity) go(room);

    fillForm(form);
    assertEquals("7", text(form, R.id.tv_timeLimit));
    assertEquals("建安土建公司", text(form, R.id.tv_units));
    assertEquals("李工", text(form, R.id.tv_name));
    type(form, R.id.tv_des, "厨房墙面空鼓");
    // The five photos and the add entry all show in the grid, which grows with the page, and the
    // last photo opens.
    pickPhotos(form, 5);
    GridView photos = form.findViewById(R.id.grid_view);
    // Five photos and the add entry give six cells, and the fifth cell (index 4) opens the viewer
    // at "5/5".
    assertEquals(6, photos.getChildCount());
    click(photos.getChildAt(4).findViewById(R.id.img_one));
    Activity viewer = go(form);
    assertEquals("5/5", text(viewer, R.id.tv_index));
    viewer.finish();
    record(form, R.id.ll_recordList);
    click(form, R.id.img_voice);
    assertTrue("dictation opens its dialog", ShadowDialog.getLatestDialog().isShowing());
    ShadowDialog.getLatestDialog().dismiss();

    click(form, R.id.btn_commit);
    confirm();
    assertEquals("提交成功", toast());
    assertTrue(form.isFinishing());

    back(form, room);
    // The room's count grows from 3 to 4 once the new problem is committed.
    assertEquals("4", text(room, R.id.tv_issuess));
    click(room, R.id.tv_issuess);
    Activity list = go(room);
    assertEquals("厨房/墙面/空鼓/墙面空鼓面积超过0.04平方米|待处理", rows(list).get(0));
    assertTrue(OfflineWorkJobTest.firstRowTime(list).startsWith(day(0)));
    tap(list, "厨房/墙面/空鼓/墙面空鼓面积超过0.04平方米");
    Activity route = go(list);
    assertTrue(text(route, R.id.tv_create_time).startsWith(day(0)));
    assertEquals("厨房墙面空鼓", text(route, R.id.tv_desDetail));
    assertEquals("建安土建公司", text(route, R.id.tv_task));
    assertArrayEquals("the photos and the recording went up with the work order",
        new int[] {5, 1}, timelineFiles(route));
  }
}
