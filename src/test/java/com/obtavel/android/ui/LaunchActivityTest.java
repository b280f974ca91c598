/*
 * Drives the launch screen's privacy consent flow under Robolectric. setUp builds LaunchActivity,
 * and the tests expect a consent dialog to be ready as soon as setup returns; each test then taps
 * a dialog or calls showUpdateDialog directly. Outcomes are read from ConfigPrefs, the private
 * "setting" preferences, the activity's finishing state and the next intent its shadow recorded.
 * The first test then follows the recorded intents by hand, building FirstActivity and then
 * MainActivity from them in that order.
 */
package com.obtavel.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.ui.ProductMainFragment;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.ui.notice.NoticeItem;
import com.obtavel.android.ui.tab.view.GraphicChildView;
import com.obtavel.android.ui.update.ConfigPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    private LaunchActivity launch;

    @Before
    public void setUp() {
        // ConfigPrefs keeps the application of the first test that loaded it.
        ConfigPrefs.context = RuntimeEnvironment.getApplication();
        launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    @Test
    public void agreeingToThePrivacyDialogLeadsToTheMainScreenWithItsFourTabs() {
        View agree = ShadowDialog.getLatestDialog().findViewById(R.id.agreen);
        // Agree's white text stands on an opaque fill of its own.
        assertEquals(0xFF, Color.alpha(((GradientDrawable) agree.getBackground()).getColor().getDefaultColor()));
        agree.performClick();
        assertTrue(launch.isFinishing());
        // Consent is recorded in two places, the ConfigPrefs flag "hasAgreed" and "user_privacy"
        // in the "setting" preferences, and both must be true.
        assertTrue(ConfigPrefs.getBoolean2("hasAgreed"));
        assertTrue(launch.getSharedPreferences("setting", Context.MODE_PRIVATE).getBoolean("user_privacy", false));

        // startedIntent pops the application's next recorded intent, so FirstActivity has to be
        // built before MainActivity. FirstActivity is expected to finish at once after handing on
        // to MainActivity.
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, startedIntent(FirstActivity.class)).setup().get();
        assertTrue(first.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startedIntent(MainActivity.class)).setup().get();
        // Runs the tasks posted during setup before the tab views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        for (int tab : new int[]{R.id.llNews, R.id.llProduct, R.id.llMessage, R.id.llPersonal}) {
            assertTrue(main.findViewById(tab) instanceof GraphicChildView);
        }
        // Each tab shows its label under its icon.
        TextView productLabel = main.findViewById(R.id.llProduct).findViewById(R.id.text);
        assertEquals(main.getString(R.string.tab_product), productLabel.getText().toString());
        // The product fragment is absent before its tab is clicked, so it is added on demand
        // rather than at startup.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(ProductMainFragment.TAG));
        main.findViewById(R.id.llProduct).performClick();
        // Fragment transactions run through the main looper, so it is idled before the fragment is
        // looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(ProductMainFragment.TAG));
    }

    @Test
    public void rejectingTwiceClosesTheAppWithoutSavingTheAgreement() {
        Dialog privacy = ShadowDialog.getLatestDialog();
        // A first rejection does not exit: the privacy dialog closes and an exit-confirmation
        // dialog becomes the latest dialog.
        privacy.findViewById(R.id.not_agreen).performClick();
        assertFalse(privacy.isShowing());
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.not_agreensss).performClick();
        assertTrue(launch.isFinishing());
        assertFalse(ConfigPrefs.getBoolean2("hasAgreed"));
        // No activity is started on the way out, so the app closes instead of moving on to
        // FirstActivity.
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void flaggedNoticeShowsItsTextAndAgreeingStoresItsVersion() {
        // With the flag set, the notice comes up as a dialog that shows the given text.
        launch.showUpdateDialog(new NoticeItem(7, "The terms changed", true));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("The terms changed", ((TextView) notice.findViewById(R.id.tv_privacy_content)).getText().toString());
        notice.findViewById(R.id.agreen).performClick();
        // The notice's value 7 is stored as the long "privacyVersion", and LaunchActivity then
        // starts FirstActivity.
        assertEquals(7L, (long) ConfigPrefs.getLong2("privacyVersion"));
        assertEquals(FirstActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unflaggedNoticeOpensFirstActivityWithoutSavingTheAgreement() {
        // With the flag false, no dialog is waited on: LaunchActivity finishes and starts
        // FirstActivity at once, and "hasAgreed" stays unset.
        launch.showUpdateDialog(new NoticeItem(3, "", false));
        assertTrue(launch.isFinishing());
        assertFalse(ConfigPrefs.getBoolean2("hasAgreed"));
        assertEquals(FirstActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Pops the next intent started through the application and asserts that it targets the
     * expected class. The test fails if the recorded order differs.
     */
    private Intent startedIntent(Class<?> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
