/*
 * Walks an offline room from a newly recorded problem, through the sorting screen where the
 * problem is marked as a quick repair, to the upload and the data stored afterwards. It reuses
 * OfflineWorkJobTest's helpers to go offline, open room 3011 and record the problem. The network
 * is then switched on only after a first confirm has been refused. Once the upload screen has
 * handed on and a dialog shows, the room's problems read from the local database carry the
 * server's quick-repair flag.
 */
package com.renlenor.checkhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renlenor.checkhouse.activity.AllListIssuesActivity;
import com.renlenor.checkhouse.activity.HouseImageActivity;
import com.renlenor.checkhouse.activity.UpLoadActivity;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.greendao.TableRoomProblem;

import java.util.List;

import org.junit.Test;

/** Sort a room's offline problems into quick repairs before the upload (batch with quick delivery). */
public class SortBeforeUploadJobTest extends OfflineTestBase {

  @Test
  public void marksNewProblemsAsQuickRepairsAndUploads() throws Exception {
    Activity home = OfflineWorkJobTest.goOffline(R.id.tv_menu1);
    HouseImageActivity room = OfflineWorkJobTest.openRoom(home, R.id.tv_menu1, "3011");
    OfflineWorkJobTest.recordProblem(room, "快修的问题");
    click(room, R.id.tv_upload);
    AllListIssuesActivity sort = (AllListIssuesActivity) next(room);
    RecyclerView rows = laidOut(sort, R.id.recyclerView);
    assertEquals(1, rows.getChildCount());

    click(sort, R.id.tv_repair_issues);
    click(sort, R.id.tv_select);
    // Under the repair tab, selecting is refused until tv_add has marked the row.
    assertTrue(toasted("快修单不能操作"));
    click(sort, R.id.tv_add);
    click(sort, R.id.tv_select);
    assertEquals("1", ((TextView) sort.findViewById(R.id.tv_num)).getText().toString());
    click(sort, R.id.btn_sure);
    // With no network, confirming is refused. After setNetwork(true), the same button goes on to
    // the upload screen.
    assertTrue(toasted("请检查网络是否连接！"));

    setNetwork(true);
    click(sort, R.id.btn_sure);
    Activity upload = next(sort);
    assertTrue(upload instanceof UpLoadActivity);
    // The upload screen starts its follow-up screen by itself, so the test waits for that intent
    // before following it with next.
    settleUntil(() -> org.robolectric.Shadows.shadowOf(upload).peekNextStartedActivity() != null);
    next(upload);
    settleUntil(() -> dialog() != null && dialog().isShowing());
    // downloaded again from the server: the problem is a quick repair there
    List<TableRoomProblem> problems = OfflineWorkJobTest.roomProblems("3011");
    assertEquals(1, problems.size());
    assertEquals("快修的问题", problems.get(0).getDescription());
    assertEquals("1", problems.get(0).getIsQuick());
  }
}
