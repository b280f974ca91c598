/*
 * Drives LookAroundPictureDetailActivity under Robolectric and checks three things: what it does
 * with the "bundle" extra, that a tap on the subtitle ends the page, and that its two floats leave
 * the Back key to the activity. Each test builds an intent and runs the activity through setup,
 * which creates, starts, resumes and shows it. The test then reads the binding, the view model or
 * the views directly.
 */
package com.obtavel.android.lookAround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.obtavel.android.R;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.lookAround.ui.LookAroundPictureDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LookAroundPictureDetailActivityTest {

    /** Opened with the "bundle" extra that the picture-detail protocol hands to its route. */
    @Test
    public void opensWithTheContentItIsHanded() {
        Bundle bundle = new Bundle();
        // contentId and originType are the two bundle keys. The asserts below expect contentId to
        // reach contentIdLiveData and originType 2 to reach pageSizeLiveData.
        bundle.putString("contentId", "8642");
        bundle.putInt("originType", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookAroundPictureDetailActivity.class)
                .putExtra("bundle", bundle);

        LookAroundPictureDetailActivity activity =
                Robolectric.buildActivity(LookAroundPictureDetailActivity.class, intent).setup().get();
        // Runs what setup posted to the main looper, so LiveData values and view updates have
        // landed before the asserts read them.
        ShadowLooper.idleMainLooper();

        assertEquals("精选推荐", activity.binding.footerBinding.subtitleText.getText().toString());
        assertEquals("8642", activity.viewModel.contentIdLiveData.getValue());
        assertEquals(Integer.valueOf(2), activity.viewModel.pageSizeLiveData.getValue());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backTitleClosesThePage() {
        // No bundle extra here: the tap must close the page even when the activity was started
        // bare.
        LookAroundPictureDetailActivity activity = Robolectric.buildActivity(LookAroundPictureDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LookAroundPictureDetailActivity.class)).setup().get();

        // performClick runs the listener at once, so isFinishing can be read right after without
        // idling the looper.
        activity.binding.footerBinding.subtitleText.performClick();

        assertTrue(activity.isFinishing());
    }

    /** The product float and the comment float open on a tap: closed at the start, so one Back leaves. */
    @Test
    public void floatsStartClosedSoOneBackLeaves() {
        Bundle bundle = new Bundle();
        bundle.putString("contentId", "c1");
        LookAroundPictureDetailActivity activity = Robolectric.buildActivity(LookAroundPictureDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LookAroundPictureDetailActivity.class).putExtra("bundle", bundle)).setup().get();

        // Both floats are GONE after setup, so neither is there to take the Back key before the
        // activity does.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.float_view).getVisibility());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.float_comment_view).getVisibility());
        android.view.View decor = activity.getWindow().getDecorView();
        // Back goes down and up through the decor view as a device sends it, not through
        // onBackPressed, so any view that handles keys gets its turn first.
        ScreenLook.pressBack(decor);
        assertTrue(activity.isFinishing());
    }
}
