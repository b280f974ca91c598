/*
 * Opens two forum screens under Robolectric with the extras their callers pass, and checks that
 * each one comes up: the activity application page and the new post page.
 */
package com.obtavel.android.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.BBSActApplyActivity;
import com.obtavel.android.bbs.ui.BBSSendOrReplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BbsCallerScreensTest {

    @Test
    public void activityApplicationOpensForTheActivityOfThePost() {
        BBSActApplyActivity apply = Robolectric.buildActivity(BBSActApplyActivity.class,
                new Intent().putExtra("activityId", "12")).setup().get();

        // Once setup has run with activityId 12, the title view shows the application title
        // string.
        assertEquals(apply.getString(R.string.bbs_apply_title), ((TextView) apply.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void newPostOpensForTheBoardOfTheTopItem() {
        Intent intent = new Intent().putExtra("bbs", "sjbbs").putExtra("boardId", "1").putExtra("productId", "2")
                .putExtra("pinpaiId", "3").putExtra("subid", "4").putExtra("mode", true);

        // With board, product, pinpaiId, subid and mode set, the page must not finish itself
        // during setup.
        assertFalse(Robolectric.buildActivity(BBSSendOrReplyActivity.class, intent).setup().get().isFinishing());
    }
}
