/*
 * Drives the room-browsing screens through the UI with Robolectric. openBatch logs in, taps a home
 * menu button and opens a row of the batch list that button started. rooms flattens the floor
 * list, and each floor's grid, into one string that a test can compare. tapRoom clicks a grid cell
 * and settles. The two tests take the same path for an inspection batch and for a handover batch.
 * They check the title, building, room grid and counters, switch building and filter rooms through
 * popups, and end on the extras of the intent a room tap starts.
 */
package com.renlenor.checkhouse;

import static com.renlenor.checkhouse.BatchJobTest.popup;
import static com.renlenor.checkhouse.BatchJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.renlenor.checkhouse.activity.DeliveryHouseActivity;
import com.renlenor.checkhouse.activity.HouseActivity;
import com.renlenor.checkhouse.activity.HouseImageActivity;

import org.junit.Test;

/** Browse the rooms of a batch. */
public class RoomGridJobTest extends AppTestBase {

  /** Opens a batch of the home button's mode: the batch list, then its row. */
  static Activity openBatch(String user, int menu, int row) {
    // Every user in these tests logs in with the same password. logIn returns the home activity,
    // whose menu button opens a batch list.
    Activity home = logIn(user, "123456");
    click(home, menu);
    // next(home) takes the activity that the click started, so the click has to come first.
    return openRow(next(home), row);
  }

  static Activity openRow(Activity batch, int row) {
    // getChildAt counts the row views the list holds, so row is the position among the laid-out
    // rows rather than an adapter position.
    click(laidOut(batch, R.id.recycleView).getChildAt(row));
    return next(batch);
  }

  /** The room grid as "floor:room room|floor:room …". */
  static String rooms(Activity house) {
    // Each child of this list is one floor. Its label and its grid are both read from that child
    // view.
    RecyclerView list = laidOut(house, R.id.recyclerView);
    StringBuilder out = new StringBuilder();
    for (int i = 0; i < list.getChildCount(); i++) {
      View floor = list.getChildAt(i);
      // A bar goes before every floor except the first. Floors 2F with 201 202 and 1F with 101 102
      // therefore give "2F:201 202|1F:101 102".
      out.append(i > 0 ? "|" : "").append(text(floor, R.id.tv_index)).append(":");
      GridView grid = floor.findViewById(R.id.gridView);
      for (int j = 0; j < grid.getAdapter().getCount(); j++) {
        // Each cell is built fresh with getView(j, null, grid) rather than read from the grid's
        // children, so cells the grid has not laid out are read too.
        out.append(j > 0 ? " " : "").append(text(grid.getAdapter().getView(j, null, grid), R.id.tv_tag));
      }
    }
    return out.toString();
  }

  /** Taps a room of the grid. */
  static void tapRoom(Activity house, int floor, int room) {
    GridView grid = laidOut(house, R.id.recyclerView).getChildAt(floor).findViewById(R.id.gridView);
    // A freshly built cell is passed as the clicked view, and both position and id are the room
    // index. This is what the grid's item listener receives.
    grid.performItemClick(grid.getAdapter().getView(room, null, grid), room, room);
    // settle runs the work the click queued, so the caller can read the started intent straight
    // afterwards.
    settle();
  }

  @Test
  public void browsesTheRoomsOfAnInspectionBatch() {
    Activity house = openBatch("eng01", R.id.tv_menu0, 0);
    assertTrue(house instanceof HouseActivity);
    assertEquals("翠湖花园模拟验房第一批", text(house, R.id.tv_title));
    assertEquals("1栋/1单元", text(house, R.id.tv_building));
    // The top floor is listed first, which is the order the grid string keeps.
    assertEquals("2F:201 202|1F:101 102", rooms(house));
    // count pages: problems of the batch, then rooms
    assertEquals("3", text(house, R.id.tv_issuess));
    assertEquals("1", text(house, R.id.tv_finish));
    assertEquals("6", text(house, R.id.tv_all_rectify));
    assertEquals("5", text(house, R.id.tv_unrectify));

    click(house, R.id.rl_building);
    View popup = popup();
    RecyclerView apartments = laidOut(popup, R.id.rcy_apartment);
    // The second apartment in the popup switches to 1栋/2单元, which has a single floor with two
    // rooms.
    click(apartments.getChildAt(1));
    assertEquals("1栋/2单元", text(house, R.id.tv_building));
    assertEquals("1F:101 102", rooms(house));

    click(house, R.id.rl_building);
    // The first apartment is chosen again before filtering, so the filter works on the two-floor
    // building.
    click(laidOut(popup(), R.id.rcy_apartment).getChildAt(0));
    click(house, R.id.iv_filter);
    click(popup().findViewById(R.id.rb_uncheck));
    click(popup().findViewById(R.id.btn_enter));
    // After the rb_uncheck filter, 101 is dropped from 1F while 2F keeps both of its rooms.
    assertEquals("2F:201 202|1F:102", rooms(house));

    // In this order floor index 1 is 1F, and after the filter its first cell is 102. Tapping it
    // starts a screen with roomId 3002.
    tapRoom(house, 1, 0);
    Intent intent = shadowOf(house).getNextStartedActivity();
    assertEquals(HouseImageActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("3002", intent.getStringExtra("roomId"));
    assertEquals("1001", intent.getStringExtra("batchId"));
    // whereFrom is "0" for the inspection flow, against "2" for the handover flow in the next
    // test.
    assertEquals("0", intent.getStringExtra("whereFrom"));
  }

  @Test
  public void browsesTheRoomsOfAHandoverBatch() {
    Activity house = openBatch("eng01", R.id.tv_menu2, 0);
    assertTrue(house instanceof DeliveryHouseActivity);
    assertEquals("1栋/1单元", text(house, R.id.tv_building));
    assertEquals("2F:201 202|1F:101 102", rooms(house));
    assertEquals("未交付", text(house, R.id.tv_state1));
    // count page: rooms of the batch, not handed over, handed over
    assertEquals("4", text(house, R.id.tv_all_rectify));
    assertEquals("3", text(house, R.id.tv_unrectify));
    assertEquals("1", text(house, R.id.tv_rectify));

    click(house, R.id.iv_filter);
    click(popup().findViewById(R.id.rb_delivery));
    click(popup().findViewById(R.id.btn_enter));
    // rb_delivery leaves only 102, on 1F, so floor 0, room 0 below is that room.
    assertEquals("1F:102", rooms(house));

    tapRoom(house, 0, 0);
    Intent intent = shadowOf(house).getNextStartedActivity();
    assertEquals(HouseImageActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("3002", intent.getStringExtra("roomId"));
    assertEquals("2", intent.getStringExtra("isDelivery"));
    assertEquals("2", intent.getStringExtra("whereFrom"));
  }
}
