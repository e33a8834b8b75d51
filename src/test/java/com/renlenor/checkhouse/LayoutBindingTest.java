/*
 * Inflates each XML file found under src/main/res/layout in the app theme, then inflates six row
 * layouts with the bare application context. After that, each listed ButterKnife binding class is
 * built against a target created without a constructor and the layout that target uses. Failures
 * from all three passes are collected into one list instead of stopping at the first. The single
 * test then fails once, with every failure on its own line.
 */
package com.renlenor.checkhouse;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout of src/main/res/layout (each one the code names) inflates in the app's theme, and
 * each layout that a screen, holder or dialog binds is bound through its *_ViewBinding class:
 * ButterKnife's Utils fail on a missing id or a view of another type.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

  /** Binding class (under com.renlenor.checkhouse.) and the layout its target inflates. */
  private static final Object[][] BINDINGS = {
      {"activity.AbortActivity", R.layout.activity_abort},
      {"activity.AllHouseDataActivity", R.layout.activity_all_house_data},
      {"activity.AllListIssuesActivity", R.layout.activity_all_list_issues},
      {"activity.AllSupplierActivity", R.layout.activity_all_supplier},
      {"activity.AutographActivity", R.layout.activity_autograph},
      {"activity.BatchActivity", R.layout.activity_batch_list},
      {"activity.BusinessActivity", R.layout.activity_business},
      {"activity.CheckIssuesListActivity", R.layout.activity_check_issues_list},
      {"activity.CheckNewIssuesActivity", R.layout.activity_check_new_issues},
      {"activity.CheckPhotoActivity", R.layout.activity_check_photo},
      {"activity.CloudDeliverActivity", R.layout.activity_web_view},
      {"activity.DeliveryChooseActivity", R.layout.activity_delivery_choose},
      {"activity.DeliveryHouseActivity", R.layout.activity_house},
      {"activity.DownLoadBaseDataActivity", R.layout.activity_offline_ache},
      {"activity.HomeActivity", R.layout.activity_home},
      {"activity.HouseActivity", R.layout.activity_house},
      {"activity.HouseImageActivity", R.layout.activity_house_image},
      {"activity.LoginActivity", R.layout.activity_login},
      {"activity.PersonActivity", R.layout.activity_person},
      {"activity.ProblemRouteActivity", R.layout.activity_problem_route_new},
      {"activity.RecordActivity", R.layout.activity_record},
      {"activity.ResetPasswordActivity", R.layout.activity_resetpassword},
      {"activity.RoomDeliveryActivity", R.layout.activity_room_delivery},
      {"activity.RoomDeliveryRecordActivity", R.layout.activity_room_delivery_record},
      {"activity.RoomPositionActivity", R.layout.activity_room_position},
      {"activity.RoomPositionFourActivity", R.layout.activity_all_house_data},
      {"activity.RoomPositionThreeActivity", R.layout.activity_all_house_data},
      {"activity.SettingActivity", R.layout.activity_setting},
      {"activity.SettingActivity2", R.layout.activity_setting2},
      {"activity.SettingMenuActivity", R.layout.activity_setting_menu},
      {"activity.ShowH5Activity", R.layout.activity_web_view},
      {"activity.SignCertificationActivity", R.layout.activity_sign_certification},
      {"activity.SynchroDataActivity", R.layout.activity_offline_ache},
      {"activity.UpLoadActivity", R.layout.activity_offline_ache},
      {"activity.WebViewActivity", R.layout.activity_web_view},
      {"adapter.AllListIssuesAdapter$IssuesViewHolder", R.layout.item_all_list_issues},
      {"adapter.AllProjectNameListAdapter$ProjectNameViewHolder", R.layout.item_left_project},
      {"adapter.ApartmentListAdapter$ViewHolder", R.layout.item_floor_child},
      {"adapter.BuildingListAdapter$ViewHolder", R.layout.item_floor_group},
      {"adapter.BusinessListAdapter$BusinessViewHolder", R.layout.item_index_list},
      {"adapter.CheckAllHouseAdapter$ViewHolder", R.layout.house_item},
      {"adapter.CheckBatchAdapter$ViewHolder", R.layout.batch_item},
      {"adapter.ContactsAdapter$ContactsViewHolder", R.layout.item_contacts},
      {"adapter.DeliveryHouseAdapter$ViewHolder", R.layout.house_item},
      {"adapter.PartListAdapter$ViewHolder", R.layout.item_part_list},
      {"adapter.ProblemRouteAdapter$ViewHolder", R.layout.listitem_house_problem},
      {"adapter.RecordAdapter$ViewHolder", R.layout.record_item},
      {"adapter.RoomListAdapter$ViewHolder", R.layout.house_item},
      {"adapter.TaskListAdapter$ViewHolder", R.layout.item_task},
      {"fragment.CheckCurrentTaskFragment", R.layout.fragment_check_current_task},
      {"fragment.ContactsFragment", R.layout.fragment_contacts},
      {"fragment.CurrentTaskFragment", R.layout.fragment_current_task},
      {"fragment.IndexFragment", R.layout.fragment_index1},
      {"fragment.MineFragment", R.layout.fragment_mine},
      {"fragment.WorkFragment1", R.layout.fragment_work},
      {"fragment.WorkFragment", R.layout.fragment_wait},
      {"holder.ProblemRouteHolderForOffline", R.layout.item_route_list},
      {"holder.ProblemRouteHolder", R.layout.item_route_list},
      {"holder.RouteFollowHolderForOffline", R.layout.item_route_follow_list},
      {"holder.RouteFollowHolder", R.layout.item_route_follow_list},
      {"view.BottomDateDialog", R.layout.date_dialog_bottom},
      {"view.BottomDialog", R.layout.dialog_bottom},
      {"view.Zxing.CaptureActivity", R.layout.activity_capture},
  };

  /**
   * Rows that adapters inflate with App.getContext() (HouseActivity, DeliveryHouseActivity,
   * DeliveryChooseActivity, ProblemRouteActivity, ProblemRouteHolder): the application's context
   * has no AppCompat theme, so these must inflate without one.
   */
  private static final int[] APPLICATION_CONTEXT_ROWS = {
      R.layout.item_floor_group, R.layout.item_floor_child, R.layout.house_item,
      R.layout.item_building, R.layout.item_route_list, R.layout.item_route_follow_list,
  };

  /**
   * Runs three passes over shared state: the themed context and the failures list. The assertion
   * comes last, so one run reports every broken layout and binding together.
   */
  @Test
  public void everyLayoutInflatesAndBindsThroughItsBinding() throws Exception {
    // Wraps the application in AppTheme, so that views needing theme attributes resolve them as
    // they would in an activity.
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    List<String> failures = new ArrayList<>();

    // The path is relative to the working directory, so it must be the module root. The assertion
    // keeps an empty or unreadable folder from passing with nothing checked.
    File[] files = new File("src/main/res/layout").listFiles();
    assertTrue(files != null && files.length > 0);
    for (File file : files) {
      // Drops the extension to get the resource name; for example item_task.xml becomes item_task.
      // A file with no matching R.layout field throws NoSuchFieldException, which is recorded as a
      // failure.
      String name = file.getName().replace(".xml", "");
      try {
        inflate(context, R.layout.class.getField(name).getInt(null));
      } catch (Exception | Error e) {
        failures.add(name + ": " + e);
      }
    }

    for (int layout : APPLICATION_CONTEXT_ROWS) {
      try {
        // Inflated with the application itself, not the themed wrapper, to check that these rows
        // build without a theme.
        inflate(RuntimeEnvironment.getApplication(), layout);
      } catch (Exception | Error e) {
        failures.add("application context: " + e);
      }
    }

    for (Object[] row : BINDINGS) {
      // The table stores names relative to the app package; a dollar sign marks a nested holder
      // class, as Class.forName expects.
      String target = "com.renlenor.checkhouse." + row[0];
      try {
        Class<?> type = Class.forName(target);
        // ButterKnife generates the binding as the target's binary name plus _ViewBinding; its
        // constructor takes the target and the source view to search.
        Class<?> binding = Class.forName(target + "_ViewBinding");
        Constructor<?> constructor = binding.getConstructor(type, View.class);
        // Running the constructor looks up each bound id in the inflated layout and casts it to
        // the field's type, so a missing id or wrong view type shows here.
        constructor.newInstance(allocate(type), inflate(context, (Integer) row[1]));
      } catch (InvocationTargetException e) {
        failures.add(row[0] + ": " + e.getCause());
      } catch (Exception | Error e) {
        failures.add(row[0] + ": " + e);
      }
    }
    if (!failures.isEmpty()) {
      fail(String.join("\n", failures));
    }
  }

  /**
   * Inflates into a FrameLayout and attaches to it, so the layout's root gets its layout params.
   * The wrapper is returned, and lookups search everything below it.
   */
  private static View inflate(Context context, int layout) {
    FrameLayout root = new FrameLayout(context);
    LayoutInflater.from(context).inflate(layout, root, true);
    return root;
  }

  /** The binding only fills the target's fields, so the target is made without running its constructor. */
  private static Object allocate(Class<?> type) throws Exception {
    // sun.misc.Unsafe is reached through its private theUnsafe field by reflection.
    // allocateInstance creates an object without running any constructor, with every field at its
    // default value, so the target's own setup cannot fail first.
    Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
    field.setAccessible(true);
    Object unsafe = field.get(null);
    return unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
  }
}
