/*
 * Tests downloading a batch for offline work. The helpers log in, open a batch list from a home
 * menu button, tap the first row's download button and wait until the sync screen shows its result
 * dialog. The success test counts the rooms and problems stored for batch 1001 and the current
 * user, then checks the saved download time and the flag left after the dialog is closed. The
 * failure test stops the backend before the tap and restarts it before tapping the error page, so
 * the retry reaches a server without the old session.
 */
package com.renlenor.checkhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.renlenor.checkhouse.activity.SynchroDataActivity;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.greendao.TableRoomDao;
import com.renlenor.checkhouse.greendao.TableRoomProblemDao;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import org.junit.Test;

/** Download a batch for offline work from the batch list. */
public class SyncDownJobTest extends OfflineTestBase {

  /** Logs in, opens 模拟验房's batch list and taps the first batch's download button. */
  static SynchroDataActivity downloadFirstBatch() {
    // Uses tv_menu0. Other tests pass another menu button to download from that button's batch
    // list.
    return downloadFirstBatch(R.id.tv_menu0);
  }

  /** The same from the batch list that the home button menu opens. */
  static SynchroDataActivity downloadFirstBatch(int menu) {
    Activity home = logIn("eng01", "123456");
    click(home, menu);
    Activity batches = next(home);
    RecyclerView list = laidOut(batches, R.id.recycleView);
    click(list.getChildAt(0).findViewById(R.id.ll_download));
    SynchroDataActivity sync = (SynchroDataActivity) next(batches);
    // The download runs asynchronously. settleUntil keeps running pending work until the result
    // dialog shows, so callers can read the dialog at once.
    settleUntil(() -> dialog() != null && dialog().isShowing());
    return sync;
  }

  @Test
  public void storesTheBatchAndItsDownloadTime() {
    SynchroDataActivity sync = downloadFirstBatch();
    Dialog done = dialog();
    assertEquals("该批次数据已经同步成功", ((TextView) done.findViewById(R.id.tv_tips)).getText().toString());
    String user = SharedPreferencesUtil.getUserId();
    // Rooms and problems are counted per batch and per user, so rows stored for another user would
    // not be counted.
    assertEquals(6, App.getDaoSession().getTableRoomDao().queryBuilder()
        .where(TableRoomDao.Properties.BatchId.eq("1001"), TableRoomDao.Properties.UserId.eq(user)).count());
    assertEquals(4, App.getDaoSession().getTableRoomProblemDao().queryBuilder()
        .where(TableRoomProblemDao.Properties.BatchId.eq("1001"), TableRoomProblemDao.Properties.UserId.eq(user)).count());
    // The download-time key joins the batch id and the user id, as in download_time-1001-<user>.
    assertFalse(SharedPreferencesUtil.getString("download_time-1001-" + user, "").isEmpty());
    click(done.findViewById(R.id.rl_right));
    assertTrue(sync.isFinishing());
    // Closing the dialog finishes the screen and leaves batchID:1001 false. The default of true
    // makes a missing key fail here.
    assertFalse(SharedPreferencesUtil.getBoolean("batchID:1001", true));
  }

  @Test
  public void aDownloadThatFailedWithTheServerDownIsShownAndTappedAgain() {
    Activity home = logIn("eng01", "123456");
    click(home, R.id.tv_menu0);
    Activity batches = next(home);
    RecyclerView list = laidOut(batches, R.id.recycleView);
    // The server stops only after the list has loaded, so only the download request meets it down.
    BackendServer.stop();
    click(list.getChildAt(0).findViewById(R.id.ll_download));
    SynchroDataActivity sync = (SynchroDataActivity) next(batches);
    assertEquals("网络开小差了,请稍后重试...", toast());
    BackendServer.start();
    // The error page is the last page the screen added; its tap reaches the restarted server,
    // which has forgotten the session.
    ViewGroup states = (ViewGroup) ((ViewGroup) sync.findViewById(android.R.id.content)).getChildAt(0);
    // The last child of the content root's first child is taken as the error page, and tapping it
    // retries the download.
    click(states.getChildAt(states.getChildCount() - 1));
    assertEquals("用户信息过期,请重新登录", toast());
  }
}
