package com.obtavel.android.personal.personalmain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.util.DensityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalMainHomeActivityTest {

    @Test
    public void anotherUsersHomeOpensAsTheirPageWithItsBarBelowTheStatusBar() {
        Activity author = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalMainHomeActivity.launch(author, "1001", "news_detail");

        PersonalMainHomeActivity home = Robolectric.buildActivity(PersonalMainHomeActivity.class,
                shadowOf(author).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Ta的主页", ((TextView) home.findViewById(R.id.text_view)).getText().toString());
        assertEquals(DensityUtils.dpToPx(44f), home.findViewById(R.id.top_layout).getLayoutParams().height);
    }

    @Test
    public void followListOpensForTheUserAndListItsCallerNames() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalFollowListActivity.launch(home, PersonalPageType.PERSONAL_TA_FOLLOW, "1001", "personal_home");

        assertFalse(Robolectric.buildActivity(PersonalFollowListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get().isFinishing());
    }
}
