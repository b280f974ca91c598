/*
 * Feeds JsonParser.applySyncResponse a sync answer holding one bookmarked post for user u1001,
 * then reads the bbs_store table back through BrowseHistoryDbHelper to check that the row keeps
 * its board id, its date and its collected flag.
 */
package com.obtavel.android.bbs.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.obtavel.android.db.BrowseHistoryDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsonParserMendTest {

    @Test
    public void syncedBookIsStoredUnderItsIdsWithItsCollectedFlag() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String answer = "{\"status\":\"1\",\"combineTime\":\"2024-05-02 10:00:00\",\"book\":[{\"boardid\":\"20\",\"bookid\":\"9001\",\"title\":\"帖子标题\","
                + "\"wdate\":\"2024-05-01\",\"collectDate\":\"2024-05-02 10:00:00\",\"status\":\"0\"}]}";
        // The book entry's own status is "0", yet the stored row must carry storeflag 1, so the
        // flag is not copied from that field.
        assertTrue(JsonParser.applySyncResponse(context, answer, "u1001", "", false));

        Cursor cursor = BrowseHistoryDbHelper.getInstance(context).getReadableDatabase().query("bbs_store",
                new String[] {"boardid", "storeflag", "wdate"}, "bookid = ?", new String[] {"9001"}, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("20", cursor.getString(0));
        assertEquals(1, cursor.getInt(1));
        assertEquals("2024-05-01", cursor.getString(2));
        cursor.close();
    }
}
