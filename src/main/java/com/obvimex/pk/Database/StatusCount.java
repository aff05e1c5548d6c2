/*
 * Holds the table and column names and the CREATE TABLE statement for the status table, and
 * doubles as a holder for one row that DatabaseHendler builds in getStatus and reads in
 * updateStatus and deleteStatus.
 */
package com.obvimex.pk.Database;

public class StatusCount {
    // table names

    public static final String TABLE_NAME = "status";

    public static final String COLUMN_ID = "id";

    public static final String COLUMN_STATUS = "status";

    /**
     * The author value lives in a column named ume, so SQL must use this constant rather than an
     * author-like name.
     */
    public static final String COLUMN_AUTHER = "ume";

    public static final String COLUMN_TIMESTAMP = "timestamp";

    private int id;

    private String status,auther, timestamp;


    /**
     * AUTOINCREMENT keeps ids of deleted rows from being reused, and the timestamp default gives
     * inserts that omit it the current UTC time as text.
     */
    public static final String CREATE_TABLE ="CREATE TABLE " + TABLE_NAME
            + "(" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_STATUS + " TEXT, "
            + COLUMN_AUTHER + " TEXT, "
            + COLUMN_TIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP "
            + ")";

    /**
     * Leaves id 0 and every text null.
     */
    public StatusCount() {

    }

    public StatusCount(int id, String status,String auther, String timestamp) {
        this.id = id;
        this.status = status;
        this.auther = auther;
        this.timestamp = timestamp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuther() {
        return auther;
    }

    public void setAuther(String auther) {
        this.auther = auther;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public static String getColumnAuther() {
        return COLUMN_AUTHER;
    }

    public static String getColumnId() {
        return COLUMN_ID;
    }

    public static String getColumnStatus() {
        return COLUMN_STATUS;
    }

    public static String getColumnTimestamp() {
        return COLUMN_TIMESTAMP;
    }

    public static String getCreateTable() {
        return CREATE_TABLE;
    }

    public static String getTableName() {
        return TABLE_NAME;
    }
}
