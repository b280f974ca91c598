package com.obtavel.android.wenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.tools.DoubleUtils;
import com.obtavel.android.R;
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
public class PostDiscussRouteTest {

    /**
     * Opens the discussion editor as a product's score link does (public.discuss with isGoScore 1),
     * with no network: the discussion layout, the rating row and the pros/cons template show.
     */
    @Test
    public void theScoreLinkOpensTheDiscussionEditorWithTheRatingRowAndTemplate() throws Exception {
        // A bare activity is the starting point; the editor's Intent is later read from its shadow
        // as started for a result.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StaleCaches.pointARouterAt(from.getApplication());
        // The json parameter names the page public.discuss and its data; isGoScore is the number 1
        // while the other values are strings.
        new WebViewShouldUtil(from).handleUrl("zolxb://navigateTo?json={\"page\":\"public.discuss\",\"data\":"
                + "{\"sourcePage\":\"产品详情\",\"subId\":\"57\",\"subName\":\"手机\",\"isGoScore\":1,"
                + "\"productName\":\"某手机\",\"productScore\":\"4.5\",\"scoreUserNum\":\"12\"}}");
        // The editor is started for a result, so its Intent comes from
        // getNextStartedActivityForResult; the request code it also carries is not checked.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(PostDiscussActivity.class.getName(), intent.getComponent().getClassName());

        PostDiscussActivity page = Robolectric.buildActivity(PostDiscussActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The page has both a discussion and a question layout, and for public.discuss only the
        // discussion one shows.
        assertEquals(View.VISIBLE, page.binding.discussTitleLayout.getVisibility());
        assertEquals(View.GONE, page.binding.questionLayout.getVisibility());
        assertEquals(View.VISIBLE, page.binding.ratingLayout.getVisibility());
        // With isGoScore 1 the input starts filled with the two-line template, its lines joined by
        // a newline, and the template hint row shows.
        assertEquals("优点：\n缺点：", page.binding.askContent.getText().toString());
        assertEquals(View.VISIBLE, page.binding.scoreTemplateHint.getVisibility());
        assertFalse(page.isFinishing());
    }

    /** When a score is asked for, a post without stars is refused; the stars get their label. */
    @Test
    public void aScorePostNeedsStarsAndEachStarCountIsLabelled() {
        // Here the extras are flat; isGoScore goes as an int extra, matching the number in the
        // link's JSON.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDiscussActivity.class)
                .putExtra("sourcePage", "产品详情").putExtra("subId", "57").putExtra("type", "1").putExtra("isGoScore", 1)
                .putExtra("productScore", "4.5").putExtra("scoreUserNum", "12");
        PostDiscussActivity page = Robolectric.buildActivity(PostDiscussActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The content is filled in the template's form, so the refusal below comes from the
        // missing stars and not from empty text.
        page.binding.askContent.setText("优点：续航久\n缺点：重");
        DoubleUtils.isFastDoubleClick(View.NO_ID); // its last tap is static: an earlier test's may be on this id
        page.binding.publishButton.performClick();
        ShadowLooper.idleMainLooper();
        // The toast carries its own view, so its message is read from that view's tv_message.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
        assertEquals("请为产品打分", toast.getText().toString());

        // The label follows a rating set from code, with no user tap; four stars give the label
        // asserted next.
        page.binding.ratingBar.setRating(4);
        assertEquals("还不错", page.binding.ratingText.getText().toString());
    }
}
