/*
 * Walks the two ways of claiming a handover room: from the room chooser after narrowing the
 * cascade popup, and by a QR code typed into the capture screen. Both end in bindAndSync, which
 * confirms the owner dialog, waits for the batch download screen to report success and moves on to
 * the room screen; cached then checks that the batch row landed in the local greenDAO table.
 * popup, text, rooms and tapRoom are taken from other test classes.
 */
package com.renlenor.checkhouse;

import static com.renlenor.checkhouse.BatchJobTest.popup;
import static com.renlenor.checkhouse.BatchJobTest.text;
import static com.renlenor.checkhouse.RoomGridJobTest.rooms;
import static com.renlenor.checkhouse.RoomGridJobTest.tapRoom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.renlenor.checkhouse.activity.DeliveryChooseActivity;
import com.renlenor.checkhouse.activity.HouseImageActivity;
import com.renlenor.checkhouse.activity.SynchroDataActivity;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.greendao.TableBatch;
import com.renlenor.checkhouse.greendao.TableBatchDao;
import com.renlenor.checkhouse.view.Zxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Claim a room for handover, by the room list or by its QR code. */
public class ClaimRoomJobTest extends AppTestBase {

  /** Taps a row of the cascade popup's right-hand list. */
  static void pick(int row) {
    // popup() is read again on every call, so each tap lands on whatever list the cascade shows
    // after the previous tap.
    click(laidOut(popup(), R.id.rcy_apartment).getChildAt(row));
  }

  /** Binds through the owner dialog shown last, then runs the batch download to the room screen. */
  static Activity bindAndSync(Activity from) {
    // The owner dialog must be the latest dialog on entry, that is, straight after the room tap or
    // the scan.
    Dialog owner = ShadowDialog.getLatestDialog();
    click(owner.findViewById(R.id.btn_check));
    assertEquals("绑定成功！", toast());
    Activity sync = next(from);
    assertTrue(sync instanceof SynchroDataActivity);
    Dialog done = null;
    // Polls for up to sixty seconds of wall-clock time, settling each turn, until a new dialog is
    // showing with the success tip; the owner dialog is skipped because it stays the latest until
    // the sync screen shows its own.
    long end = System.currentTimeMillis() + 60000;
    while (done == null && System.currentTimeMillis() < end) {
      settle();
      Dialog latest = ShadowDialog.getLatestDialog();
      if (latest != owner && latest.isShowing() && "该批次数据已经同步成功".equals(text(latest.getWindow().getDecorView(), R.id.tv_tips))) {
        done = latest;
      }
    }
    assertNotNull("the download did not finish", done);
    // rl_right on the success dialog leads to the room screen, which is taken with next from the
    // sync screen.
    click(done.findViewById(R.id.rl_right));
    return next(sync);
  }

  static boolean cached(String batchId) {
    // greenDAO's unique() gives null when no row matches and throws when more than one does, so a
    // duplicate batch row also fails here.
    return App.getDaoSession().getTableBatchDao().queryBuilder()
        .where(TableBatchDao.Properties.BatchId.eq(batchId)).unique() != null;
  }

  @Test
  public void claimsARoomFromTheRoomList() {
    Activity home = logIn("eng01", "123456");
    click(home, R.id.tv_menu2);
    Activity batch = next(home);
    // iv_jump on the handover batch list opens the room chooser, whose grid first shows the rooms
    // of 1栋1单元.
    click(batch, R.id.iv_jump);
    Activity choose = next(batch);
    assertTrue(choose instanceof DeliveryChooseActivity);
    assertEquals("1F:101 102|2F:201 202", rooms(choose));

    // stage → group → building → unit
    click(choose, R.id.rl_building);
    pick(0);
    pick(0);
    pick(1);
    pick(0);
    // building 2 holds no room of a handover batch
    assertEquals("数据为空！", toast());
    assertEquals("2栋1单元", text(choose, R.id.tv_building));
    assertEquals("", rooms(choose));

    click(choose, R.id.rl_building);
    pick(0);
    pick(0);
    pick(0);
    pick(0);
    assertEquals("1栋1单元", text(choose, R.id.tv_building));
    tapRoom(choose, 1, 0);
    Dialog owner = ShadowDialog.getLatestDialog();
    View dialog = owner.getWindow().getDecorView();
    assertEquals("黄先生", text(dialog, R.id.tv_owner));
    assertEquals("13700000003", text(dialog, R.id.tv_phone));

    // the phone check: an edit must be saved, and only a phone number saves
    click(dialog.findViewById(R.id.iv_bianji));
    // Binding with the phone field still in edit mode is refused; of the two numbers then saved,
    // the seven-digit one is rejected and the eleven-digit one is kept.
    click(dialog.findViewById(R.id.btn_check));
    assertEquals("请先保存手机号码！", toast());
    EditText phone = dialog.findViewById(R.id.ed_phone);
    phone.setText("1391111");
    click(dialog.findViewById(R.id.iv_baocun));
    assertEquals("手机号码格式有误！", toast());
    phone.setText("13911112222");
    click(dialog.findViewById(R.id.iv_baocun));

    // The owner dialog must still be the latest dialog here, so no other dialog may open between
    // the save and this call.
    Activity room = bindAndSync(choose);
    assertTrue(room instanceof HouseImageActivity);
    // The chooser path puts "10" in whereFrom, and the scan path below puts "11".
    assertEquals("10", room.getIntent().getStringExtra("whereFrom"));
    assertEquals("黄先生", text(room, R.id.tv_name));
    assertEquals(View.VISIBLE, room.findViewById(R.id.iv_pay).getVisibility());
    assertTrue(cached("1003"));
    // the server holds the engineer's number given at the binding
    tapRoom(choose, 1, 0);
    // The chooser is still open under the room screen, so tapping the same room opens a fresh
    // owner dialog with the number the server now holds.
    assertEquals("13911112222", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ed_phone));
  }

  @Test
  public void claimsAScannedRoom() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    Activity home = logIn("eng01", "123456");
    click(home, R.id.tv_menu1);
    Activity batch = next(home);

    // A code with nothing after the comma is refused; the full code then opens the owner dialog.
    scan(batch, "3012,");
    assertEquals("二维码数据错误!", toast());

    scan(batch, "3012,100202");
    assertEquals("何女士", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_owner));
    Activity room = bindAndSync(batch);
    assertTrue(room instanceof HouseImageActivity);
    assertEquals("11", room.getIntent().getStringExtra("whereFrom"));
    assertEquals("何女士", text(room, R.id.tv_name));
    assertEquals(View.VISIBLE, room.findViewById(R.id.iv_end).getVisibility());
    assertTrue(cached("1002"));
  }

  /** Scans a code from the batch list: the scanner screen, then its answer to the list. */
  static void scan(Activity batch, String code) {
    click(batch, R.id.iv_scan);
    // getNextStartedActivityForResult removes the capture request from the queue, and start
    // launches CaptureActivity with that same intent so the code can be typed and confirmed there.
    Intent asked = shadowOf(batch).getNextStartedActivityForResult().intent;
    assertEquals(CaptureActivity.class.getName(), asked.getComponent().getClassName());
    Activity capture = start(CaptureActivity.class, asked);
    type(capture, R.id.et_code, code);
    click(capture, R.id.tv_confirm);
    // receiveResult hands the capture screen's result code and intent to the batch list for the
    // request it made, as onActivityResult would.
    shadowOf(batch).receiveResult(asked, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    settle();
  }
}
