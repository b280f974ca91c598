/*
 * Robolectric test of how the knowledge product page keeps its list across refresh and page-up
 * loads. It opens the page through its start method with c1 and p1. It then calls showKnowledge
 * directly three times and checks that the data list ends empty.
 */
package com.obtavel.android.knowledge.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.obtavel.android.knowledge.bean.ColumnPage;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.renew.news.model.NewsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeProductActivityMendTest {

    /** After paging, a column whose first page is empty leaves no items of the column before. */
    @Test
    public void anEmptyFirstPageOfAnotherColumnClearsTheList() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KnowledgeProductActivity.start(from, "c1", "p1");
        KnowledgeProductActivity page = Robolectric.buildActivity(KnowledgeProductActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // A REFRESH load followed by an UP load leaves items in the list, so there is something
        // for the final refresh to clear.
        page.showKnowledge(new ColumnPage(Collections.singletonList(new NewsItem()), null, ""), RefreshType.REFRESH);
        page.showKnowledge(new ColumnPage(Collections.singletonList(new NewsItem()), null, ""), RefreshType.UP);
        // A null list under REFRESH is the empty first page; the cast to List selects which
        // constructor receives the null.
        page.showKnowledge(new ColumnPage((List<NewsItem>) null, null, ""), RefreshType.REFRESH);
        assertEquals(0, page.dataList.size());
    }
}
