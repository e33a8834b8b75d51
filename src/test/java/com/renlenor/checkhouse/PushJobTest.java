package com.renlenor.checkhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.jpush.android.local.PushDelivery;

import com.renlenor.checkhouse.activity.BatchActivity;
import com.renlenor.checkhouse.activity.DeliveryHouseActivity;
import com.renlenor.checkhouse.activity.ProblemRouteActivity;
import com.renlenor.checkhouse.activity.WebViewActivity;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Pushes the user opens reach MyReceiver through the JPush stand-in, each opening its screen;
 * the alias set at log-in comes back to AliasReceiver.
 */
public class PushJobTest extends AppTestBase {

  @Test
  public void openedPushesOpenTheirScreens() {
    logIn("eng01", "123456");
    // AliasReceiver answers the alias set at log-in: the user's id.
    assertEquals("9001", PushDelivery.getAlias(RuntimeEnvironment.getApplication()));
    assertTrue(ShadowToast.showedToast("9001"));

    // 1–3: the batches of that kind, of all the user's projects.
    Activity batches = open("{\"jumpStatus\":\"2\"}", null);
    assertTrue(batches instanceof BatchActivity);
    assertEquals("正式交付", SharedPreferencesUtil.getString("batch_type", ""));
    RecyclerView list = batches.findViewById(R.id.recycleView);
    assertEquals(2, list.getAdapter().getItemCount());
    click(row(list, 0));
    assertTrue(next(batches) instanceof DeliveryHouseActivity);
    assertTrue(open("{\"jumpStatus\":\"1\"}", null) instanceof BatchActivity);
    assertEquals("1", SharedPreferencesUtil.getString("TaskStatus", ""));
    assertTrue(open("{\"jumpStatus\":\"3\"}", null) instanceof BatchActivity);
    assertEquals("工地开放", SharedPreferencesUtil.getString("batch_type", ""));

    // 4: the problem named by parameter, with its route.
    Activity problem = open("{\"jumpStatus\":\"4\",\"parameter\":\"70002\"}", null);
    assertTrue(problem instanceof ProblemRouteActivity);
    assertEquals("70002", SharedPreferencesUtil.getString("questionId", ""));
    assertEquals("待复核", ((TextView) problem.findViewById(R.id.tv_detail)).getText().toString());

    // 6 and 7: the page of url, titled with the notification's title.
    Activity page = open("{\"jumpStatus\":\"6\",\"url\":\"/Transaction/TransactList/1\"}", "报修工单");
    assertTrue(page instanceof WebViewActivity);
    assertEquals("报修工单", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    assertEquals("http://h5.example:8092/xsyjh5/index.html#/Transaction/TransactList/1",
        shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    page = open("{\"jumpStatus\":\"7\",\"url\":\"http://h5.example:8092/notice.html\"}", "通知");
    assertEquals("http://h5.example:8092/notice.html",
        shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

    // 5, an unknown code and malformed JSON open nothing.
    assertNull(open("{\"jumpStatus\":\"5\"}", null));
    assertNull(open("{\"jumpStatus\":\"9\"}", null));
    assertNull(open("{jumpStatus:", null));
  }

  /** Delivers a notification the user opened, as the push service would; returns what it opened. */
  private static Activity open(String extra, String title) {
    Application app = RuntimeEnvironment.getApplication();
    Bundle extras = new Bundle();
    extras.putString("cn.jpush.android.EXTRA", extra);
    if (title != null) {
      extras.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title);
    }
    // what the screens started before (permission requests) is not this push's doing
    while (shadowOf(app).getNextStartedActivity() != null) {
    }
    assertEquals(1, PushDelivery.deliver(app, "cn.jpush.android.intent.NOTIFICATION_OPENED", extras));
    shadowOf(Looper.getMainLooper()).idle();
    Intent started = shadowOf(app).getNextStartedActivity();
    if (started == null) {
      return null;
    }
    try {
      return start(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started);
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }
}
