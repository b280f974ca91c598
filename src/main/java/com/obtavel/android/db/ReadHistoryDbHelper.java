package com.obtavel.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

/**
 * The app's database (zoldata.db) with the articles the user read: one row per article, the
 * latest read kept, with whether it has been uploaded yet.
 */
public class ReadHistoryDbHelper extends DBHelper {

    static final String TABLE_READ_HISTORY = "readhistory";

    private static final String DB_READ_HISTORY = "CREATE TABLE IF NOT EXISTS " + TABLE_READ_HISTORY
            + "(docid TEXT PRIMARY KEY,stitle TEXT,stype TEXT,sdate TEXT,website TEXT,"
            + "uploaded int default 0,readflag int default 1,ipchk TEXT)";

    public ReadHistoryDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
        db.execSQL(DB_READ_HISTORY);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // A database made by an older version has the other tables only.
        db.execSQL(DB_READ_HISTORY);
    }

    public long insertReadHistory(String docid, String title, String type, String dateTime, String website,
                                  int uploaded, int readFlag, String ipchk) {
        ContentValues values = new ContentValues();
        values.put("docid", docid);
        values.put("stitle", title);
        values.put("stype", type);
        values.put("sdate", dateTime);
        values.put("website", website);
        values.put("uploaded", uploaded);
        values.put("readflag", readFlag);
        values.put("ipchk", ipchk);
        return getWritableDatabase().insertWithOnConflict(TABLE_READ_HISTORY, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean hasReadHistory(String docid) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_READ_HISTORY, "docid = ?",
                new String[]{docid}) > 0;
    }

    /** Every read article, the latest first. */
    public Cursor queryReadHistory() {
        return getReadableDatabase().query(TABLE_READ_HISTORY, null, null, null, null, null, "sdate DESC");
    }

    /** The reads not uploaded yet. */
    public int countPending() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_READ_HISTORY, "uploaded = ?",
                new String[]{"0"});
    }
}
