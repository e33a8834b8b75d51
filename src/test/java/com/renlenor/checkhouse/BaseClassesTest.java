/*
 * Drives the app's screens under Robolectric to check behaviour the shared base classes supply,
 * logging in as eng01 first and then reading views, shared preferences, started intents and the
 * greenDAO database. Each scenario starts from the home activity that logIn returns and reaches
 * later screens through next, so the order of taps matters. The private helpers find a fragment by
 * class, tap a RecyclerView row, count the visible children of a view group and read private
 * fields by reflection.
 */
package com.renlenor.checkhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kingja.loadsir.core.LoadLayout;
import com.renlenor.checkhouse.activity.BatchActivity;
import com.renlenor.checkhouse.activity.CheckIssuesListActivity;
import com.renlenor.checkhouse.activity.CheckNewIssuesActivity;
import com.renlenor.checkhouse.activity.HouseActivity;
import com.renlenor.checkhouse.activity.LoginActivity;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.fragment.MineFragment;
import com.renlenor.checkhouse.fragment.WorkFragment;
import com.renlenor.checkhouse.fragment.WorkFragment1;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.lang.reflect.Field;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules of the base classes the screens rest on, each through a screen that uses it:
 * BaseRvAdapter's row click and data reset, BaseActivity/BaseFragment's LoadSir states,
 * BaseTabFragment's rootView, AppManager.finishAllActivity on an expired login; and the tables
 * App.initDb creates.
 */
public class BaseClassesTest extends AppTestBase {

