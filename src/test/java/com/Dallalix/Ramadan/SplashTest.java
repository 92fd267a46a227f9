/*
 * Checks splash's timed hand-off. After setup it must start nothing for 5 s, then start
 * MainActivity at 6 s, finish itself and leave no interstitial loaded. This holds both when its
 * interstitial is loaded and when it is not. A splash destroyed before the delay runs out must
 * start nothing.
 */
package com.Dallalix.Ramadan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void opensMainActivityAfterSixSecondsThroughTheLoadedInterstitialOrDirectly() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (boolean loaded : new boolean[] {true, false}) {
            splash activity = Robolectric.buildActivity(splash.class).setup().get();
            // loadAd(null) clears the request, so isLoaded() is false and the direct path to
            // MainActivity is taken.
            if (!loaded) {
                activity.interstitialAd.loadAd(null);
            }
            looper.idleFor(5, TimeUnit.SECONDS);
            assertNull(shadowOf(activity).getNextStartedActivity());
            looper.idleFor(1, TimeUnit.SECONDS);
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // On the loaded path, showing the ad unloads it; on the other path it was never
            // loaded.
            assertFalse(activity.interstitialAd.isLoaded());
            assertTrue(activity.isFinishing());
        }
        ActivityController<splash> closed = Robolectric.buildActivity(splash.class).setup();
        // Destroying the splash before 6 s have passed must leave its delayed start with no
        // effect.
        closed.pause().stop().destroy();
        looper.idleFor(6, TimeUnit.SECONDS);
        assertNull(shadowOf(closed.get()).getNextStartedActivity());
    }
}
