/*
 * Resolves the launcher intent from the manifest, gives the splash 2100 ms of main-looper time and
 * opens the activity it started. It then prints the labels of the two home buttons. When a button
 * is pressed, it waits for that screen's spinner to hide, or about five seconds, then prints the
 * page count, any toast text and each laid-out page's quote and button label.
 */
package com.obvimex.pk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The README's start command, not a test: starts the app from its manifest's launcher activity
 * under Robolectric, lets the splash hand off and prints what shows. With -Dpress=quotes or
 * -Dpress=favourites it then presses that home button and prints the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // 2100 ms is the hand-off delay that SplashActivityTest checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        Activity main = open(shadowOf(splash).getNextStartedActivity());
        TextView quotes = main.findViewById(R.id.quotes), favourites = main.findViewById(R.id.favourites);
        System.out.println("buttons: [" + quotes.getText() + "] [" + favourites.getText() + "]");
        String press = System.getProperty("press");
        if (press == null) {
            return;
        }
        // Any value other than "quotes" presses favourites.
        boolean toQuotes = press.equals("quotes");
        (toQuotes ? quotes : favourites).performClick();
        Activity screen = open(shadowOf(main).getNextStartedActivity());
        View spinner = screen.findViewById(toQuotes ? R.id.pb2 : R.id.pb1);
        // Up to 50 rounds of 100 ms, about 5 s, idling the main looper each time so posted network
        // results are applied. It stops as soon as the spinner is no longer shown.
        for (int i = 0; i < 50 && spinner.isShown(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ViewPager pager = screen.findViewById(toQuotes ? R.id.viewpager : R.id.viewpager1);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("message: " + ShadowToast.getTextOfLatestToast());
        }
        // A null adapter, as after a failed fetch, counts as 0 pages.
        System.out.println((pager.getAdapter() == null ? 0 : pager.getAdapter().getCount()) + " pages, spinner "
                + (spinner.isShown() ? "showing" : "hidden") + "; pages laid out:");
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            System.out.println("  " + ((TextView) page.findViewById(R.id.quote)).getText() + " [" + ((TextView) page.findViewById(R.id.save)).getText() + "]");
        }
    }

    private static Activity open(Intent intent) throws Exception {
        // Loads the class named by the intent's component and builds it with that intent, so
        // extras reach it. asSubclass throws if the class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("showing: " + activity.getClass().getSimpleName());
        return activity;
    }
}
