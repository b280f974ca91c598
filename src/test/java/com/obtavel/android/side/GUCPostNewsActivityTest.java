/*
 * Drives the news-posting screen under Robolectric along two paths. Opened with a topic extra, it
 * must show all of its row words with no layout findings, and it must take two Back presses to
 * leave: the first closes the first-visit tip. Opened plain, a send tap with text but no ticked
 * clause must leave the clause row visible on the next freshly built screen. A failed publish
 * result must start no other activity.
 */
package com.obtavel.android.side;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obtavel.android.R;
import com.obtavel.android.manager.AnsweredScreens;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.post.publish.PublishModelImpl;
import com.obtavel.android.side.been.TopicModel;
import com.obtavel.android.side.ui.GUCPostNewsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GUCPostNewsActivityTest {

    /** Opened as the topic page's publish link opens it: fields and rows with their words apart; the first-visit tip closes on Back, then Back leaves. */
    @Test
    public void laysOutItsRowsAndLeavesOnBackOnceTheTipIsClosed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GUCPostNewsActivity.class)
                .putExtra("key_topic", new TopicModel("1", "骑行"));
        // setup() runs the activity through create, start and resume. Idling the main looper
        // afterwards lets work posted during setup run, so the tip and rows are in place before
        // any text is read.
        GUCPostNewsActivity activity = Robolectric.buildActivity(GUCPostNewsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        // containsAll ignores order and any extra texts. It only checks that each listed word is
        // present somewhere under the decor view.
        assertTrue(AnsweredScreens.texts(decor).containsAll(List.of("返回", "发布", "话题", "产品", "商家", "位置", "进入", "取消")));
        // Only an empty list passes. Any finding fails, and the found list is printed in the
        // assertion message.
        assertEquals(List.of(), ScreenLook.findings(decor));

        // The first Back is taken by the tip rather than the activity. The screen stays open and
        // enter_zol stops being shown.
        ScreenLook.pressBack(decor);
        assertFalse(activity.isFinishing());
        assertFalse(activity.findViewById(R.id.enter_zol).isShown());
        // Findings are checked again, so the layout left once the tip is gone must meet the same
        // rule.
        assertEquals(List.of(), ScreenLook.findings(decor));
        // With the tip closed, this Back reaches the activity and finishes it.
        ScreenLook.pressBack(decor);
        assertTrue(activity.isFinishing());
    }

    /** A post that does not go through: refused for the unticked clause, the clause is asked again next time; failed at the server, no preview opens. */
    @Test
    public void aPostThatDoesNotGoThroughKeepsTheClauseAndOpensNoPreview() {
        // Built without extras, so no topic is preset. Only the text field is filled and the
        // clause is never ticked before the send tap.
        GUCPostNewsActivity activity = Robolectric.buildActivity(GUCPostNewsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit)).setText("骑行路线");
        activity.findViewById(R.id.post_news).performClick();
        GUCPostNewsActivity again = Robolectric.buildActivity(GUCPostNewsActivity.class).setup().get();
        // The second instance is built from scratch, so a visible clause row here means the
        // refused post did not record the clause as accepted.
        assertEquals(View.VISIBLE, again.findViewById(R.id.guc_news_post_clause_select_layout).getVisibility());

        // Clearing the queue first makes the null check below depend on onPublishResult alone, not
        // on activities started by the earlier setups or the tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The result carries false, a message and an empty third value. Handling it must not start
        // any activity, so no preview opens.
        again.onPublishResult(new PublishModelImpl.PublishResult(false, "发布失败", ""));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
