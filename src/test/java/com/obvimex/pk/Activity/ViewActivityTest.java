/*
 * Runs ViewActivity against a local MockWebServer. Each test queues a response, builds the
 * activity, waits until the HTTP client has no running calls and drains the main looper. It then
 * checks the pages, the spinner, the background colour or the save buttons. The server and the
 * RetrofitClient base URL are set once for the class. The last test builds FavActivity afterwards,
 * so a quote saved on the quotes screen is found and removed there through the same table.
 */
package com.obvimex.pk.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ArgbEvaluator;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvimex.pk.ApiPlaceHolder.RetrofitClient;
import com.obvimex.pk.Database.DatabaseHendler;
import com.obvimex.pk.Model.LoveStatusQu;
import com.obvimex.pk.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ViewActivityTest {
    /**
     * The request path ViewActivity is expected to send; it also ends the path of the response
     * file.
     */
    static final String PATH = "/0b1441bea205863fb8200b37e9cf43f8fbbcb095/quotes";
    /**
     * One server for the whole class; queued responses are served in order, so each test's enqueue
     * meets its own activity's request.
     */
    static final MockWebServer server = new MockWebServer();

    @BeforeClass
    public static void startServer() throws Exception {
        server.start();
        // RetrofitClient keeps its first base URL, so this one is the one ViewActivity gets.
        RetrofitClient.getInstance(server.url("/").toString());
    }

    static ViewActivity loaded(MockResponse response) throws Exception {
        server.enqueue(response);
        ViewActivity activity = Robolectric.buildActivity(ViewActivity.class).setup().get();
        // getInstance returns the instance already made in startServer, and its call factory is
        // the OkHttpClient whose dispatcher shows pending calls; the cast fails if it is another
        // factory.
        OkHttpClient client = (OkHttpClient) RetrofitClient.getInstance(null).callFactory();
        // Polls every 10 ms with no upper bound until the dispatcher reports no running calls.
        while (client.dispatcher().runningCallsCount() > 0) {
            Thread.sleep(10);
        }
        // Runs the work the response callback posted to the main looper, so pages and spinner
        // state are set before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static MockResponse quotes() throws Exception {
        // Reads the body as UTF-8 from a file under the working directory whose path ends in PATH.
        return new MockResponse().setBody(new String(Files.readAllBytes(Paths.get("stubs/quotes" + PATH)), "UTF-8"));
    }

    @Test
    public void showsEveryServedQuoteAndHidesTheSpinner() throws Exception {
        ViewActivity activity = loaded(quotes());

        // takeRequest consumes the recorded request; each test takes exactly one, so the next
        // test's takeRequest sees its own.
        assertEquals(PATH, server.takeRequest().getPath());
        // 8 is the number of quotes in that file, and the set check below shows they are all
        // distinct.
        assertEquals(8, activity.viewPager.getAdapter().getCount());
        Set<String> shown = new HashSet<>();
        for (LoveStatusQu loveStatusQu : activity.list) {
            shown.add(loveStatusQu.getQuote());
        }
        assertEquals(8, shown.size());
        // Child 0 is the first page added, the one for the starting item 0.
        TextView firstPage = activity.viewPager.getChildAt(0).findViewById(R.id.quote);
        assertEquals(activity.list.get(0).getQuote(), firstPage.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.pb2).getVisibility());
    }

    @Test
    public void anHttpErrorLeavesTheSpinnerAndNoPages() throws Exception {
        // A 500 reply sets no adapter and leaves the spinner visible.
        ViewActivity activity = loaded(new MockResponse().setResponseCode(500));

        server.takeRequest();
        assertNull(activity.viewPager.getAdapter());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pb2).getVisibility());
    }

    @Test
    public void theBackgroundBlendsAlongTheColourTable() throws Exception {
        ViewActivity activity = loaded(quotes());
        server.takeRequest();

        // Jumping without smooth scroll leaves the offset at 0, so the background is exactly
        // color[1].
        activity.viewPager.setCurrentItem(1, false);
        assertEquals(activity.color[1].intValue(), background(activity));

        activity.viewPager.beginFakeDrag();
        // A negative drag moves towards the next page; this distance leaves the pager halfway to
        // page 2, an offset of 0.5, which the next line checks.
        activity.viewPager.fakeDragBy(-(activity.viewPager.getWidth() - 260) / 2f);
        // ArgbEvaluator at 0.5 gives the halfway blend of color[1] and color[2].
        assertEquals(new ArgbEvaluator().evaluate(0.5f, activity.color[1], activity.color[2]), background(activity));

        // The last page keeps the table's last colour.
        activity.viewPager.endFakeDrag();
        // Page 7 is the last of the 8.
        activity.viewPager.setCurrentItem(7, false);
        assertEquals(activity.color[activity.color.length - 1].intValue(), background(activity));
    }

    @Test
    public void theSaveButtonSavesOrRemovesTheQuoteAndShowsWhich() throws Exception {
        DatabaseHendler databaseHendler = new DatabaseHendler(RuntimeEnvironment.getApplication());
        // Saved before the activity loads, so its page is built already showing the saved state.
        databaseHendler.insertstatus("Saved before", "");
        ViewActivity activity = loaded(new MockResponse().setBody("[{\"quote\": \"Saved before\"}, {\"quote\": \"New\"}]"));
        server.takeRequest();
        // Buttons are found by their page's text, not by child index.
        Button saved = page(activity.viewPager, "Saved before"), fresh = page(activity.viewPager, "New");
        int pink = activity.getResources().getColor(R.color.pink);

        // "Saved" and "Save" are the strings showSaved sets for the two states.
        assertEquals("Saved", saved.getText().toString());
        assertEquals(pink, ((ColorDrawable) saved.getBackground()).getColor());
        assertEquals("Save", fresh.getText().toString());
        assertNotEquals(pink, ((ColorDrawable) fresh.getBackground()).getColor());

        // The first click inserts the quote, making the count 1, and the second deletes it, making
        // the count 0; the label follows each click.
        fresh.performClick();
        assertEquals(1, databaseHendler.getFavCounts("New"));
        assertEquals("Saved", fresh.getText().toString());
        fresh.performClick();
        assertEquals(0, databaseHendler.getFavCounts("New"));
        assertEquals("Save", fresh.getText().toString());
    }

    @Test
    public void aSavedQuoteShowsInFavActivityAndIsRemovedThere() throws Exception {
        ViewActivity activity = loaded(new MockResponse().setBody("[{\"quote\": \"Keep me\"}]"));
        server.takeRequest();
        page(activity.viewPager, "Keep me").performClick();

        // FavActivity reads the table when it is set up; the one saved quote gives one page and a
        // hidden spinner.
        FavActivity fav = Robolectric.buildActivity(FavActivity.class).setup().get();
        assertEquals(View.GONE, fav.pb1.getVisibility());
        assertEquals(1, fav.viewPager.getAdapter().getCount());

        // FavAdapter's button deletes the row and drops the entry from its list. getItemPosition
        // returns POSITION_NONE, so the page view is removed as well.
        page(fav.viewPager, "Keep me").performClick();
        assertEquals(0, fav.viewPager.getAdapter().getCount());
        assertEquals(0, fav.viewPager.getChildCount());
        assertEquals(0, new DatabaseHendler(fav).getFavCounts("Keep me"));
    }

    /**
     * Searches only the pages laid out as children of the pager, and throws AssertionError when
     * none shows the text.
     */
    static Button page(ViewPager viewPager, String quote) {
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.quote)).getText().toString().equals(quote)) {
                return page.findViewById(R.id.save);
            }
        }
        throw new AssertionError("no page shows " + quote);
    }

    /**
     * Casts the pager background to ColorDrawable, so it throws if the activity set anything else.
     */
    static int background(ViewActivity activity) {
        return ((ColorDrawable) activity.viewPager.getBackground()).getColor();
    }
}
