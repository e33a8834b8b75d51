/*
 * Walks an engineer through ending a room's inspection task: a room on floor 1 of the first batch
 * is opened and its end button is tapped twice. The first confirmation is dismissed from its left
 * side and must change nothing. The second is accepted from its right side, after which the button
 * hides, the is_hide preference turns true, and a room opened afresh still lacks the button.
 */
package com.renlenor.checkhouse;

import static com.renlenor.checkhouse.BatchJobTest.text;
import static com.renlenor.checkhouse.FloorPlanJobTest.openRoom;
import static com.renlenor.checkhouse.FloorPlanJobTest.visibility;
import static com.renlenor.checkhouse.RoomGridJobTest.openBatch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** End a room's inspection task. */
public class EndTaskJobTest extends AppTestBase {

  @Test
  public void endsTheTaskAfterTheConfirmation() {
    Activity house = openBatch("eng01", R.id.tv_menu0, 0);
    Activity image = openRoom(house, 1, 1);
    assertEquals(View.VISIBLE, visibility(image, R.id.iv_end));

    click(image, R.id.iv_end);
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertEquals("是否确认结束任务!", text(confirm.getWindow().getDecorView(), R.id.tv_tips));
    click(confirm.findViewById(R.id.rl_left));
    assertEquals(View.VISIBLE, visibility(image, R.id.iv_end));

    click(image, R.id.iv_end);
    // Fetched again, because the latest dialog is now the one the second tap showed, not the one
    // dismissed before.
    confirm = ShadowDialog.getLatestDialog();
    click(confirm.findViewById(R.id.rl_right));
    assertEquals("任务关闭成功", toast());
    assertEquals(View.GONE, visibility(image, R.id.iv_end));
    assertTrue(SharedPreferencesUtil.getBoolean("is_hide", false));

    // the server holds the task as ended: the room opens without the end button
    image = openRoom(house, 1, 1);
    assertEquals(View.GONE, visibility(image, R.id.iv_end));
  }
}
