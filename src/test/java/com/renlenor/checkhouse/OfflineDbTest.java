/*
 * Writes rooms and room problems straight into the greenDAO tables with DbBaseUtil.InsertListData
 * and reads them back through DbApiUtil's room-list and problem queries. A problem recorded with
 * DbApiUtil.addQuestion is checked to land in the upload queue. The userId preference set before
 * each test decides whose rows the queries return. Preferences are wiped after each test so that
 * no user carries over.
 */
package com.renlenor.checkhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.bean.CurrentTaskBean;
import com.renlenor.checkhouse.bean.FloorAndRoomInfoRoomBean;
import com.renlenor.checkhouse.greendao.TableBatchOperate;
import com.renlenor.checkhouse.greendao.TableRoom;
import com.renlenor.checkhouse.greendao.TableRoomProblem;
import com.renlenor.checkhouse.greendao.TableUploadQuestion;
import com.renlenor.checkhouse.utils.DbApiUtil;
import com.renlenor.checkhouse.utils.DbBaseUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline database on Robolectric's SQLite, through DbBaseUtil and DbApiUtil as the app calls them. */
@RunWith(RobolectricTestRunner.class)
public class OfflineDbTest {

  private final DbBaseUtil db = new DbBaseUtil();
  private final DbApiUtil api = new DbApiUtil();

  @Before
  public void asUser() {
    // The queries read this id, so rows stored under another user stay hidden.
    SharedPreferencesUtil.putString("userId", "9001");
  }

  @After
  public void clearPreferences() {
    // commit() writes synchronously, so the next test starts from empty preferences.
    SharedPreferencesUtil.getSharedPreferences(App.mContext).edit().clear().commit();
  }

  /** A room as SynchroDataActivity.insertRoomTable stores it. */
  private static TableRoom room(String user, String pkRoom, String building, String apartment, int floor, String status) {
    TableRoom room = new TableRoom();
    room.setRoomId(pkRoom);
    room.setBatchId("1001");
    room.setBuildingId(building);
    room.setApartment(apartment);
    room.setFloorCode(floor);
    // The room number is the key without its first character, e.g. r101 gives 101.
    room.setRoomNum(pkRoom.substring(1));
    room.setInspectStatus(status);
    room.setUserId(user);
    // The row id joins batch, room and user, so the same room stored for two users gives two rows.
    room.setId("1001-" + pkRoom + "-" + user);
    return room;
  }

  private static TableRoomProblem problem(String user, String id, String pkRoom, String status) {
    TableRoomProblem problem = new TableRoomProblem();
    // The user suffix keeps a problem id distinct per user, as with 70001-9001.
    problem.setId(id + "-" + user);
    problem.setPkRoom(pkRoom);
    problem.setBatchId("1001");
    problem.setStatus(status);
    problem.setUserId(user);
    return problem;
  }

  private List<String> rooms(String building, String apartment, String inspectStatus) {
    Map<String, String> filter = new HashMap<>();
    filter.put("pk_building", building);
    filter.put("batch_id", "1001");
    filter.put("apartment", apartment);
    filter.put("inspect_status", inspectStatus);
    List<String> out = new ArrayList<>();
    for (FloorAndRoomInfoRoomBean.DataBean floor : api.getFloorAndRoomInfo(filter)) {
      for (FloorAndRoomInfoRoomBean.DataBean.RoomBean r : floor.getRoom()) {
        // Each entry is the floor code and room key, e.g. 2:r201, so one assertion checks both the
        // floor grouping and the order.
        out.add(floor.getFloorCode() + ":" + r.getPkDoor());
      }
    }
    return out;
  }

  private List<String> problems(String pkRoom, String status) {
    HashMap<String, String> query = new HashMap<>();
    query.put("batchId", "1001");
    query.put("pkRoom", pkRoom);
    query.put("status", status);
    List<String> out = new ArrayList<>();
    CurrentTaskBean bean = api.getCurrentTaskByRoomId(query);
    // A null data list is read as no problems.
    if (bean.getData() != null) {
      for (CurrentTaskBean.DataBean p : bean.getData()) {
        out.add(p.getId() + "|" + p.getCategoryName());
      }
    }
    return out;
  }

