package com.obtavel.android.db;

import android.content.Context;

/**
 * Hands out the app's local databases: the favorites database and the read history one. Each is
 * opened once, on the application context, and kept for the process.
 */
public class DBManager {

    private static final DBManager INSTANCE = new DBManager();

    private DBFav dbFav;
    private ReadHistoryDbHelper helper;

    public static DBManager getInstance() {
        return INSTANCE;
    }

    public synchronized DBFav getDbFav(Context context) {
        if (dbFav == null) {
            dbFav = new DBFav(context.getApplicationContext());
        }
        return dbFav;
    }

    public DBFav getDBFav(Context context) {
        return getDbFav(context);
    }

    public synchronized ReadHistoryDbHelper getHelper(Context context) {
        if (helper == null) {
            helper = new ReadHistoryDbHelper(context.getApplicationContext());
        }
        return helper;
    }
}
