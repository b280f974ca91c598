/*
 * Opens the reply list screen for a question with a canned Ask/AnswerList answer and checks the
 * rows it builds: the question as adapter header, the related product row, and a row for each
 * other question. It also checks geometry such as full-width tap areas, a thin separator and the
 * order of header and product row. setUp starts a LoopbackServer with the answer escaped to ASCII;
 * the second test replaces it with one whose answer has no reply array, and tearDown stops
 * whichever is current. The third test binds a BBSReplyListAskView directly and needs no network.
 * rowsWith only sees rows the RecyclerView has laid out, which is why the long test scrolls before
 * counting the other questions.
 */
package com.obtavel.android.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.bbs.model.reply.FilterTag;
import com.obtavel.android.bbs.model.reply.ForumInfo;
import com.obtavel.android.bbs.ui.BBSReplyListActivity;
import com.obtavel.android.bbs.view.BBSReplyListAskView;
import com.obtavel.android.manager.AnsweredScreens;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.DensityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReplyListRowsTest {
    // A question with no answer yet, its related product and two other questions, as Ask/AnswerList answers.
    private static final String ANSWER_LIST = "{\"status\":1,\"totalPage\":1,"
            + "\"ask\":{\"askId\":\"77\",\"title\":\"这款相机值得买吗\",\"replyCount\":\"0\",\"concernCount\":\"3\"},\"reply\":[],"
            + "\"ads\":{\"proId\":\"100\",\"proName\":\"某品牌微单相机\",\"otherPlatform\":[]},"
            + "\"otherAsk\":[{\"askId\":\"78\",\"name\":\"摄影小王\",\"title\":\"哪款镜头适合人像\",\"content\":\"预算三千以内\",\"replyCount\":4,\"concernCount\":2},"
            + "{\"askId\":\"79\",\"title\":\"夜景怎么拍\",\"content\":\"手机还是相机\",\"replyCount\":1,\"concernCount\":5}]}";

    /**
     * Reassigned by the second test, so tearDown stops the latest server and not the one from
     * setUp.
     */
    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        // Volley reads a body without a charset as Latin-1, so the words go as JSON escapes.
        StringBuilder ascii = new StringBuilder();
        for (char c : ANSWER_LIST.toCharArray()) ascii.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        server = LoopbackServer.startAnswering(ascii.toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aQuestionWithoutAnswersListsItsProductAndTheOtherQuestionsEachInItsOwnRoom() throws Exception {
        // AskArticleBean.onClick: the question's id under key_ask_id
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSReplyListActivity.class)
                .putExtra("key_ask_id", "77");
        // setup() runs the activity through create, start and resume, so the load starts here and
        // its answer arrives later.
        BBSReplyListActivity screen = Robolectric.buildActivity(BBSReplyListActivity.class, intent).setup().get();
        final RecyclerView list = screen.findViewById(R.id.recyleView);
        // The title of the last other question appearing is taken as the sign that the whole
        // answer has been bound.
        AnsweredScreens.settle(() -> AnsweredScreens.texts(list).contains("夜景怎么拍"));
        ScreenLook.findings(screen.getWindow().getDecorView());

        // The no-answer row: the product's picture with its name beside it, the whole row one tap.
        View product = rowsWith(list, R.id.product_layout).get(0).findViewById(R.id.product_layout);
        Rect picture = ScreenLook.onScreen(product.findViewById(R.id.related_product_img));
        Rect name = ScreenLook.onScreen(product.findViewById(R.id.related_product_title));
        assertEquals("某品牌微单相机", ((TextView) product.findViewById(R.id.related_product_title)).getText().toString());
        // name.left >= picture.right puts the title to the right of the picture, and
        // hasOnClickListeners on the layout itself checks that the whole row takes the tap, not
        // just the picture.
        assertTrue(picture.width() > 0 && name.left >= picture.right && product.hasOnClickListeners());

        // The question heads the list (adapter header, drawn above the product row), not its end.
        View question = ((LRecyclerViewAdapter) list.getAdapter()).getHeaderView();
        // The header must be a direct child of the RecyclerView, so it is laid out as a row, and
        // its bottom must not reach below the product row's top.
        assertTrue(question instanceof BBSReplyListAskView && question.getParent() == list);
        assertTrue(ScreenLook.onScreen(question).bottom <= ScreenLook.onScreen(product).top);

        // Each other question: a thin line (or the group label) above it, then its title, the asker's name and
        // the counts in the tap. The header fills the top of the short screen, so scroll to the end first.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AnsweredScreens.settle(() -> rowsWith(list, R.id.ask_root).size() == 2, 20);
        List<View> asks = rowsWith(list, R.id.ask_root);
        // Exactly two rows are expected, matching the two entries of otherAsk in ANSWER_LIST.
        assertEquals(2, asks.size());
        View secondLine = asks.get(1).findViewById(R.id.top_layout_1);
        assertEquals(View.VISIBLE, secondLine.getVisibility());
        // The separator must be visible, with a height above zero and no taller than 2 dp
        // converted to pixels.
        assertTrue(secondLine.getHeight() > 0 && secondLine.getHeight() <= DensityUtils.dpToPx(2));
        for (View row : asks) {
            View ask = row.findViewById(R.id.ask_root);
            Rect tap = ScreenLook.onScreen(ask);
            // Every tap area spans the full list width and contains both the title and the reply
            // counts, so a tap on either lands on the row.
            assertEquals(list.getWidth(), tap.width());
            assertTrue(tap.contains(ScreenLook.onScreen(ask.findViewById(R.id.title)))
                    && tap.contains(ScreenLook.onScreen(ask.findViewById(R.id.reply))));
            assertTrue(ScreenLook.onScreen(ask.findViewById(R.id.reply)).height() > 0);
            // These rows also hold a product block, and for other questions it must stay GONE.
            assertEquals(View.GONE, row.findViewById(R.id.product_layout).getVisibility());
        }
        // Only the first other question carries a name in ANSWER_LIST, so the asker's name is
        // looked for on that row.
        assertTrue(AnsweredScreens.texts(asks.get(0).findViewById(R.id.ask_root)).contains("摄影小王"));
        // Compared through toString, an empty findings list prints as [], which means no layout
        // problem was found in the list.
        assertEquals("[]", ScreenLook.findings(list).toString());
    }

    @Test
    public void aQuestionWhoseAnswerListHasNoReplyArrayStillShowsTheQuestion() throws Exception {
        // The setUp server is stopped first so that its replacement answers every request.
        server.shutdown();
        StringBuilder ascii = new StringBuilder();
        // The reply key sits between ask and ads in ANSWER_LIST, so dropping it together with its
        // trailing comma leaves valid JSON; the same ASCII escaping is then applied.
        for (char c : ANSWER_LIST.replace("\"reply\":[],", "").toCharArray()) ascii.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        server = LoopbackServer.startAnswering(ascii.toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSReplyListActivity.class)
                .putExtra("key_ask_id", "77");
        BBSReplyListActivity screen = Robolectric.buildActivity(BBSReplyListActivity.class, intent).setup().get();
        final RecyclerView list = screen.findViewById(R.id.recyleView);
        AnsweredScreens.settle(() -> AnsweredScreens.texts(list).contains("这款相机值得买吗"));

        // The condition is asserted again after settling, so the test fails here if the question
        // title never appears.
        assertTrue(AnsweredScreens.texts(list).contains("这款相机值得买吗"));
    }

    @Test
    public void askViewHidesTheTagsOfTheQuestionBoundBefore() {
        BBSReplyListAskView askView = new BBSReplyListAskView(RuntimeEnvironment.getApplication());
        ForumInfo tagged = new ForumInfo();
        tagged.setTitle("这款相机值得买吗");
        FilterTag cate = new FilterTag();
        cate.setId("15");
        cate.setName("数码相机");
        // Tags are keyed by the name of their Type2 constant, here CATE.
        tagged.getTags().put(FilterTag.Type2.CATE.name(), cate);
        askView.setData(tagged);
        ForumInfo untagged = new ForumInfo();
        untagged.setTitle("夜景怎么拍");

        // The same view instance is bound a second time, as a recycled row would be, and the tag
        // shown for the earlier question must not survive.
        askView.setData(untagged);

        assertEquals(View.GONE, askView.findViewById(R.id.tag1).getVisibility());
    }

    /**
     * Only the RecyclerView's current children are walked, so rows scrolled off screen are missed;
     * a row counts when it contains the id and that view is VISIBLE.
     */
    private static List<View> rowsWith(RecyclerView list, int id) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View v = row.findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) rows.add(row);
        }
        return rows;
    }
}
