package com.renlenor.checkhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renlenor.checkhouse.activity.DeliveryHouseActivity;
import com.renlenor.checkhouse.activity.HouseImageActivity;
import com.renlenor.checkhouse.activity.RoomDeliveryActivity;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.bean.RoomInfoByDeliverBean;
import com.renlenor.checkhouse.greendao.TableDeliveryRecord;
import com.renlenor.checkhouse.greendao.TableRoomProblem;
import com.whosmyqueen.signpad.views.SignaturePad;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Working offline on a downloaded batch, the parts OfflineWorkJobTest leaves out: a review that
 * passes a rectified problem, and in a 正式交付 batch a quick repair from the problem list, a
 * handover with the owner's signature and the remark of a record that has a photo; each then
 * uploaded and found on the server by the download that follows the upload.
 */
public class OfflineReviewDeliveryJobTest extends OfflineTestBase {

  @Test
  public void passesAReviewOfflineAndUploadsIt() {
    Activity home = OfflineWorkJobTest.goOffline();
    HouseImageActivity room = OfflineWorkJobTest.openRoom(home, "3001");
    click(room, R.id.tv_issuess);
    Activity problems = next(room);
    Activity route = OfflineWorkJobTest.openProblem(problems, "卫生间");
    // the review's result is preset to 通过
    type(route, R.id.edt_input, "离线复核通过");
    click(route, R.id.tv_commit);
    click(dialog().findViewById(R.id.rl_right));
    assertTrue(toasted("通过成功"));
    assertEquals(1, App.getDaoSession().getTableUploadRouteDao().count());

    uploadBatch(home, R.id.tv_menu0);
    assertEquals("3", problem("3001", "70002").getStatus());
    assertTrue(OfflineWorkJobTest.routeNotes("70002").contains("离线复核通过"));
    assertEquals(0, App.getDaoSession().getTableUploadRouteDao().count());
  }

  @Test
  // Native graphics: the legacy BitmapFactory makes up a bitmap even for a file that isn't there.
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void quickRepairsAndHandsOverOfflineThenUploads() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // Online: room 3002's handover record is saved with a photo before the download
    HouseImageActivity online = DeliveryJobTest.openRoom("3002");
    click(online, R.id.iv_pay);
    Activity edit = next(online);
    DeliveryJobTest.photo(edit);
    click(edit, R.id.tv_commit);
    assertTrue(edit.isFinishing());
    Activity home = OfflineWorkJobTest.goOffline(R.id.tv_menu2);

    // The room's problem list marks the open problem as quick-repaired
    HouseImageActivity room = openDeliveryRoom(home, "3004");
    click(room, R.id.tv_issuess);
    Activity list = next(room);
    click(list, R.id.btn_quick_repair);
    RecyclerView rows = laidOut(list, R.id.recycleView);
    for (int i = 0; i < rows.getChildCount(); i++) {
      if (DeliveryJobTest.findText(rows.getChildAt(i), "卫生间") != null) {
        click(rows.getChildAt(i).findViewById(R.id.iv_select));
      }
    }
    click(list, R.id.btn_quick_repair);
    assertTrue(toasted("保存成功！"));
    assertEquals(1, App.getDaoSession().getTableQuickRepairDao().count());

    // The handover of another room, signed by the owner on the pad
    room = openDeliveryRoom(home, "3003");
    click(room, R.id.iv_pay);
    Activity delivery = next(room);
    assertTrue(delivery instanceof RoomDeliveryActivity);
    assertEquals("黄先生", ((TextView) delivery.findViewById(R.id.tv_owner)).getText().toString());
    ((RatingBar) delivery.findViewById(R.id.rb_receive)).setRating(5);
    ((RatingBar) delivery.findViewById(R.id.rb_design)).setRating(4);
    ((RatingBar) delivery.findViewById(R.id.rb_quality)).setRating(3);
    ((RatingBar) delivery.findViewById(R.id.rb_pay_degree)).setRating(2);
    type(delivery, R.id.edt_input, "离线交付");
    DeliveryJobTest.photo(delivery);
    sign(delivery);
    click(delivery, R.id.tv_commit);
    assertTrue(toasted("保存成功"));
    assertTrue(delivery.isFinishing());
    assertEquals(1, App.getDaoSession().getTableUploadDeliveryRecordDao().count());

