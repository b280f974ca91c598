/*
 * Drives the sign-in page under Robolectric, with a LoopbackServer started for each test that
 * answers "not json". The tests check what the page shows when its month data cannot be used, and
 * that the reminder switch keeps its value when saving it fails. Each test builds the page through
 * open(), which returns the data binding of the page's root view. It then calls settle() so that
 * work finished on other threads is run on the main looper before the assertions read the views.
 */
package com.obtavel.android.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.obtavel.android.R;
import com.obtavel.android.business.sign.UserSignActivity;
import com.obtavel.android.databinding.ActivityUserSignLayoutBinding;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.widget.roundview.RoundTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSignActivityTest {
    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        // A new server is started before every test and shut down in tearDown, so no test sees a
        // server left over from another.
        server = LoopbackServer.startAnswering("not json");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Opens the page with the extras that SignPageProtocol hands /user/sign. */
    private ActivityUserSignLayoutBinding open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserSignActivity.class);
        intent.putExtra("sourcePage", "我的");
        intent.putExtra("password", "");
        // setup() takes the activity through create, start and resume, so whatever the page
        // requests on opening has been issued before the test body runs.
        UserSignActivity activity = Robolectric.buildActivity(UserSignActivity.class, intent).setup().get();
        // The first child of android.R.id.content is the root of the inflated layout, and
        // DataBindingUtil.getBinding finds the binding attached to that view.
        return DataBindingUtil.getBinding(
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Sleeps 20 times for 100 ms, about 2 s in all, and idles the main looper after each sleep so
     * callbacks posted from background threads run; a response slower than that is not seen by the
     * assertions.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void signPageAsksForTheMonthAndKeepsTheCalendarHiddenWhenItCannotLoad() throws Exception {
        ActivityUserSignLayoutBinding binding = open();
        // This is checked right after the page is built, before settle().
        assertNotNull(server.takeRequestLineContaining("CONNECT"));
        settle();
        assertEquals(View.GONE, binding.rvCalendar.getVisibility());
        // The month label stays empty because no usable month data arrived.
        assertEquals("", ((TextView) binding.getRoot().findViewById(R.id.sign_month)).getText().toString());
        // The reminder switch starts on: orange.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.color_eb970f),
                ((RoundTextView) binding.filterManuText).getGradientDrawableDelegate().getFillColor());
    }

    @Test
    public void reminderSwitchStaysAsItWasWhenSavingItFails() throws Exception {
        ActivityUserSignLayoutBinding binding = open();
        settle();
        // The page has already settled, so the click acts on the switch's loaded starting state.
        binding.filterManuText.performClick();
        settle();
        // The switch started on, and after the failed save it still reads TRUE.
        assertEquals(Boolean.TRUE, binding.getViewModel().getNotifySwitchOn().getValue());
    }
}
