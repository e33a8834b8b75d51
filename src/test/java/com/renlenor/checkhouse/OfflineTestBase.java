package com.renlenor.checkhouse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.renlenor.checkhouse.activity.SynchroDataActivity;
import com.renlenor.checkhouse.activity.UpLoadActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the offline jobs' tests: network state, lists, dialogs, toasts. */
public abstract class OfflineTestBase extends AppTestBase {

  /** What utils/NetWorkUtils reads: the active network of the ConnectivityManager. */
  static void setNetwork(boolean connected) {
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(cm).setActiveNetworkInfo(connected
        ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
            true, NetworkInfo.State.CONNECTED)
        : null);
  }

  /** Whether a toast with this text was shown (the JPush alias toast may come after it). */
  static boolean toasted(String text) {
    for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
      if (t.getView() != null && text.equals(textOf(t.getView()))) {
        return true;
      }
    }
    return ShadowToast.showedToast(text);
  }

  private static String textOf(View view) {
    if (view instanceof TextView) {
      return ((TextView) view).getText().toString();
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        String found = textOf(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Settles until the background threads of a sync screen are done or the time is up. */
  static void settleUntil(java.util.function.BooleanSupplier done) {
    for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
      settle();
    }
  }

  static Dialog dialog() {
    return ShadowDialog.getLatestDialog();
  }

  /** Online again: the batch list's button uploads the batch, then downloads it again. */
  static void uploadBatch(Activity home, int menu) {
    setNetwork(true);
    click(home, menu);
    Activity batches = next(home);
    click(laidOut(batches, R.id.recycleView).getChildAt(0).findViewById(R.id.ll_download));
    Activity upload = next(batches);
    assertTrue(upload instanceof UpLoadActivity);
    settleUntil(() -> shadowOf(upload).peekNextStartedActivity() != null);
    assertTrue(next(upload) instanceof SynchroDataActivity);
    settleUntil(() -> dialog() != null && dialog().isShowing());
  }
}
