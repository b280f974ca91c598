/*
 * Robolectric tests for the bind-phone screen. Back must end the session left by a sign-in and
 * finish the screen. ScreenLook must report no findings for the screen's view tree.
 */
package com.obtavel.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.obtavel.android.login.ui.LogInBindPhoneActivity;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogInBindPhoneActivityTest {

    @Test
    public void backOnTheBindPhoneScreenLogsTheUserOutAndClosesIt() {
        // A sign-in that still needs a phone number leaves a session behind.
        UserInfoStore.saveSession("session-1");
        assertTrue(LoginHelper.isLoggedIn());
        LogInBindPhoneActivity activity = Robolectric.buildActivity(LogInBindPhoneActivity.class).setup().get();

        // The back key goes straight to onKeyDown rather than through key dispatch.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertFalse(LoginHelper.isLoggedIn());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBindPhoneScreenShowsItsFieldsTheGetCodeTapAndTheBindButtonApart() {
        LogInBindPhoneActivity activity = Robolectric.buildActivity(LogInBindPhoneActivity.class).setup().get();
        // An empty findings list is the pass condition; on failure, assertEquals shows the
        // findings in its message.
        assertEquals(List.of(), ScreenLook.findings(activity.getWindow().getDecorView()));
    }
}
