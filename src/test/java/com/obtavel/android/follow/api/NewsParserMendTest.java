/*
 * Robolectric test that feeds the news parser a one-entry list whose comment count is written as
 * 1.2万 and checks that the entry is still returned.
 */
package com.obtavel.android.follow.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.obtavel.android.renew.news.model.NewsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NewsParserMendTest {

    /** An abbreviated comment count costs that one number, not the whole list. */
    @Test
    public void aListWithAnAbbreviatedCommentCountIsKept() {
        // The count 1.2万 is not a plain integer, so parsing it is the case under test.
        ArrayList<NewsItem> list = NewsParser.parseDataList(
                "{\"data\":[{\"id\":\"7\",\"stitle\":\"标题\",\"comment_num\":\"1.2万\"}]}");
        assertNotNull(list);
        assertEquals(1, list.size());
        assertEquals("7", list.get(0).getAuthor());
    }
}
