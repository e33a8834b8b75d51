/*
 * Drives the login screen through AppTestBase's helpers and checks what a login leaves in shared
 * preferences. A success stores a name, a user type and a token, and a refusal shows a toast and
 * stores no token. The third test logs in again on the same screen instance after it was stopped
 * and restarted.
 */
package com.renlenor.checkhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renlenor.checkhouse.activity.HomeActivity;
import com.renlenor.checkhouse.activity.LoginActivity;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Log in from the login screen against the backend stand-in. */
public class LoginJobTest extends AppTestBase {

  @Test
  public void logsInAndOpensHome() {
    Activity home = logIn("eng01", "123456");
    assertTrue(home instanceof HomeActivity);
    assertEquals("张工", SharedPreferencesUtil.getString("userName", ""));
    // The -1 default tells a missing key apart from the stored type 0.
    assertEquals(0, SharedPreferencesUtil.getInteger("userType", -1));
    assertTrue(!SharedPreferencesUtil.getString("userToken", "").isEmpty());
  }

  @Test
  public void wrongPasswordIsRefused() {
    // A refused login opens no further screen, so logIn gives null.
    assertNull(logIn("eng01", "bad"));
    assertEquals("密码错误", toast());
    assertEquals("", SharedPreferencesUtil.getString("userToken", ""));
  }

  @Test
  public void logsInAgainAfterTheScreenWasStopped() {
    ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
    LoginActivity login = controller.get();
    type(login, R.id.et_user, "eng01");
    type(login, R.id.et_psw, "bad");
    click(login, R.id.tv_login);
    assertEquals("密码错误", toast());
    // Stopping and restarting keeps the same LoginActivity, so the user name typed before stays in
    // its field and only the password is typed again.
    controller.pause().stop();
    controller.restart().start().resume();
    type(login, R.id.et_psw, "123456");
    click(login, R.id.tv_login);
    assertTrue(next(login) instanceof HomeActivity);
  }
}
