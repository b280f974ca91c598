package com.obtavel.android.db.cache;

import static org.junit.Assert.assertEquals;

import com.obtavel.android.renew.news.model.NewsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NewsCacheMendTest {

    private static NewsItem item(String title) {
        NewsItem item = new NewsItem();
        item.setDetailUrl("https://news.example/1.html");
        item.setTitle(title);
        return item;
    }

    @Test
    public void updatingAnArticleKeepsItsNewTitle() throws Exception {
        // the session is kept for the process: open this test's own database
        Field session = NewsCache.class.getDeclaredField("session");
        session.setAccessible(true);
        session.set(null, null);
        NewsCache.saveNews(Collections.singletonList(item("old")), DbNames.OrderType.DOWN);

        NewsCache.updateNews(item("new"));

        // a fresh session reads the row from the database, not the copy held in memory
        session.set(null, null);
        assertEquals("new", NewsCache.findByKeyword("https://news.example/1.html").get(0).getTitle());
    }
}
