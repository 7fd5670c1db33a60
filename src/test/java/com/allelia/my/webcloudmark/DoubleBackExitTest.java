/*
 * Checks the double-back exit on each of the three screens in turn. All three are built fresh
 * every round, so a press on one screen can be seen to finish them all.
 */
package com.allelia.my.webcloudmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A second back within 2 s on Login, Select or Mark closes every open screen. */
public class DoubleBackExitTest extends AppTest {

    @Test
    public void secondBackWithinTwoSecondsClosesEveryScreen() {
        for (int screenIndex = 0; screenIndex < 3; screenIndex++) {
            // Moving the clock on 3 s first puts any press from the previous round outside the 2 s
            // window, so the first press here only shows the toast.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Activity[] screens = {
                    Robolectric.buildActivity(LoginActivity.class).setup().get(),
                    Robolectric.buildActivity(SelectActivity.class, new Intent().putExtra("teacherid", "1001")).setup().get(),
                    openMarking("13")};
            Activity screen = screens[screenIndex];
            screen.onBackPressed();
            assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
            // 2.5 s is past the window, so the next press starts over and shows the toast again
            // rather than exiting; the toast is reset first so the check below sees that new one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            ShadowToast.reset();
            screen.onBackPressed();
            assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
            // No time passes before this third press, so it falls within 2 s of the second and
            // closes everything.
            screen.onBackPressed();
            for (Activity s : screens) {
                assertTrue(s.getClass().getSimpleName(), s.isFinishing());
            }
        }
    }
}
