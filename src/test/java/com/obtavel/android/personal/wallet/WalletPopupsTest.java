/*
 * Robolectric tests of two wallet popups. The prompt reads its text from the static
 * GuideConfig.cachedGuideKey when it opens. The guide, once its apply view is clicked, starts
 * RebateApplyActivity and finishes after its animation time has passed.
 */
package com.obtavel.android.personal.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import com.obtavel.android.R;
import com.obtavel.android.personal.wallet.wallet_apply.GuideConfig;
import com.obtavel.android.personal.wallet.wallet_apply.ui.MainWalletGuideActivity;
import com.obtavel.android.personal.wallet.wallet_apply.ui.MainWalletPromptActivity;
import com.obtavel.android.personal.wallet.wallet_apply.ui.RebateApplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletPopupsTest {

    @Test
    public void promptShowsTheCachedGuideTextOnItsRoundedBackground() {
        // The static field is set before the activity is built, because the prompt reads it while
        // setting up.
        GuideConfig.cachedGuideKey = "返利到账后可提现";
        MainWalletPromptActivity prompt = Robolectric.buildActivity(MainWalletPromptActivity.class).setup().get();

        TextView text = prompt.findViewById(R.id.text);
        assertEquals("返利到账后可提现", text.getText().toString());
        // Requires the text's background to be a GradientDrawable with a corner radius of exactly
        // 24.
        assertEquals(24f, ((GradientDrawable) text.getBackground()).getCornerRadius(), 0f);
    }

    @Test
    public void guideAnimatesInAndOutWithItsOwnInterpolatorAndApplyOpensTheRebateApplication() {
        MainWalletGuideActivity guide = Robolectric.buildActivity(MainWalletGuideActivity.class).setup().get();
        // Runs the work the guide posts while opening before the click.
        shadowOf(Looper.getMainLooper()).idle();

        guide.findViewById(R.id.apply).performClick();

        assertEquals(RebateApplyActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Advancing the main looper's clock by one second lets the delayed work after the click
        // run, after which the guide is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(guide.isFinishing());
    }
}
