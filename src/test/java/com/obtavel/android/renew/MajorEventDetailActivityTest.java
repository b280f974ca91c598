/*
 * Opens the event detail screen through Robolectric with a NewsColumnInfo in its intent, then
 * reads back the text each view shows. The event helper fills every field with a value that can be
 * recognised, so each assertion ties one field to one view. The two tests differ only in the end
 * value: with an end value, the time view joins start and end with a newline; with an empty end,
 * it shows the start alone.
 */
package com.obtavel.android.renew;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.NewsColumnInfo;
import com.obtavel.android.renew.news.ui.MajorEventDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MajorEventDetailActivityTest {

    /**
     * Builds the activity through its full setup, which creates, starts and resumes it, so the
     * views are bound before the caller reads them. The event travels in the EXTRA_EVENT extra.
     */
    private static MajorEventDetailActivity open(NewsColumnInfo event) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MajorEventDetailActivity.class)
                .putExtra(MajorEventDetailActivity.EXTRA_EVENT, event);
        return Robolectric.buildActivity(MajorEventDetailActivity.class, intent).setup().get();
    }

    /**
     * The setters are filled the way the screen reads them, as the assertions below confirm: id
     * carries the title, name the introduction, icon the place, desc the start time and type the
     * end time.
     */
    private static NewsColumnInfo event(String end) {
        NewsColumnInfo event = new NewsColumnInfo();
        event.setId("Launch event");
        event.setName("New phones are shown");
        event.setIcon("Beijing");
        event.setDesc("2026-12-20 10:00");
        event.setType(end);
        return event;
    }

    @Test
    public void detailShowsTheEventItIsHanded() {
        MajorEventDetailActivity activity = open(event("2026-12-20 12:00"));

        assertEquals("Launch event", ((TextView) activity.findViewById(R.id.event_title_detail)).getText().toString());
        assertEquals("New phones are shown", ((TextView) activity.findViewById(R.id.event_introduction_detail)).getText().toString());
        assertEquals("Beijing", ((TextView) activity.findViewById(R.id.event_place_detail)).getText().toString());
        assertEquals("2026-12-20 10:00\n2026-12-20 12:00", ((TextView) activity.findViewById(R.id.event_time_detail)).getText().toString());
        assertEquals("提醒我", ((TextView) activity.findViewById(R.id.head_right_text)).getText().toString());
        // The test supplies no other documents, so the adapter of the related-documents list holds
        // zero rows.
        assertEquals(0, ((ListView) activity.findViewById(R.id.list_other_doc)).getAdapter().getCount());
    }

    @Test
    public void eventWithoutEndTimeShowsItsStartAlone() {
        MajorEventDetailActivity activity = open(event(""));

        assertEquals("2026-12-20 10:00", ((TextView) activity.findViewById(R.id.event_time_detail)).getText().toString());
    }
}
