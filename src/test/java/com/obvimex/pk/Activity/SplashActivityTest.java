/*
 * Drives SplashActivity on Robolectric's paused main looper to check when it hands off and how
 * many times. The first test lets the ad view's posted no-fill answer arrive and then advances the
 * clock. The second takes the ad listener out of the view by reflection and fires the loaded,
 * impression and closed callbacks by hand.
 */
package com.obvimex.pk.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.obvimex.pk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void handsOffToMainActivity2100msAfterTheAdAnswers() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // After 2000 ms nothing has started yet, so the hand-off is not earlier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Another 100 ms, 2100 in all, brings the start of MainActivity and the finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anAdThatLoadsShowsAndClosesOpensOneMainActivity() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The ad view keeps its listener in a private field named adListener, read here by
        // reflection.
        AdListener listener = ReflectionHelpers.getField(splash.findViewById(R.id.publisherAdView), "adListener");
        listener.onAdLoaded();
        listener.onAdImpression();
        listener.onAdClosed();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second null shows that the three callbacks together queued only one start.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
