/*
 * Exercises DatabaseHendler on Robolectric's app database. It covers insert and lookup by id,
 * update, delete by record and by text, the row count, the newest-first listing and the whole-text
 * matching of getFavCounts. Each test starts from an empty table, which counts such as 2 and 1
 * rely on.
 */
package com.obvimex.pk.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.obvimex.pk.Model.LoveStatusQu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHendlerTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own handler.
     */
    DatabaseHendler databaseHendler = new DatabaseHendler(RuntimeEnvironment.getApplication());

    @Test
    public void insertsReadsUpdatesCountsAndDeletesAStatus() {
        // insertstatus returns the new row id, used below to read the row back.
        long id = databaseHendler.insertstatus("First", "me");
        databaseHendler.insertstatus("Second", "you");

        StatusCount statusCount = databaseHendler.getStatus(id);
        assertEquals(id, statusCount.getId());
        assertEquals("First", statusCount.getStatus());
        assertEquals("me", statusCount.getAuther());
        // The timestamp is filled in by the table, not passed by the caller.
        assertNotNull(statusCount.getTimestamp());
        assertEquals(2, databaseHendler.getStatusCount());

        statusCount.setStatus("Changed");
        // updateStatus returns the number of rows changed, 1 for the single id.
        assertEquals(1, databaseHendler.updateStatus(statusCount));
        assertEquals("Changed", databaseHendler.getStatus(id).getStatus());

        databaseHendler.deleteStatus(statusCount);
        assertEquals(1, databaseHendler.getStatusCount());
        // getAllStatus maps each row to a LoveStatusQu whose quote is the stored status text.
        assertEquals("Second", databaseHendler.getAllStatus().get(0).getQuote());
    }

    @Test
    public void getAllStatusReturnsEveryRowNewestFirst() {
        long older = databaseHendler.insertstatus("Older", "");
        databaseHendler.insertstatus("Newer", "");
        // Moves the older row's timestamp far into the past, so the newest-first order does not
        // depend on the two inserts landing in different seconds.
        databaseHendler.getWritableDatabase().execSQL("UPDATE " + StatusCount.TABLE_NAME + " SET "
                + StatusCount.COLUMN_TIMESTAMP + " = ? WHERE " + StatusCount.COLUMN_ID + " = ?", new Object[]{"2000-01-01 00:00:00", older});

        ArrayList<LoveStatusQu> all = databaseHendler.getAllStatus();
        assertEquals(2, all.size());
        assertEquals("Newer", all.get(0).getQuote());
        assertEquals("Older", all.get(1).getQuote());
        assertEquals(older, all.get(1).getId().longValue());
    }

    @Test
    public void getFavCountsMatchesTheWholeTextApostropheIncludedAndClosesItsCursor() {
        // A one-element array lets the anonymous subclass store the cursor it handed out, since a
        // captured local must stay effectively final.
        final Cursor[] cursor = new Cursor[1];
        DatabaseHendler databaseHendler = new DatabaseHendler(RuntimeEnvironment.getApplication()) {
            @Override
            public Cursor getData(String sql) {
                // Records the cursor that getFavCounts opens through getData.
                return cursor[0] = super.getData(sql);
            }
        };
        databaseHendler.insertstatus("It's here", "");

        // Text with an apostrophe is counted once, and the cursor is closed afterwards.
        assertEquals(1, databaseHendler.getFavCounts("It's here"));
        assertTrue(cursor[0].isClosed());
        // A prefix of the stored text gives 0, so the match is on the whole text.
        assertEquals(0, databaseHendler.getFavCounts("It's"));
    }

    @Test
    public void deleteDataRemovesEveryDuplicateAndNothingElse() {
        databaseHendler.insertstatus("Twice", "");
        databaseHendler.insertstatus("Twice", "");
        databaseHendler.insertstatus("Once", "");

        // Deleting by text removes both "Twice" rows and leaves only "Once".
        databaseHendler.deleteData("Twice");
        assertEquals(0, databaseHendler.getFavCounts("Twice"));
        assertEquals(1, databaseHendler.getStatusCount());
    }
}