    // Offline, only the remark of 3002's record is changed; its photo stays
    String photoUrl = delivery("3002").getPhotosUrl();
    room = openDeliveryRoom(home, "3002");
    click(room, R.id.iv_pay);
    edit = next(room);
    type(edit, R.id.edt_input, "柜门离线复查");
    click(edit, R.id.tv_commit);
    assertTrue(edit.isFinishing());

    uploadBatch(home, R.id.tv_menu2);
    TableRoomProblem repaired = problem("3004", "70007");
    assertEquals("3", repaired.getStatus());
    assertEquals("1", repaired.getIsQuick());
    TableDeliveryRecord record = delivery("3003");
    assertEquals("离线交付", record.getDescription());
    assertEquals("1", record.getStatus());
    assertEquals("1", record.getSignFlag());
    assertTrue(record.getSignUrl().startsWith("image/"));
    assertTrue(record.getPhotosUrl().startsWith("image/"));
    assertEquals("5 4 3 2", record.getSformdeliver() + " " + record.getSpdesign() + " "
        + record.getSequality() + " " + record.getSatisfaction());
    assertEquals(0, App.getDaoSession().getTableQuickRepairDao().count());
    assertEquals(0, App.getDaoSession().getTableUploadDeliveryRecordDao().count());
    assertEquals("柜门离线复查", delivery("3002").getDescription());
    assertEquals(photoUrl, delivery("3002").getPhotosUrl());
  }

  /** The downloaded handover record of the room. */
  private static TableDeliveryRecord delivery(String pkRoom) {
    for (TableDeliveryRecord r : App.getDaoSession().getTableDeliveryRecordDao().loadAll()) {
      if (pkRoom.equals(r.getRoomId())) {
        return r;
      }
    }
    throw new AssertionError("no handover record of " + pkRoom);
  }

  /** The downloaded row of a server problem (stored as id-user). */
  private static TableRoomProblem problem(String pkRoom, String id) {
    for (TableRoomProblem p : OfflineWorkJobTest.roomProblems(pkRoom)) {
      if (p.getId().startsWith(id + "-")) {
        return p;
      }
    }
    throw new AssertionError("no problem " + id);
  }

  /** From home: 正式交付, the first batch, then the room pkRoom on its floors. */
  private static HouseImageActivity openDeliveryRoom(Activity home, String pkRoom) {
    click(home, R.id.tv_tab_index);
    click(home, R.id.tv_menu2);
    Activity batches = next(home);
    click(laidOut(batches, R.id.recycleView).getChildAt(0));
    Activity house = next(batches);
    assertTrue(house instanceof DeliveryHouseActivity);
    RecyclerView floors = house.findViewById(R.id.recyclerView);
    RecyclerView.Adapter adapter = floors.getAdapter();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      RecyclerView.ViewHolder holder = DeliveryJobTest.bind(floors, i);
      GridView grid = DeliveryJobTest.find(holder.itemView, GridView.class);
      for (int j = 0; j < grid.getAdapter().getCount(); j++) {
        RoomInfoByDeliverBean.DataBean.RoomBean cell =
            (RoomInfoByDeliverBean.DataBean.RoomBean) grid.getAdapter().getItem(j);
        if (pkRoom.equals(cell.getPkDoor())) {
          grid.performItemClick(null, j, j);
          settle();
          return (HouseImageActivity) next(house);
        }
      }
    }
    throw new AssertionError("room " + pkRoom + " not listed");
  }

  /** Signs on AutographActivity's pad (offline it keeps the file) and hands its answer back. */
  private static void sign(Activity from) {
    click(from, R.id.iv_signat);
    Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
    Activity autograph = next(from);
    SignaturePad pad = autograph.findViewById(R.id.signature_pad);
    long t = SystemClock.uptimeMillis();
    pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 30, 0));
    pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 50, 0));
    pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 120, 40, 0));
    click(autograph, R.id.tv_commit);
    assertTrue(autograph.isFinishing());
    shadowOf(from).receiveResult(request, 1000, shadowOf(autograph).getResultIntent());
    settle();
  }
}
