package com.renlenor.checkhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renlenor.checkhouse.activity.HomeActivity;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import org.junit.Test;

/** J1: log in from the login screen against the backend stand-in. */
public class LoginJobTest extends AppTestBase {

  @Test
  public void logsInAndOpensHome() {
    Activity home = logIn("eng01", "123456");
    assertTrue(home instanceof HomeActivity);
    assertEquals("张工", SharedPreferencesUtil.getString("userName", ""));
    assertEquals(0, SharedPreferencesUtil.getInteger("userType", -1));
    assertTrue(!SharedPreferencesUtil.getString("userToken", "").isEmpty());
  }

  @Test
  public void wrongPasswordIsRefused() {
    assertNull(logIn("eng01", "bad"));
    assertEquals("密码错误", toast());
    assertEquals("", SharedPreferencesUtil.getString("userToken", ""));
  }
}
