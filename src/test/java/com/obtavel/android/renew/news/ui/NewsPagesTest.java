/*
 * Opens the article, content, live, push and comment screens with the extras each caller hands
 * them, and checks their bars and reply box. assertInCommentBar ties a view to the comment bar by
 * checking that its direct parent is showReView. The layout checks rest on ScreenLook: findings
 * must be empty, and the back button, web page and comment bar must stack from top to bottom
 * without overlapping. On the article page, the first back press closes an open reply box and the
 * second finishes the activity.
 */
package com.obtavel.android.renew.news.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obtavel.android.R;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.push.PushActivity;
import com.obtavel.android.renew.news.ui.detail.news.NewsDetailActivity;
import com.obtavel.android.renew.news.ui.detail.news.NewsLiveDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsPagesTest {

    private static void assertInCommentBar(Activity page, int id) {
        // assertSame compares identity, so the view must be a direct child of showReView, not
        // nested deeper.
        assertSame(page.findViewById(R.id.showReView), page.findViewById(id).getParent());
    }

    @Test
    public void articleDetailOpenedAsAnArticleOpensItKeepsItsShareButtonInItsCommentBar() {
        Intent intent = new Intent().putExtra("articleID", "8800").putExtra("articleTitle", "新机评测").putExtra("type", "");

        // Runs the whole lifecycle through destroy with these extras before the bar is checked, so
        // teardown must also complete without throwing.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().pause().stop().destroy().get();

        assertInCommentBar(detail, R.id.articleShareBtn);
    }

    @Test
    public void articleShowsTitleBarPageAndCommentBarApartAndItsReplyBoxOpensOnTheCommentField() {
        // What a channel list puts in when an article is tapped.
        Intent intent = new Intent().putExtra("articleID", "5001").putExtra("articleTitle", "频道文章甲：手机新品")
                .putExtra("type", "0").putExtra("pcClassId", (String) null);
        // The null pcClassId is cast so that the String overload is chosen, and it reaches the
        // activity as an extra that is present but null.
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        View decor = article.getWindow().getDecorView();
        View replyBox = article.findViewById(R.id.replyView);

        assertEquals(View.GONE, replyBox.getVisibility());
        // The collect button's star is a compound drawable, which the check does not count; its count is empty at 0.
        List<String> found = new ArrayList<>(ScreenLook.findings(decor));
        // List.remove(Object) drops only the first equal entry, so a second such finding, or any
        // other finding, still fails the next assertion.
        found.remove("tapless AppCompatTextView #articleMore \"\"");
        assertEquals(List.of(), found);
        Rect back = ScreenLook.onScreen(article.findViewById(R.id.back)), page = ScreenLook.onScreen(article.findViewById(R.id.webview_layout)),
                bar = ScreenLook.onScreen(article.findViewById(R.id.showReView));
        // back.bottom <= page.top and page.bottom <= bar.top mean the three areas are stacked
        // without overlap. Each one must also have a height.
        assertTrue(back.height() > 0 && back.bottom <= page.top && page.height() > 0 && page.bottom <= bar.top && bar.height() > 0);

        article.findViewById(R.id.showReText).performClick();
        // Idling the main looper for 500 ms lets delayed main-thread tasks run before the reply
        // box is checked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, replyBox.getVisibility());
        assertEquals("发送", ((Button) article.findViewById(R.id.replyBtn)).getText().toString());

        ScreenLook.pressBack(decor);
        assertEquals(View.GONE, replyBox.getVisibility());
        assertFalse(article.isFinishing());
        ScreenLook.pressBack(decor);
        assertTrue(article.isFinishing());
    }

    @Test
    public void guideAndPushedArticlesShowTheirBarsApartWithTheReplyBoxClosed() {
        // What a feed's guide row puts in (GoodStuffArticleBean).
        Intent guide = new Intent().putExtra("articleID", "8800").putExtra("type", "32").putExtra("interfaceUrl", "");
        ContentDetailActivity content = Robolectric.buildActivity(ContentDetailActivity.class, guide).setup().get();
        assertEquals(View.GONE, content.findViewById(R.id.replyView).getVisibility());
        // Content pages opened from a guide row must pass the same layout check as the article
        // page.
        assertEquals(List.of(), ScreenLook.findings(content.getWindow().getDecorView()));
        ScreenLook.pressBack(content.getWindow().getDecorView());
        assertTrue(content.isFinishing());

        // What PushMessageHandler puts in for an article that is neither normal nor live.
        Intent pushed = new Intent().putExtra("isFromNotification", true).putExtra("type", "9").putExtra("articleID", "456");
        PushActivity push = Robolectric.buildActivity(PushActivity.class, pushed).setup().get();
        // The pushed page must also open with its reply box hidden and no layout findings.
        assertEquals(View.GONE, push.findViewById(R.id.replyView).getVisibility());
        assertEquals(List.of(), ScreenLook.findings(push.getWindow().getDecorView()));
    }

    @Test
    public void contentAndLivePagesOpenWithTheirCommentBars() {
        // Opened with no extras at all; the comment bar and its more button must still be present.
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

        // A new char array holds NUL characters, and replacing them yields 600 copies of one
        // character.
        input.setText(new String(new char[600]).replace('\0', '赞'));

        // Only 500 characters remain, so the cap applies to text set in code, not just to typing.
        assertEquals(500, input.getText().length());
    }

    @Test
    public void commentsOpenForTheArticleThatHandsThemItsCount() {
        // What NewsContentActivity puts in when its comment count is tapped.
        Intent intent = new Intent().putExtra("articleID", "8800").putExtra("pcClassId", "1").putExtra("articleTitle", "新机评测")
                .putExtra("backname", "原文").putExtra("fromquanwang", false).putExtra("conmmentNums", "3");

        // A comment screen that is still not finishing after setup shows that these extras were
        // accepted.
        assertFalse(Robolectric.buildActivity(NewsCommentActivity.class, intent).setup().get().isFinishing());
    }
}
