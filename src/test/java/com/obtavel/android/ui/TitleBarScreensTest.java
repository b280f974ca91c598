/*
 * Builds two title-bar screens and checks what they show. For HelpInfo: the title text, a visible
 * back view, a hidden function view and the status bar colour. For PersonalitySettingsActivity:
 * square cards and icon sizes scaled from the card width.
 */
package com.obtavel.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleBarScreensTest {

    @Test
    public void zhActivityScreenOpensWithItsTitleBarAndColoursItsStatusBarOnceCreated() {
        HelpInfo help = Robolectric.buildActivity(HelpInfo.class).setup().get();

        TextView title = help.findViewById(R.id.title);
        assertEquals("更多", title.getText().toString());
        assertEquals(View.VISIBLE, help.findViewById(R.id.back).getVisibility());
        assertEquals(View.GONE, help.findViewById(R.id.function).getVisibility());
        // The colour is read right after setup, so it must already be applied during creation.
        assertEquals(help.getResources().getColor(R.color.status_home_blue_bar_bg), help.getWindow().getStatusBarColor());

        // A click on the title view is expected to finish the screen.
        title.performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void personalitySettingsShowsItsTitleAndTwoSquareCards() {
        PersonalitySettingsActivity settings = Robolectric.buildActivity(PersonalitySettingsActivity.class).setup().get();

        assertEquals("界面个性化设置", ((TextView) settings.findViewById(R.id.title)).getText().toString());
        View first = settings.findViewById(R.id.first_card);
        assertTrue(first.getLayoutParams().width > 0);
        // Comparing the first card's width with the second card's height checks that both cards
        // are sized square from one value.
        assertEquals(first.getLayoutParams().width, settings.findViewById(R.id.second_card).getLayoutParams().height);
    }

    @Test
    public void personalitySettingsIconsScaleWithACardNarrowerThan160Pixels() {
        PersonalitySettingsActivity settings = Robolectric.buildActivity(PersonalitySettingsActivity.class).setup().get();

        // The default screen, 320 px wide, gives cards of (320 - 30 - 10) / 2 = 140 px.
        int card = settings.findViewById(R.id.first_card).getLayoutParams().width;
        assertEquals(140, card);
        // Icons scale by card/160 with integer division: 100 * 140 / 160 = 87 px wide for the
        // first icon and 94 * 140 / 160 = 82 px high for the second.
        assertEquals(100 * 140 / 160, settings.findViewById(R.id.icon).getLayoutParams().width);
        assertEquals(94 * 140 / 160, settings.findViewById(R.id.second_icon).getLayoutParams().height);
    }
}
