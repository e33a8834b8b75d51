/*
 * Drives the Mine tab's toggle. When online, it opens DownLoadBaseDataActivity, which finishes
 * once the base-data tables are filled and the IsOffline preference is set. When offline, the
 * toggle succeeds only if those tables already hold rows; otherwise it shows a toast and leaves
 * IsOffline false.
 */
package com.renlenor.checkhouse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renlenor.checkhouse.activity.DownLoadBaseDataActivity;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import org.junit.Test;

/** Mine's offline toggle downloads the base data and switches the app offline. */
public class OfflineBaseDataJobTest extends OfflineTestBase {

  @Test
  public void togglesOfflineAfterDownloadingBaseData() {
    Activity home = logIn("eng01", "123456");
    click(home, R.id.tv_tab_mine);
    click(home, R.id.toggle);
    Activity download = next(home);
    assertTrue(download instanceof DownLoadBaseDataActivity);
    // The download screen has already finished here, so the tables checked below are written.
    assertTrue(download.isFinishing());
    assertTrue(SharedPreferencesUtil.getBoolean("IsOffline", false));
    assertTrue(App.getDaoSession().getTableBaseSupplierDataDao().count() > 0);
    assertTrue(App.getDaoSession().getTableBasePositionDataDao().count() > 0);
    assertTrue(App.getDaoSession().getTableBaseQuesitionDataDao().count() > 0);
    assertTrue(App.getDaoSession().getTableBaseSupplierToQuesitionDao().count() > 0);
    assertTrue(App.getDaoSession().getTableBaseDataPositionToQuestionDao().count() > 0);

    // off again, then on without a network: the cached base data is enough
    click(home, R.id.toggle);
    // The default is true here, so false proves the toggle wrote false rather than leaving the key
    // absent.
    assertFalse(SharedPreferencesUtil.getBoolean("IsOffline", true));
    setNetwork(false);
    click(home, R.id.toggle);
    assertTrue(SharedPreferencesUtil.getBoolean("IsOffline", false));
  }

  @Test
  public void offlineWithoutBaseDataIsRefused() {
    Activity home = logIn("eng01", "123456");
    // The network is cut before the first toggle, so nothing has been downloaded and the
    // cached-data check fails.
    setNetwork(false);
    click(home, R.id.tv_tab_mine);
    click(home, R.id.toggle);
    assertTrue(toasted("检测到你未下载基础数据，请打开网络连接进行下载！"));
    assertFalse(SharedPreferencesUtil.getBoolean("IsOffline", false));
  }
}
