/*
 * Starts VideoPlayActivity the way a post does, through its static start called on a bare host
 * activity, then builds the player from the intent that start recorded. One test checks that the
 * VideoView was given the same URL. The other pauses and resumes the player and checks that the
 * video is back in the START state.
 */
package com.obtavel.android.post;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.VideoView;

import com.obtavel.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void postedVideoPlaysTheUrlItsPostHandsIt() {
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayActivity.start(post, "http://localhost/v.mp4");

        // The host's shadow records the intent passed to start, so building from it hands the
        // player exactly the URL extra the post supplied.
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(post).getNextStartedActivity()).setup().get();

        assertEquals("http://localhost/v.mp4", shadowOf((VideoView) play.findViewById(R.id.videoView)).getVideoURIString());
    }

    @Test
    public void videoPlaysOnAfterTheUserLeavesAndComesBack() {
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayActivity.start(post, "http://localhost/v.mp4");
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(post).getNextStartedActivity()).setup();

        // Chaining pause and resume imitates the user leaving the screen and returning to it.
        controller.pause().resume();

        // ShadowVideoView keeps the last playback state it was put in, so START here means
        // resuming restarted playback after the pause.
        assertEquals(ShadowVideoView.START, shadowOf((VideoView) controller.get().findViewById(R.id.videoView)).getCurrentVideoState());
    }
}
