/*
 * Keeps saved status texts in one SQLite table whose name, columns and schema come from
 * StatusCount, with insert, lookup, listing, counting, update and delete on it. Callers supply
 * only the status text and an author text; SQLite fills the id and timestamp. getAllStatus turns
 * rows into LoveStatusQu objects, the same type the network model uses. getFavCounts and
 * deleteData match rows by exact status text, while getStatus, updateStatus and deleteStatus work
 * by id.
 */
package com.obvimex.pk.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.obvimex.pk.Model.LoveStatusQu;

import java.util.ArrayList;

public class DatabaseHendler extends SQLiteOpenHelper {


    /**
     * Raising this version makes onUpgrade drop and recreate the table, losing every stored row.
     */
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "status_db.db";

    public DatabaseHendler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // create status table
        db.execSQL(StatusCount.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + StatusCount.TABLE_NAME);

        // Create tables again
        onCreate(db);
    }

    /*
     * Creating a status
     */
    public long insertstatus(String status, String auther) {
        // get writable database as we want to write data
        SQLiteDatabase db = this.getWritableDatabase();

        // The timestamp column is left out so SQLite fills it with CURRENT_TIMESTAMP; insert
        // returns the new row id, or -1 if the insert fails.
        ContentValues values = new ContentValues();
        values.put(StatusCount.COLUMN_STATUS, status);
        values.put(StatusCount.COLUMN_AUTHER, auther);

        // insert row
        long id = db.insert(StatusCount.TABLE_NAME, null, values);

        // close db connection
        db.close();

        // return newly inserted row id
        return id;
    }

    /*
     * get single status
     */
    public StatusCount getStatus(long id) {
        // get readable database as we are not inserting anything
        SQLiteDatabase db = this.getReadableDatabase();

        // Selects the single row with the given primary key, with the id bound as a parameter.
        Cursor cursor = db.query(StatusCount.TABLE_NAME,
                new String[]{StatusCount.COLUMN_ID, StatusCount.COLUMN_STATUS, StatusCount.COLUMN_AUTHER, StatusCount.COLUMN_TIMESTAMP},
                StatusCount.COLUMN_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null);

        // The id must exist: with no matching row the cursor stays before the first row and the
        // column reads below fail.
        if (cursor != null)
            cursor.moveToFirst();

        // prepare status object
        StatusCount statusCount = new StatusCount(
                cursor.getInt(cursor.getColumnIndex(StatusCount.COLUMN_ID)),
                cursor.getString(cursor.getColumnIndex(StatusCount.COLUMN_STATUS)),
                cursor.getString(cursor.getColumnIndex(StatusCount.COLUMN_AUTHER)),
                cursor.getString(cursor.getColumnIndex(StatusCount.COLUMN_TIMESTAMP)));

        // close the cursor
        cursor.close();

        return statusCount;
    }

    /*
     * getting all statuses, newest first
     */

    public ArrayList<LoveStatusQu> getAllStatus() {

        ArrayList<LoveStatusQu> statusQuArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        // Rows are sorted by the default CURRENT_TIMESTAMP text, which has one-second resolution,
        // so rows inserted in the same second tie.
        Cursor cursor = db.rawQuery(" SELECT * FROM " + StatusCount.TABLE_NAME + " ORDER BY " +
                StatusCount.COLUMN_TIMESTAMP + " DESC ", null);

        // moveToFirst is false on an empty table, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                LoveStatusQu loveStatusQu = new LoveStatusQu();
                // Only id and status text are copied; the author column is not read, liked is set
                // to 0, utp to empty and categoryId stays null.
                loveStatusQu.setId(cursor.getInt(cursor.getColumnIndex(StatusCount.COLUMN_ID)));
                loveStatusQu.setQuote(cursor.getString(cursor.getColumnIndex(StatusCount.COLUMN_STATUS)));
                loveStatusQu.setLiked(0);
                loveStatusQu.setUtp("");

                statusQuArrayList.add(loveStatusQu);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return statusQuArrayList;

    }

    /*
     * Getting status count
     */
    public int getStatusCount() {
        // Counts by loading every row and reading the cursor's row count, which is 0 for an empty
        // table.
        String countQuery = "SELECT * FROM " + StatusCount.TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /*
     * Updating a status
     */
    public int updateStatus(StatusCount statusCount) {
        // Rewrites status and author for the row with a matching id and returns the number of rows
        // changed, 0 if the id is absent; the timestamp stays as it was.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(StatusCount.COLUMN_STATUS, statusCount.getStatus());
        values.put(StatusCount.COLUMN_AUTHER, statusCount.getAuther());

        // updating row
        return db.update(StatusCount.TABLE_NAME, values, StatusCount.COLUMN_ID + " = ?",
                new String[]{String.valueOf(statusCount.getId())});
    }

    /*
     * Deleting a status
     */
    public void deleteStatus(StatusCount statusCount) {
        // Only the id field of the argument is used to pick the row.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(StatusCount.TABLE_NAME, StatusCount.COLUMN_ID + " = ?",
                new String[]{String.valueOf(statusCount.getId())});
        db.close();
    }

    /**
     * Runs the given SQL unchanged and returns the open cursor, which the caller must close.
     */
    public Cursor getData(String sql) {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery(sql, null);
    }


    public int getFavCounts(String name) {
        // Single quotes are doubled so the name can sit inside the SQL string literal below; for
        // example it's becomes it''s.
        name = name.replace("'", "''");
        Cursor c = getData("SELECT * FROM " + StatusCount.TABLE_NAME + " where " + StatusCount.COLUMN_STATUS + "='" + name + "'");

        // Counts rows with exactly this status text, so a text saved twice gives 2 and one never
        // saved gives 0.
        int count = c.getCount();
        c.close();
        return count;
    }

    public void deleteData(String status) {

        SQLiteDatabase db = this.getWritableDatabase();

        // Deletes every row whose status text equals the argument, bound as parameter 1, so all
        // duplicates go at once.
        SQLiteStatement statement = db.
                compileStatement("DELETE FROM " + StatusCount.TABLE_NAME + " " + " WHERE " + StatusCount.COLUMN_STATUS + " = ?");
        statement.clearBindings();
        statement.bindString(1, status);
        statement.execute();
        statement.close();
        db.close();

    }


}
