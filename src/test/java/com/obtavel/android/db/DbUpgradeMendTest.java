/*
 * Checks that the SQLite open helpers upgrade database files written at older schema versions
 * without losing data. oldFile writes a file at the path the helper opens, with chosen tables and
 * a stored user_version. A helper is then opened over that file so its upgrade path runs. Each
 * test checks either the resulting version or that the seeded rows can still be read.
 */
package com.obtavel.android.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;

@RunWith(RobolectricTestRunner.class)
public class DbUpgradeMendTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Writes a database file as an older release left it: the given tables, at the given version. */
    private void oldFile(String name, int version, String... statements) {
        File path = context.getDatabasePath(name);
        path.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
        for (String sql : statements) {
            db.execSQL(sql);
        }
        db.setVersion(version);
        db.close();
    }

    /**
     * The helper is built through its Context constructor by reflection, and setAccessible lets
     * that constructor be called even when it is not public.
     */
    private static <T extends SQLiteOpenHelper> T newHelper(Class<T> type, Context context) throws Exception {
        Constructor<T> constructor = type.getDeclaredConstructor(Context.class);
        constructor.setAccessible(true);
        return constructor.newInstance(context);
    }

    @Test
    public void browseHistoryFromVersion21OpensAtTheCurrentVersion() throws Exception {
        // Only user_version 21 is written, with no tables, so this checks that the upgrade from 21
        // runs to completion on an empty file.
        oldFile("BrowseHistory.db", 21);

        SQLiteDatabase db = newHelper(BrowseHistoryDbHelper.class, context).getWritableDatabase();

        // getWritableDatabase runs the upgrade when the stored version is lower than the helper's,
        // and afterwards the file must report 30.
        assertEquals(30, db.getVersion());
        db.close();
    }

    @Test
    public void browseHistoryFromVersion23KeepsTheReadCalendar() throws Exception {
        // A version 23 file with one read_calendar row. The test expects DBOpenHelper to open this
        // same BrowseHistory.db and to keep that row through the upgrade.
        oldFile("BrowseHistory.db", 23,
                "CREATE TABLE read_calendar(docid TEXT PRIMARY KEY,stitle TEXT,stype TEXT,sdate TEXT,issubmit BOOLEAN);",
                "INSERT INTO read_calendar VALUES ('9001', 'title', '1', '2026-01-01', 0)");

        SQLiteDatabase db = newHelper(DBOpenHelper.class, context).getWritableDatabase();

        Cursor cursor = db.rawQuery("select docid from read_calendar", null);
        assertEquals(1, cursor.getCount());
        cursor.close();
        db.close();
    }

    @Test
    public void favoritesFromVersion6KeepTheSavedArticles() {
        // zoldata.db at version 6 holds one faarticle row that has only four columns.
        oldFile("zoldata.db", 6,
                "CREATE TABLE faarticle(_id TEXT,stitle TEXT,sdate TEXT,scont TEXT)",
                "INSERT INTO faarticle VALUES ('9001', 'title', '2026-01-01', 'text')");

        // After DBFav has opened and upgraded the file, queryFaArticleAdded must still return the
        // seeded article.
        DBFav fav = new DBFav(context);
        Cursor cursor = fav.queryFaArticleAdded();

        assertEquals(1, cursor.getCount());
        cursor.close();
        fav.close();
    }

    @Test
    public void readHistoryFromVersion6OpensWithTheFavoriteColumns() {
        // This is the same version 6 file as the previous test, but ReadHistoryDbHelper opens it
        // this time.
        oldFile("zoldata.db", 6,
                "CREATE TABLE faarticle(_id TEXT,stitle TEXT,sdate TEXT,scont TEXT)",
                "INSERT INTO faarticle VALUES ('9001', 'title', '2026-01-01', 'text')");

        SQLiteDatabase db = new ReadHistoryDbHelper(context).getWritableDatabase();

        // The seeded row had no storeflag or addflag column. It must still match storeflag=1 and
        // addflag=1, so the upgrade has to add both columns and give the existing row 1 in each.
        Cursor cursor = db.rawQuery("select _id from faarticle where storeflag=1 and addflag=1", null);
        assertEquals(1, cursor.getCount());
        cursor.close();
        db.close();
    }
}
