/*
 * Checks that NormalArticleBean.setViewOnClick only wires a click listener. The row count of the
 * article_history table must stay the same after binding and grow by exactly one after a click.
 */
package com.obtavel.android.renew.news.model.articlebean;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.DatabaseUtils;
import android.view.View;

import com.obtavel.android.db.BrowseHistoryDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArticleMoreTypeBeanMendTest {

    @Test
    public void bindingARowRecordsNoHistoryUntilItIsTapped() {
        Context app = RuntimeEnvironment.getApplication();
        // Counting before acting keeps the check relative, because the helper comes from
        // getInstance and the table may already hold rows.
        long before = historyRows(app);
        NormalArticleBean article = new NormalArticleBean();
        article.setId("a1");
        article.setStitle("Phones");
        View row = new View(app);

        article.setViewOnClick(row);
        assertEquals(before, historyRows(app));
        row.performClick();
        assertEquals(before + 1, historyRows(app));
    }

    private static long historyRows(Context context) {
        // Counts the rows of article_history through the helper's readable database.
        return DatabaseUtils.queryNumEntries(BrowseHistoryDbHelper.getInstance(context).getReadableDatabase(), "article_history");
    }
}
