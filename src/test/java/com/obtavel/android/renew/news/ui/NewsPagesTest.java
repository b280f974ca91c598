package com.obtavel.android.renew.news.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.detail.news.NewsDetailActivity;
import com.obtavel.android.renew.news.ui.detail.news.NewsLiveDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsPagesTest {

    private static void assertInCommentBar(Activity page, int id) {
        assertSame(page.findViewById(R.id.showReView), page.findViewById(id).getParent());
    }

    @Test
    public void articleDetailOpenedAsAnArticleOpensItKeepsItsShareButtonInItsCommentBar() {
        Intent intent = new Intent().putExtra("articleID", "8800").putExtra("articleTitle", "新机评测").putExtra("type", "");

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().pause().stop().destroy().get();

        assertInCommentBar(detail, R.id.articleShareBtn);
    }

    @Test
    public void contentAndLivePagesOpenWithTheirCommentBars() {
        ContentDetailActivity content = Robolectric.buildActivity(ContentDetailActivity.class).setup().get();
        assertEquals(View.VISIBLE, content.findViewById(R.id.articleMore).getVisibility());
        assertInCommentBar(content, R.id.articleMore);

        NewsLiveDetailActivity live = Robolectric.buildActivity(NewsLiveDetailActivity.class).setup().get();
        assertInCommentBar(live, R.id.articleBottomBack);
    }

    @Test
    public void articlePageCapsItsCommentAtFiveHundredCharacters() {
        NewsContentActivity article = Robolectric.buildActivity(NewsContentActivity.class).setup().get();
        EditText input = article.findViewById(R.id.replyText);

        input.setText(new String(new char[600]).replace('\0', '赞'));

        assertEquals(500, input.getText().length());
    }

    @Test
    public void commentsOpenForTheArticleThatHandsThemItsCount() {
        // What NewsContentActivity puts in when its comment count is tapped.
        Intent intent = new Intent().putExtra("articleID", "8800").putExtra("pcClassId", "1").putExtra("articleTitle", "新机评测")
                .putExtra("backname", "原文").putExtra("fromquanwang", false).putExtra("conmmentNums", "3");

        assertFalse(Robolectric.buildActivity(NewsCommentActivity.class, intent).setup().get().isFinishing());
    }
}