  @Test
  public void storedBatchIsReadBackByTheRoomListFilters() {
    List<Object> rooms = new ArrayList<>();
    rooms.add(room("9001", "r101", "201", "1", 1, "1"));
    rooms.add(room("9001", "r201", "201", "1", 2, "2"));
    rooms.add(room("9001", "r202", "201", "1", 2, "3"));
    rooms.add(room("9001", "r102", "201", "2", 1, "1"));
    rooms.add(room("9001", "r111", "202", "1", 1, "1"));
    rooms.add(room("9002", "r103", "201", "1", 1, "1"));
    assertTrue(db.InsertListData(3, rooms));
    List<Object> problems = new ArrayList<>();
    problems.add(problem("9001", "70001", "r101", "1"));
    problems.add(problem("9001", "70002", "r101", "2"));
    problems.add(problem("9002", "70003", "r101", "1"));
    assertTrue(db.InsertListData(104, problems));

    // Status 0 lists every room of building 201, apartment 1 for user 9001: r101, r201 and r202.
    // r102 (apartment 2), r111 (building 202) and r103 (user 9002) drop out.
    assertEquals(List.of("1:r101", "2:r201", "2:r202"), rooms("201", "1", "0"));
    assertEquals(List.of("1:r101"), rooms("201", "1", "1"));
    assertEquals(List.of("2:r202"), rooms("201", "1", "3"));
    // Status -1 returns r201 and r202, the rooms stored with status 2 and 3, and leaves out r101
    // with status 1.
    assertEquals(List.of("2:r201", "2:r202"), rooms("201", "1", "-1"));
    assertEquals(List.of("1:r102"), rooms("201", "2", "0"));
    assertEquals(List.of("1:r111"), rooms("202", "1", "0"));
    // Of the two status-1 problems on r101, only 70001 belongs to 9001.
    assertEquals(1, problems("r101", "1").size());

    // the other user's rows only for the other user
    SharedPreferencesUtil.putString("userId", "9002");
    assertEquals(List.of("1:r103"), rooms("201", "1", "0"));
    // Now only 70003 matches, the 9002 row.
    assertEquals(1, problems("r101", "1").size());
  }

  @Test
  public void problemRecordedOfflineIsQueuedForUpload() {
    // Nothing is queued for batch 1001 before the problem is recorded.
    assertFalse(db.Is_NeedUpLoad("1001"));
    Map<String, Object> question = new HashMap<>();
    question.put("pkRoom", "3002");
    question.put("batchId", "1001");
    question.put("roomPositionName", "客厅");
    question.put("roomPositionId", "1");
    question.put("roomName", "客厅");
    question.put("positionId", "11");
    question.put("positionName", "墙面");
    question.put("questionId", "111");
    question.put("questionDesc", "空鼓-墙面空鼓面积超过0.04平方米");
    question.put("supplierId", "501");
    question.put("supplierName", "建安土建公司");
    question.put("managerId", "9101");
    question.put("manager", "李工");
    question.put("note", "离线记录");
    question.put("questionType", "1");
    question.put("partList", new ArrayList<String>());
    question.put("recordList", new ArrayList<String>());
    question.put("isQuick", "-1");
    question.put("userName", "张工");
    question.put("focusTime", "7");
    // One call writes an upload-queue row, a batch operation row with status 1, and a problem that
    // the status-1 query on the room returns.
    api.addQuestion(question);

    List<TableUploadQuestion> queued = App.getDaoSession().getTableUploadQuestionDao().loadAll();
    assertEquals(1, queued.size());
    assertEquals("3002", queued.get(0).getRoomId());
    assertEquals("离线记录", queued.get(0).getNote());
    List<TableBatchOperate> operates = App.getDaoSession().getTableBatchOperateDao().loadAll();
    assertEquals(1, operates.size());
    assertEquals("1", operates.get(0).getBatchStatus());
    assertEquals(1, problems("3002", "1").size());
    assertTrue(problems("3002", "1").get(0).endsWith("|空鼓-墙面空鼓面积超过0.04平方米"));
    assertTrue(db.Is_NeedUpLoad("1001"));

    // Deleting the batch's upload data makes Is_NeedUpLoad false again.
    db.deleteUploadData("1001");
    assertFalse(db.Is_NeedUpLoad("1001"));
  }
}
