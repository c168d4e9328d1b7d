/*
 * Robolectric tests for the Splash screen, which counts down on its TextView once per second. At
 * zero it starts the main screen by its action string and finishes. Pressing back before zero
 * means nothing is ever started. The ad border is visible when a network is active and invisible
 * when none is.
 */
package com.IxneDor.suraharrahman.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.IxneDor.suraharrahman.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void countsDownFromNineThenOpensTheMainScreenByItsActionAndFinishes() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        TextView count = splash.findViewById(R.id.tvCount);
        // After setup plus one second the count reads 9.
        tick();
        assertEquals("9", count.getText().toString());
        // Eight more seconds bring the count to 1 without starting anything, so the screen stays
        // open through every count above zero.
        for (int i = 0; i < 8; i++) {
            tick();
        }
        assertEquals("1", count.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The tenth second shows 0, starts the main screen and finishes the splash.
        tick();
        assertEquals("0", count.getText().toString());
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.IxneDor.suraharrahman.MAINACTIVITY", intent.getAction());
        // Resolving the action through the package manager checks that the manifest maps it to
        // MainActivity.
        assertEquals(MainActivity.class.getName(),
                splash.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        assertTrue(splash.isFinishing());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ad_border).getVisibility());
    }

    @Test
    public void backBeforeTheCountEndsOpensNothing() {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        tick();
        splash.get().onBackPressed();
        // After back and teardown, ten more seconds run past where the count would have ended, and
        // nothing may start.
        splash.pause().stop().destroy();
        for (int i = 0; i < 10; i++) {
            tick();
        }
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /**
     * Advances the main looper's clock by one second, running every delayed task due by then.
     */
    private static void tick() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void offlineTheAdBorderIsHidden() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline before the splash is created.
        shadowOf(cm).setActiveNetworkInfo(null);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.ad_border).getVisibility());
    }
}
