/*
 * Tests AskAnswerContentActivity. One test arrives by a public.answer link through
 * WebViewShouldUtil and checks the question line, the long-answer layout, the hint, the no-quote
 * row and the selected sub name. The other tests open the page directly with a "type" extra. "1"
 * shows the short-answer layout, which refuses a two-character answer with a toast. "" is used for
 * the emoji panel, which inserts a tapped emoji into the answer.
 */
package com.obtavel.android.wenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obtavel.android.manager.StaleCaches;
import com.obtavel.android.util.WebViewShouldUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AskAnswerRouteTest {

    /**
     * Opens the answer editor as a question page does (the public.answer link), with no network:
     * the question shows behind its tag, the long-answer input with its hint, and no quote.
     */
    @Test
    public void theAnswerLinkOpensTheLongAnswerEditorForTheQuestion() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The application is handed to StaleCaches.pointARouterAt before the link is handled, as
        // in the other route tests.
        StaleCaches.pointARouterAt(from.getApplication());
        new WebViewShouldUtil(from).handleUrl("zolxb://navigateTo?json={\"page\":\"public.answer\",\"data\":"
                + "{\"sourcePage\":\"问题详情\",\"question\":\"哪款手机续航好\",\"questionId\":\"9\",\"subId\":\"57\",\"subName\":\"手机\"}}");
        // The link starts the editor for a result, so the intent is taken from the for-result
        // record.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(AskAnswerContentActivity.class.getName(), intent.getComponent().getClassName());

        AskAnswerContentActivity page = Robolectric.buildActivity(AskAnswerContentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The question from the link data is shown with "# " before it.
        assertEquals("# 哪款手机续航好", page.binding.tvQuestion.getText().toString());
        assertEquals(View.VISIBLE, page.binding.longAnswerLayout.getVisibility());
        assertEquals(View.GONE, page.binding.shortAnswerLayout.getVisibility());
        assertEquals("详细的回答更能帮助网友做决策哦~", page.binding.tvHint.getText().toString());
        assertEquals(View.VISIBLE, page.binding.noQuoteLayout.getVisibility());
        // The subName from the link data reaches the view model's selected sub.
        assertEquals("手机", page.viewModel.getSelectedSub().getValue().getSubName());
        assertFalse(page.isFinishing());
    }

    /** A short answer under five characters is refused with a toast and the page stays open. */
    @Test
    public void aShortAnswerUnderFiveCharactersIsNotPublished() {
        AskAnswerContentActivity page = open("1");
        // type "1" selects the short-answer layout.
        assertEquals(View.VISIBLE, page.binding.shortAnswerLayout.getVisibility());
        // Two characters, below the five that publishing needs.
        page.binding.askContent.setText("好的");
        page.binding.tvPublish.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("回答至少输入5个字", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    /** The emoji button opens the emoji row, and a tapped emoji goes into the answer at the caret. */
    @Test
    public void aTappedEmojiGoesIntoTheAnswer() {
        AskAnswerContentActivity page = open("");
        page.binding.ivEmoji.performClick();
        assertEquals(View.VISIBLE, page.binding.emojiPanel.getVisibility());
        page.binding.emojiPanel.getChildAt(0).performClick();
        // The expected text is two spaces followed by the first emoji, written as a UTF-16
        // surrogate pair.
        assertEquals("  \uD83D\uDE00", page.binding.askContent.getText().toString());
    }

    private static AskAnswerContentActivity open(String type) {
        // Only sourcePage, question and type are set, with no question or sub ids; idling lets
        // posted setup run before the page is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskAnswerContentActivity.class)
                .putExtra("sourcePage", "问题详情").putExtra("question", "哪款手机续航好").putExtra("type", type);
        AskAnswerContentActivity page = Robolectric.buildActivity(AskAnswerContentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }
}