  /** Batch list → house list (CheckBatchAdapter), building → apartments (BuildingListAdapter, ApartmentListAdapter). */
  @Test
  public void rowClickHandsItsItemAndResetRedrawsTheList() throws Exception {
    FragmentActivity home = (FragmentActivity) logIn("eng01", "123456");
    // The check is opened through the fragment's own method rather than by a tap, and the batch
    // screen it starts is then taken with next.
    fragment(home, WorkFragment1.class).openCheck("101");
    BatchActivity batch = (BatchActivity) next(home);
    RecyclerView batches = batch.findViewById(R.id.recycleView);
    assertTrue(batches.getAdapter().getItemCount() > 0);
    click(batches.getChildAt(0));
    // peekNextStartedActivity leaves the started intent in Robolectric's queue, unlike
    // getNextStartedActivity; the row click must both put the batch id in the extra and store it
    // in SharedPreferences.
    Intent open = shadowOf(batch).peekNextStartedActivity();
    assertEquals(HouseActivity.class.getName(), open.getComponent().getClassName());
    assertEquals("1001", open.getStringExtra("batchId"));
    assertEquals("1001", SharedPreferencesUtil.getString("batchId", ""));

    HouseActivity house = (HouseActivity) next(batch);
    TextView building = house.findViewById(R.id.tv_building);
    assertEquals("1栋/1单元", building.getText().toString());
    click(house, R.id.rl_building);
    // Both lists are private fields of HouseActivity, so they are read by reflection after
    // rl_building has opened the chooser.
    RecyclerView buildings = field(house, "mBuildingList");
    RecyclerView apartments = field(house, "mApartmentList");
    RecyclerView.Adapter<?> apartmentAdapter = apartments.getAdapter();
    // A one-element array lets the anonymous observer set a flag the test reads afterwards,
    // because a captured local must be effectively final.
    final boolean[] redrawn = {false};
    apartmentAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        redrawn[0] = true;
      }
    });
    // The base AdapterDataObserver leaves its ranged callbacks empty, so the flag is set only by a
    // full notifyDataSetChanged on the apartment adapter.
    clickRow(buildings, 0);
    assertTrue(redrawn[0]);
    assertEquals("201", SharedPreferencesUtil.getString("building", ""));
    assertEquals(2, apartmentAdapter.getItemCount());

    // The header TextView fetched before the taps is read again, so it must be updated in place to
    // show the new unit.
    clickRow(apartments, 1);
    assertEquals("1栋/2单元", building.getText().toString());
    assertEquals("2单元", SharedPreferencesUtil.getString("apartment", ""));
  }

  /**
   * BaseActivity wraps its content in LoadSir and ends on success; BaseFragment returns the LoadSir
   * layout, BaseTabFragment its own rootView; a callback view's tap reaches onNetReload.
   */
  @Test
  public void loadSirStatesAndTabRootView() {
    FragmentActivity home = (FragmentActivity) logIn("eng01", "123456");
    ViewGroup content = home.findViewById(android.R.id.content);
    // LoadSir places a LoadLayout as the only child of android.R.id.content; after a successful
    // load only the success layout, which holds fl_home_content, is visible.
    LoadLayout wrapper = (LoadLayout) content.getChildAt(0);
    assertEquals(View.VISIBLE, wrapper.findViewById(R.id.fl_home_content).getVisibility());
    assertEquals(1, visibleChildren(wrapper));

    // MineFragment's root view is the LoadLayout itself, and its child 0 is the success content.
    View mine = fragment(home, MineFragment.class).getView();
    assertTrue(mine instanceof LoadLayout);
    assertEquals(View.VISIBLE, ((LoadLayout) mine).getChildAt(0).getVisibility());

    WorkFragment work = fragment(home, WorkFragment.class);
    assertFalse(work.getView() instanceof LoadLayout);
    assertEquals(View.VISIBLE, work.getView().findViewById(R.id.webView).getVisibility());
    assertEquals(View.GONE, work.getView().findViewById(R.id.ll_offline_view).getVisibility());

    // A room without problems: CurrentTaskFragment shows EmptyCallback; its tap adds a problem.
    SharedPreferencesUtil.putInteger("isQuestion", 0);
    // CheckIssuesListActivity reads these extras from its intent; the roomId is later carried into
    // the add-problem screen's intent.
    Bundle extras = new Bundle();
    extras.putString("whereFrom", "0");
    extras.putString("roomId", "3002");
    extras.putString("batchId", "1001");
    extras.putString("batchQuestionId", "1");
    CheckIssuesListActivity list = start(CheckIssuesListActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), CheckIssuesListActivity.class).putExtras(extras));
    LoadLayout states = (LoadLayout) list.getSupportFragmentManager().getFragments().get(0).getView();
    assertEquals(1, visibleChildren(states));
    View empty = states.findViewById(R.id.tv_add);
    assertNotNull(empty);
    // The empty callback's root is the parent of tv_add, and the tap goes to that root; child 0,
    // the success layout, stays GONE while the empty state shows.
    View emptyState = (View) empty.getParent();
    assertEquals(View.VISIBLE, emptyState.getVisibility());
    assertEquals(View.GONE, states.getChildAt(0).getVisibility());
    click(emptyState);
    Intent add = shadowOf(list).getNextStartedActivity();
    assertEquals(CheckNewIssuesActivity.class.getName(), add.getComponent().getClassName());
    assertEquals("3002", add.getStringExtra("roomId"));
    assertTrue(list.isFinishing());
  }

  /** An expired token on the batch list: login screen, every open screen finished. */
  @Test
  public void expiredLoginFinishesEveryScreen() {
    FragmentActivity home = (FragmentActivity) logIn("eng01", "123456");
    SharedPreferencesUtil.putString("userToken", "stale");
    fragment(home, WorkFragment1.class).openCheck("101");
    Activity batch = next(home);
    assertEquals("用户信息过期,请重新登录", toast());
    // The default "x" tells apart a token set to the empty string from a removed key, which would
    // return "x" and fail.
    assertEquals("", SharedPreferencesUtil.getString("userToken", "x"));
    assertEquals(LoginActivity.class.getName(),
        shadowOf(batch).getNextStartedActivity().getComponent().getClassName());
    assertTrue(batch.isFinishing());
    // The home screen finishing too, not only the screen that got the error, shows every open
    // activity was closed.
    assertTrue(home.isFinishing());
  }

  /** App.initDb (run as the app starts) creates the table of every DAO of the session. */
  @Test
  public void initDbCreatesEveryTable() {
    int daos = 0;
    for (AbstractDao<?, ?> dao : App.getDaoSession().getAllDaos()) {
      // For each DAO the session holds, sqlite_master must list a table of that name; the name is
      // also the assertion message, so a missing table names itself.
      Cursor c = App.getDaoSession().getDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?",
          new String[] {dao.getTablename()});
      try {
        assertTrue(dao.getTablename(), c.moveToFirst());
      } finally {
        // Closing in finally releases the cursor even when the assertion fails partway through the
        // loop.
        c.close();
      }
      daos++;
    }
    // The count keeps an empty DAO list from passing the loop with nothing checked.
    assertTrue(daos > 40);
  }

  /**
   * Returns the first attached fragment of the class and fails the test when there is none, rather
   * than returning null.
   */
  private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) {
        return type.cast(f);
      }
    }
    throw new AssertionError("no " + type.getSimpleName());
  }

  private static void clickRow(RecyclerView list, int position) {
    click(row(list, position));
  }

  /**
   * Counts only direct children that are VISIBLE; GONE and INVISIBLE both count as hidden, so a
   * LoadLayout showing one state gives 1.
   */
  private static int visibleChildren(ViewGroup group) {
    int n = 0;
    for (int i = 0; i < group.getChildCount(); i++) {
      n += group.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
    }
    return n;
  }

  @SuppressWarnings("unchecked")
  private static <T> T field(Object target, String name) throws Exception {
    Field f = target.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return (T) f.get(target);
  }
}
