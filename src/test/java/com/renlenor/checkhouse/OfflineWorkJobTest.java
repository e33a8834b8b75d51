/*
 * Drives the app under Robolectric through working on a downloaded batch with the network off and
 * then uploading what was done. goOffline downloads the batch, switches the app offline from the
 * mine tab and cuts the network; openRoom walks from the home tab to one room's floor plan;
 * recordProblem fills and commits the new-problem form through its pickers. The tests check each
 * step on screen and in the greenDAO tables that App.getDaoSession() exposes, where offline work
 * waits in upload queues. Every helper except the database queries expects the home activity that
 * goOffline returns, so goOffline must run first.
 */
package com.renlenor.checkhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renlenor.checkhouse.activity.BatchActivity;
import com.renlenor.checkhouse.activity.HouseActivity;
import com.renlenor.checkhouse.activity.HouseImageActivity;
import com.renlenor.checkhouse.activity.SynchroDataActivity;
import com.renlenor.checkhouse.activity.UpLoadActivity;
import com.renlenor.checkhouse.bean.FloorAndRoomInfoRoomBean.DataBean.RoomBean;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.greendao.TableFollowUp;
import com.renlenor.checkhouse.greendao.TablePhotoDao;
import com.renlenor.checkhouse.greendao.TableProblemRouter;
import com.renlenor.checkhouse.greendao.TableProblemRouterDao;
import com.renlenor.checkhouse.greendao.TableRoom;
import com.renlenor.checkhouse.greendao.TableRoomDao;
import com.renlenor.checkhouse.greendao.TableRoomProblem;
import com.renlenor.checkhouse.greendao.TableRoomProblemDao;
import com.renlenor.checkhouse.greendao.TableUploadQuestion;
import com.renlenor.checkhouse.utils.DbBaseUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.util.List;

import org.junit.Test;

/** Working offline on a downloaded batch, then uploading it. */
public class OfflineWorkJobTest extends OfflineTestBase {

  /** Downloads batch 1001, then the base data, which switches the app offline; returns home. */
  static Activity goOffline() {
    // Uses the first home menu, whose first batch is 1001 in the tests below.
    return goOffline(R.id.tv_menu0);
  }

  /** The same for the first batch of the list that the home button menu opens. */
  static Activity goOffline(int menu) {
    // downloadFirstBatch leaves a dialog open, and its right button confirms it before the next
    // login.
    SyncDownJobTest.downloadFirstBatch(menu);
    click(dialog().findViewById(R.id.rl_right));
    Activity home = logIn("eng01", "123456");
    click(home, R.id.tv_tab_mine);
    // The toggle starts the base-data screen, which next(home) brings up; only after it has run is
    // the offline flag expected to be set.
    click(home, R.id.toggle);
    next(home);
    assertTrue(SharedPreferencesUtil.getBoolean("IsOffline", false));
    // The network goes off only now, because the base data is downloaded while it is still on.
    setNetwork(false);
    return home;
  }

  /** From home: 模拟验房, the first batch, then the room pkRoom on the batch's room list. */
  static HouseImageActivity openRoom(Activity home, String pkRoom) {
    return openRoom(home, R.id.tv_menu0, pkRoom);
  }

  /**
   * Starts from the index tab, so it works from whichever tab home was left on. It always takes
   * the first batch row and then scans every floor and every cell of each floor's grid for the
   * room whose getPkDoor() equals pkRoom. The loop does not break, so each matching cell is
   * clicked.
   */
  static HouseImageActivity openRoom(Activity home, int menu, String pkRoom) {
    click(home, R.id.tv_tab_index);
    click(home, menu);
    BatchActivity batches = (BatchActivity) next(home);
    RecyclerView rows = laidOut(batches, R.id.recycleView);
    click(rows.getChildAt(0));
    HouseActivity house = (HouseActivity) next(batches);
    RecyclerView floors = laidOut(house, R.id.recyclerView);
    for (int f = 0; f < floors.getChildCount(); f++) {
      AdapterView<?> grid = floors.getChildAt(f).findViewById(R.id.gridView);
      for (int i = 0; i < grid.getCount(); i++) {
        if (pkRoom.equals(((RoomBean) grid.getItemAtPosition(i)).getPkDoor())) {
          // The cell's position is also passed as its item id.
          grid.performItemClick(grid.getChildAt(i), i, i);
          settle();
        }
      }
    }
    // Brings up the screen that the room click started, which is expected to be the room's floor
    // plan.
    return (HouseImageActivity) next(house);
  }

  /** Opens a picker from the new-problem form and taps its first tag. */
  static void pickTag(Activity form, int field) {
    // The picker is the activity the field's click started, and only its first laid-out tag row is
    // tapped.
    click(form, field);
    Activity picker = next(form);
    RecyclerView tags = laidOut(picker, R.id.rv_house_data);
    click(tags.getChildAt(0));
  }

  /** Fills the new-problem form with the first choice of each picker and commits it. */
  static void recordProblem(HouseImageActivity room, String note) throws Exception {
    recordProblem(room, note, 0);
  }

