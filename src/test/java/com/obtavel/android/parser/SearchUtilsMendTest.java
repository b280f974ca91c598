/*
 * Opens the shared history database and keeps its handle, saves a search through SearchUtils, then
 * queries through the handle opened first. If saving closed the shared database, rawQuery on that
 * handle would throw and the test would fail.
 */
package com.obtavel.android.parser;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obtavel.android.db.BrowseHistoryDbHelper;
import com.obtavel.android.search.model.SearchItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchUtilsMendTest {

    @Test
    public void savingASearchLeavesTheSharedDatabaseOpen() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = BrowseHistoryDbHelper.getInstance(context).getWritableDatabase();

        SearchUtils.saveSearchHistory(context, new SearchItem("手机", "综合"));

        // One row for the keyword shows both that the save landed and that the handle taken before
        // the save still works.
        Cursor cursor = db.rawQuery("select keywords from search_history where keywords = ?", new String[]{"手机"});
        assertEquals(1, cursor.getCount());
        cursor.close();
    }
}
