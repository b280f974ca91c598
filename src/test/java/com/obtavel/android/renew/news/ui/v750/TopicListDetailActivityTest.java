/*
 * Launches the topic page through TopicListDetailActivity.start. It checks that the blank view
 * above the header gets exactly the status bar height that NotchUtils reports for that activity.
 */
package com.obtavel.android.renew.news.ui.v750;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.obtavel.android.R;
import com.obtavel.android.util.NotchUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicListDetailActivityTest {

    @Test
    public void topicPageSizesTheSpaceAboveItsHeaderToTheStatusBar() {
        Activity topics = Robolectric.buildActivity(Activity.class).setup().get();
        // The Intent that start builds for topic 321 is captured from the caller and replayed into
        // the page.
        TopicListDetailActivity.start(topics, "321", false);

        TopicListDetailActivity topic = Robolectric.buildActivity(TopicListDetailActivity.class,
                shadowOf(topics).getNextStartedActivity()).setup().get();

        assertEquals(NotchUtils.getStatusBarHeight(topic), topic.findViewById(R.id.view_blank).getLayoutParams().height);
    }
}