  /**
   * The steps follow the form's own order: room first, then part, problem and description. The
   * part picker is a grid inside the first row of its list. The responsible unit is accepted from
   * its dialog as preselected. Photos are picked only when photos is above zero, and the commit
   * goes through its confirm dialog.
   */
  static void recordProblem(HouseImageActivity room, String note, int photos) throws Exception {
    click(room, R.id.iv_add);
    Activity form = next(room);
    pickTag(form, R.id.tv_house);
    click(form, R.id.tv_part);
    Activity parts = next(form);
    RecyclerView rows = laidOut(parts, R.id.recyclerView);
    AdapterView<?> grid = rows.getChildAt(0).findViewById(R.id.gridView);
    grid.performItemClick(grid.getChildAt(0), 0, 0);
    settle();
    pickTag(form, R.id.tv_issues);
    pickTag(form, R.id.tv_issuesDes);
    click(form, R.id.tv_units);
    click(dialog().findViewById(R.id.tv_qd));
    type(form, R.id.tv_des, note);
    if (photos > 0) {
      ProblemJobsTest.pickPhotos(form, photos);
    }
    click(form, R.id.btn_commit);
    click(dialog().findViewById(R.id.rl_right));
  }

  /** Opens the problem whose row in the room's problem list starts with this text. */
  static Activity openProblem(Activity problems, String title) {
    // Only rows that are laid out are checked. The loop does not break, so each row whose text
    // starts with title is clicked; next then brings up the route screen that was started.
    RecyclerView rows = laidOut(problems, R.id.recycleView);
    for (int i = 0; i < rows.getChildCount(); i++) {
      View row = rows.getChildAt(i);
      if (((TextView) row.findViewById(R.id.tv_issuess)).getText().toString().startsWith(title)) {
        click(row);
      }
    }
    return next(problems);
  }

  /** The notes of a problem's downloaded routes. */
  static List<String> routeNotes(String questionId) {
    List<String> notes = new java.util.ArrayList<>();
    // Matches by prefix and skips routes with a null question id, so "70002" takes every route
    // whose question id starts with those digits.
    for (TableProblemRouter r : App.getDaoSession().getTableProblemRouterDao().loadAll()) {
      if (r.getQuestionId() != null && r.getQuestionId().startsWith(questionId)) {
        notes.add(r.getQuestionDescrition());
      }
    }
    return notes;
  }

  /** The notes of the downloaded follow-ups (a follow-up hangs under a problem's route). */
  static List<String> followUpNotes() {
    List<String> notes = new java.util.ArrayList<>();
    // Takes every follow-up in the table, whatever problem or route it belongs to.
    for (TableFollowUp f : App.getDaoSession().getTableFollowUpDao().loadAll()) {
      notes.add(f.getNote());
    }
    return notes;
  }

  static TableRoom room(String pkRoom) {
    // greenDAO's unique() gives null when no room matches and throws when more than one does.
    return App.getDaoSession().getTableRoomDao().queryBuilder()
        .where(TableRoomDao.Properties.RoomId.eq(pkRoom)).unique();
  }

  static List<TableRoomProblem> roomProblems(String pkRoom) {
    return App.getDaoSession().getTableRoomProblemDao().queryBuilder()
        .where(TableRoomProblemDao.Properties.PkRoom.eq(pkRoom)).list();
  }

