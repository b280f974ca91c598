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

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void postedVideoPlaysTheUrlItsPostHandsIt() {
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayActivity.start(post, "http://localhost/v.mp4");

        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(post).getNextStartedActivity()).setup().get();

        assertEquals("http://localhost/v.mp4", shadowOf((VideoView) play.findViewById(R.id.videoView)).getVideoURIString());
    }
}
