package com.renlenor.checkhouse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import backend.BackendServer;

import com.renlenor.checkhouse.activity.LoginActivity;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as the phone starts it (the manifest's Application, then the launcher activity)
 * against the backend stand-in, which listens on this machine; stubs/hosts points the code's host
 * names here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

  @Before
  public void startBackend() throws Exception {
    // SharedPreferencesUtil keeps the first test's preferences in a static field; each test's
    // application gets its own.
    Field cached = SharedPreferencesUtil.class.getDeclaredField("mSharedPreferences");
    cached.setAccessible(true);
    cached.set(null, null);
    BackendServer.start();
    BackendServer.reset();
  }

  /** Each Robolectric sandbox loads its own copy of the server class, so the ports are freed. */
  @After
  public void stopBackend() {
    BackendServer.stop();
  }

  /**
   * Lets the app's background work finish and runs what it posts to the main thread: returns once
   * the main looper is idle and no RxJava io thread has been running for a few checks in a row.
   */
  protected static void settle() {
    long end = System.currentTimeMillis() + 15000;
    int quiet = 0;
    while (quiet < 4 && System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper();
      quiet = busy() ? 0 : quiet + 1;
      try {
        Thread.sleep(15);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static boolean busy() {
    if (!shadowOf(Looper.getMainLooper()).isIdle()) {
      return true;
    }
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      if (thread.getName().startsWith("RxIoScheduler") && thread.getState() == Thread.State.RUNNABLE) {
        return true;
      }
    }
    return false;
  }

  protected static <T extends Activity> T start(Class<T> type) {
    return start(type, null);
  }

  protected static <T extends Activity> T start(Class<T> type, Intent intent) {
    ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
    settle();
    return controller.get();
  }

  /** Starts the activity that the last screen asked for. */
  protected static Activity next(Activity from) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    if (intent == null) {
      return null;
    }
    try {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      return start(type, intent);
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  protected static void click(Activity activity, int id) {
    click(activity.findViewById(id));
  }

  /** Taps the view as a user would: scrolled into sight where a list or page around it scrolls. */
  protected static void click(View view) {
    assertTappable(view);
    view.performClick();
    settle();
  }

  /**
   * A user taps only what is shown and lies, at least in part, within its window once the lists
   * and pages around it are scrolled to it.
   */
  protected static void assertTappable(View view) {
    assertTappable(view, new Rect(0, 0, view.getWidth(), view.getHeight()));
  }

  /** The same for a part of the view, given in the view's own coordinates. */
  protected static void assertTappable(View view, Rect part) {
    // requestRectangleOnScreen rewrites the rectangle it is given
    view.requestRectangleOnScreen(new Rect(part), true);
    Rect shown = new Rect();
    if (!view.isShown() || !view.getLocalVisibleRect(shown) || !Rect.intersects(shown, part)) {
      throw new AssertionError("a user can't tap " + part + " of " + view + ": "
          + (view.isShown() ? "outside the window" : "not shown"));
    }
  }

  /** The list as the screen lays it out: the rows it shows exist. */
  protected static RecyclerView laidOut(Activity activity, int id) {
    return laidOut(activity.getWindow().getDecorView(), id);
  }

  protected static RecyclerView laidOut(View root, int id) {
    return root.findViewById(id);
  }

  /** The row at position as its list shows it, scrolled into sight as a user's swipe would. */
  protected static View row(RecyclerView list, int position) {
    list.scrollToPosition(position);
    settle();
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  protected static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  /** The date, yyyy-MM-dd, this many days from today. */
  protected static String day(int days) {
    return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L));
  }

  /** The text of the latest toast, also for the app's own toast view (utils/T). */
  protected static String toast() {
    Toast toast = ShadowToast.getLatestToast();
    if (toast == null) {
      return null;
    }
    if (toast.getView() == null) {
      return ShadowToast.getTextOfLatestToast();
    }
    TextView text = findText(toast.getView());
    return text == null ? null : text.getText().toString();
  }

  private static TextView findText(View view) {
    if (view instanceof TextView) {
      return (TextView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        TextView found = findText(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The fragment of the given class among HomeActivity's tabs. */
  protected static <T extends Fragment> T tab(Activity home, Class<T> type) {
    for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) {
        return type.cast(f);
      }
    }
    throw new AssertionError("no tab " + type.getSimpleName());
  }

  /** Logs in through the login screen and returns the screen it opens. */
  protected static Activity logIn(String user, String password) {
    LoginActivity login = start(LoginActivity.class);
    type(login, R.id.et_user, user);
    type(login, R.id.et_psw, password);
    click(login, R.id.tv_login);
    return next(login);
  }
}
