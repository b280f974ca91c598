/*
 * Opens the two push article screens with the extras and new-task flag a notification uses. It
 * then leaves each one: NewPushActivity through its back view and PushActivity through the Back
 * key sent to onKeyDown. Each test checks that leaving starts MainActivity with isFromNotification
 * still true and finishes the article screen.
 */
package com.obtavel.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.obtavel.android.R;
import com.obtavel.android.renew.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushArticleScreensTest {

    @Test
    public void anArticleOpenedFromAPushGoesBackToTheMainScreenMarkedAsFromTheNotification() {
        // PushMessageHandler opens a normal article with these extras and the new-task flag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPushActivity.class)
                .putExtra("isFromNotification", true).putExtra("type", "0").putExtra("articleID", "123")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The type "0" and the article id are given as strings, the form the screen is expected to
        // read them in.
        NewPushActivity activity = Robolectric.buildActivity(NewPushActivity.class, intent).setup().get();

        // Clicking the layout's back view, not the system Back key, is the path being tested for
        // this screen.
        activity.findViewById(R.id.back).performClick();

        // The MainActivity intent is recorded on the article activity's own shadow, because the
        // article activity is the one that starts it.
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flag is passed on to the main screen so that it can tell it was reached from a
        // notification.
        assertTrue(main.getBooleanExtra("isFromNotification", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anArticleOfAnotherTypeOpensThePushPageWhoseBackKeyLeadsToTheMainScreen() {
        // PushMessageHandler opens PushActivity for an article type that is neither normal nor live.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushActivity.class)
                .putExtra("isFromNotification", true).putExtra("type", "9").putExtra("articleID", "456")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PushActivity activity = Robolectric.buildActivity(PushActivity.class, intent).setup().get();

        // onKeyDown is called directly with a Back key-down event, so the screen's own key
        // handling runs without going through window dispatch.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isFromNotification", false));
        // Leaving the push page must both open the main screen and finish the push page.
        assertTrue(activity.isFinishing());
    }
}
