/*
 * Boots the application declared in the manifest and resolves the manifest's launcher activity. It
 * then starts that activity on a 360x640dp xhdpi screen in native graphics mode and writes a PNG
 * of the drawn window to target/start.png.
 */
package com.renlenor.checkhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renlenor.checkhouse.activity.LoginActivity;
import com.renlenor.checkhouse.base.App;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the manifest's application starts, then its launcher activity,
 * and a screenshot of the screen it shows is saved as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTestBase {

  @Test
  public void startsOnTheLoginScreen() throws Exception {
    assertTrue(RuntimeEnvironment.getApplication() instanceof App);
    // A non-null DAO session shows the application's own start-up ran before any activity.
    assertNotNull(App.getDaoSession());

    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<ResolveInfo> launchers =
        RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
    // The package filter limits the query to this app's launcher entries, and the first entry has
    // to be the login screen.
    assertEquals(LoginActivity.class.getName(), launchers.get(0).activityInfo.name);

    LoginActivity login = start(LoginActivity.class, main);
    View screen = login.getWindow().getDecorView();
    assertEquals(View.VISIBLE, login.findViewById(R.id.tv_login).getVisibility());

    // The bitmap takes the decor view's laid-out size, so the @Config qualifiers decide the image
    // size. Native graphics mode makes draw produce real pixels.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    File out = new File("target/start.png");
    try (FileOutputStream stream = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
    }
    // A non-empty file shows that compress wrote the PNG.
    assertTrue(out.length() > 0);
  }
}
