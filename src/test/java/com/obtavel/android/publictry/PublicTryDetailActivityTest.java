/*
 * Tests for PublicTryDetailActivity, opened with the "bundle" extra that its route reads. The
 * first checks that the trial id from the bundle reaches the view model and that the URL from the
 * bundle is loaded into the detail web view. The second sets the view model's live values by hand,
 * as a loaded trial would. It then checks the texts shown on screen, that the float view is hidden
 * and that the apply button opens ApplyTryActivity. Last, it checks that Back finishes the screen.
 * The tear-down removes the Ssid that the second test stores.
 */
package com.obtavel.android.publictry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.obtavel.android.R;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.manager.AnsweredScreens;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.manager.StaleCaches;
import com.obtavel.android.publictry.ptdetail.ApplyTryActivity;
import com.obtavel.android.publictry.ui.PublicTryDetailActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PublicTryDetailActivityTest {

    /** Opened with the bundle that the trial list and the trial protocol hand to its route. */
    @Test
    public void loadsTheTrialPageItIsHanded() {
        // The keys match what the activity reads from the nested bundle: "ID" for the trial, "url"
        // for the page and "sourcePage" for where it was opened from.
        Bundle bundle = new Bundle();
        bundle.putString("ID", "3120");
        bundle.putString("url", "https://try.example/detail/3120");
        bundle.putString("sourcePage", "众测首页");
        // The bundle is nested under the "bundle" extra instead of being spread over the intent's
        // own extras, which is the shape the route hands over.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicTryDetailActivity.class)
                .putExtra("bundle", bundle);

        PublicTryDetailActivity activity =
                Robolectric.buildActivity(PublicTryDetailActivity.class, intent).setup().get();

        // tryId comes from the "ID" string, so "3120" must reach the view model unchanged.
        assertEquals("3120", activity.viewModel.tryId.getValue());
        // The web view shadow records the last URL passed to load, which confirms the "url" entry
        // was used as it was given.
        assertEquals("https://try.example/detail/3120",
                Shadows.shadowOf(activity.binding.detailWebView).getLastLoadedUrl());
    }

    @After
    public void tearDown() {
        MmkvStore.remove("Ssid");
    }

    /** With a trial's data: the product row, the count and 立即申请 apart; 立即申请 opens the apply form; one Back leaves. */
    @Test
    public void showsTheTrialApartAndAppliesFromItsButton() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("ID", "888");
        bundle.putString("url", "https://try.example/detail/888");
        PublicTryDetailActivity activity = Robolectric.buildActivity(PublicTryDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublicTryDetailActivity.class).putExtra("bundle", bundle))
                .setup().get();
        // what loadDetail sets from a trial with a product (../shared/use/answers/forum-trials/try_detail.json)
        activity.viewModel.canApply.setValue(true);
        // Each value is set on the view model directly, so the screen is tested without a network
        // load.
        activity.viewModel.showApplyBtn.setValue(true);
        activity.viewModel.title.setValue("立即申请");
        activity.viewModel.replyCount.setValue("37");
        activity.viewModel.productName.setValue("某品牌相机X100");
        activity.viewModel.iconVisibility.setValue(View.VISIBLE);
        activity.viewModel.price.setValue("5899");
        activity.viewModel.priceVisibility.setValue(View.VISIBLE);
        activity.viewModel.buyTextVisibility.setValue(View.VISIBLE);
        activity.viewModel.buyVisibility.setValue(View.VISIBLE);
        // Idling the main looper lets the bound views take up the new values before their texts
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        List<String> shown = AnsweredScreens.texts(decor);
        // Passing the collected texts as the message shows what was actually on screen when an
        // expected text is missing.
        assertTrue(shown.toString(), shown.containsAll(List.of("某品牌相机X100", "5899", "37", "立即申请")));
        assertEquals(List.of(), ScreenLook.findings(decor));
        // With these values set, the float view is expected to stay GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.float_view).getVisibility());

        // Storing an Ssid and pointing the router at the application set up the state in which the
        // test expects the apply button to open the form.
        MmkvStore.putValue("Ssid", "s1");
        StaleCaches.pointARouterAt(RuntimeEnvironment.getApplication());
        activity.findViewById(R.id.tv_have_reg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The next activity is read from the application's shadow, which is where the route
        // records it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ApplyTryActivity.class.getName(), next.getComponent().getClassName());

        // Back is pressed on the decor view, the same view the texts were read from.
        ScreenLook.pressBack(decor);
        assertTrue(activity.isFinishing());
    }
}
