/*
 * Checks the app's start under Robolectric with native graphics on a 360x640 dp xhdpi screen:
 * WelcomeScreen, after one second of looper time, starts LoginActivity and finishes, and the login
 * screen shows its id, password, sign-in and register views. The laid-out decor view is then drawn
 * into a bitmap and written out as a PNG.
 */
package com.obrelix.addtrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The start: the launcher's 1 s splash, then the login screen, saved as target/screens/login.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @Test
    public void splashThenLogin() throws Exception {
        WelcomeScreen splash = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        // Advances the main looper's clock by 1 s so the splash's delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Runs pending main-looper work so the form is laid out before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[] {R.id.userid, R.id.password, R.id.sign_in, R.id.register}) {
            assertTrue(login.findViewById(id).isShown());
        }

        View screen = login.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size in ARGB_8888.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // A relative path, resolved against the test run's working directory; its folders are
        // created first.
        File png = new File("target/screens/login.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 does not change the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