  @Test
  public void recordsAProblemOfflineAndUploadsIt() throws Exception {
    Activity home = goOffline();
    HouseImageActivity room = openRoom(home, "3002");
    // a room with nothing recorded: the upload screen refuses and closes
    setNetwork(true);
    click(room, R.id.tv_upload);
    Activity upload = next(room);
    assertTrue(upload instanceof UpLoadActivity);
    assertTrue(toasted("没有数据可上传！"));
    assertTrue(upload.isFinishing());
    setNetwork(false);

    DbBaseUtil db = new DbBaseUtil();
    // Before anything is recorded, batch 1001 has nothing waiting to upload.
    assertFalse(db.Is_NeedUpLoad("1001"));
    recordProblem(room, "离线记录的问题");
    List<TableUploadQuestion> queued = App.getDaoSession().getTableUploadQuestionDao().loadAll();
    assertEquals(1, queued.size());
    assertEquals("3002", queued.get(0).getRoomId());
    assertTrue(db.Is_NeedUpLoad("1001"));
    List<TableRoomProblem> local = roomProblems("3002");
    assertEquals(1, local.size());
    // The id of a problem recorded offline contains 年; after the upload the same problem is
    // checked to have an id without it.
    assertTrue(local.get(0).getId().contains("年"));
    assertEquals("离线记录的问题", local.get(0).getDescription());
    // the room's problem list reads it from the database
    click(room, R.id.tv_issuess);
    Activity list = next(room);
    RecyclerView rows = laidOut(list, R.id.recycleView);
    assertEquals(1, rows.getChildCount());
    assertEquals("客厅/墙面/空鼓/墙面空鼓面积超过0.04平方米",
        ((TextView) rows.getChildAt(0).findViewById(R.id.tv_issuess)).getText().toString());
    assertTrue(firstRowTime(list).startsWith(day(0)));

    // without a network the room's upload is refused
    click(room, R.id.tv_upload);
    // The network is still off, so the refusal now comes from the network check rather than from
    // missing data.
    assertTrue(toasted("请检查网络是否连接！"));

    // follow up an open problem of another room offline
    HouseImageActivity first = openRoom(home, "3001");
    click(first, R.id.tv_issuess);
    Activity problems = next(first);
    Activity route = openProblem(problems, "客厅/墙面/空鼓");
    click(route, R.id.tv_follow);
    type(route, R.id.edt_input, "离线跟进");
    click(route, R.id.tv_commit);
    click(dialog().findViewById(R.id.rl_right));
    assertTrue(toasted("跟进成功"));
    // and send a rectified one back for rework
    route = openProblem(problems, "卫生间");
    ProblemJobsTest.pickRework(route);
    type(route, R.id.edt_input, "离线返工");
    click(route, R.id.tv_commit);
    click(dialog().findViewById(R.id.rl_right));
    assertTrue(toasted("返工成功"));

    // end the task of an empty room offline
    HouseImageActivity empty = openRoom(home, "3004");
    click(empty, R.id.iv_end);
    click(dialog().findViewById(R.id.rl_right));
    assertTrue(toasted("任务关闭成功"));
    assertEquals("5", room("3004").getInspectStatus());
    assertEquals(1, App.getDaoSession().getTableUploadCloseDao().count());

    // After the upload and the fresh download, both queues are empty and the batch no longer needs
    // uploading, while the offline work is still present in the downloaded data.
    uploadBatch(home, R.id.tv_menu0);
    // downloaded again: the problem now carries the server's id
    local = roomProblems("3002");
    assertEquals(1, local.size());
    assertFalse(local.get(0).getId().contains("年"));
    assertEquals("离线记录的问题", local.get(0).getDescription());
    assertTrue(followUpNotes().contains("离线跟进"));
    assertTrue(routeNotes("70002").contains("离线返工"));
    assertEquals("5", room("3004").getInspectStatus());
    assertEquals(0, App.getDaoSession().getTableUploadCloseDao().count());
    assertEquals(0, App.getDaoSession().getTableUploadQuestionDao().count());
    assertFalse(db.Is_NeedUpLoad("1001"));
    // the downloaded problem still shows the day it was recorded
    HouseImageActivity again = openRoom(home, "3002");
    click(again, R.id.tv_issuess);
    assertTrue(firstRowTime(next(again)).startsWith(day(0)));
  }

  @Test
  public void uploadsARoomAfterAnOfflineEditOfADownloadedProblem() {
    Activity home = goOffline();
    HouseImageActivity room = openRoom(home, "3001");
    click(room, R.id.tv_issuess);
    Activity route = openProblem(next(room), "客厅/墙面/空鼓");
    click(route, R.id.tv_edit);
    Activity form = next(route);
    type(form, R.id.tv_des, "离线修改的描述");
    click(form, R.id.btn_commit);
    click(dialog().findViewById(R.id.rl_right));
    assertTrue(toasted("修改成功"));

    // The edit was made offline, so the room's upload needs the network back on.
    setNetwork(true);
    click(room, R.id.tv_upload);
    Activity upload = next(room);
    // settleUntil waits for the upload screen to finish instead of using settle.
    settleUntil(upload::isFinishing);
    assertEquals("同步成功！", ProblemJobsTest.text(upload, R.id.tv_tips));
    assertTrue(next(upload) instanceof SynchroDataActivity);
  }

  @Test
  public void keepsEveryPhotoOfAProblemRecordedOffline() throws Exception {
    Activity home = goOffline();
    HouseImageActivity room = openRoom(home, "3002");
    recordProblem(room, "八张照片的问题", 8);

    // The new problem is the only one recorded for room 3002, so its id belongs to the problem
    // just committed.
    String question = roomProblems("3002").get(0).getId();
    assertEquals(8, App.getDaoSession().getTablePhotoDao().queryBuilder()
        .where(TablePhotoDao.Properties.QuestionId.eq(question)).count());
    // The route with QuestionRoute "1" is taken as the problem's first route; all eight photos
    // must be linked both to the problem and to that route.
    TableProblemRouter first = App.getDaoSession().getTableProblemRouterDao().queryBuilder()
        .where(TableProblemRouterDao.Properties.QuestionId.eq(question),
            TableProblemRouterDao.Properties.QuestionRoute.eq("1")).unique();
    assertEquals(8, App.getDaoSession().getTablePhotoDao().queryBuilder()
        .where(TablePhotoDao.Properties.RouteId.eq(first.getId())).count());
  }

  /** The time the first row of a problem list shows. */
  static String firstRowTime(Activity list) {
    // Reads the time of the first laid-out row. ProblemJobsTest calls this too, to compare a fresh
    // problem's time with day(0).
    return ((TextView) laidOut(list, R.id.recycleView).getChildAt(0).findViewById(R.id.tv_time)).getText().toString();
  }
}
