/*
 * Opens VideoPostActivity through its static start from a bare host activity and builds it from
 * the recorded intent. It waits until ScreenLook reports no findings on the decor view, while the
 * cover loads. It then checks that the expected button and permission texts are on screen and that
 * there are still no findings. Finally, one Back press must finish the screen.
 */
package com.obtavel.android.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.obtavel.android.manager.AnsweredScreens;
import com.obtavel.android.manager.ScreenLook;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPostActivityTest {

    /** Opened as the video tab's post button opens it: cover, fields, topic and product rows and the permission words apart. */
    @Test
    public void showsItsFieldsAndRowsApart() throws Exception {
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPostActivity.start(tab);
        // The host's shadow holds the intent created by start, so the screen opens with whatever
        // extras the tab's post button would pass.
        VideoPostActivity post = Robolectric.buildActivity(VideoPostActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();

        // Both helpers walk the whole decor view, so they also see the window's title and other
        // content outside the activity's own layout.
        View decor = post.getWindow().getDecorView();
        // the cover's placeholder arrives through Glide
        AnsweredScreens.settle(() -> ScreenLook.findings(decor).isEmpty());
        // containsAll only requires these three texts to be present; any other texts on the screen
        // do not affect the result.
        assertTrue(AnsweredScreens.texts(decor).containsAll(List.of("发布", "启用相机访问权限", "启用麦克风访问权限")));
        // Comparing with an empty list rather than asserting isEmpty makes a failure print every
        // finding.
        assertEquals(List.of(), ScreenLook.findings(decor));

        ScreenLook.pressBack(decor);
        // A single Back press is enough to finish the screen; no confirmation step is expected.
        assertTrue(post.isFinishing());
    }
}
