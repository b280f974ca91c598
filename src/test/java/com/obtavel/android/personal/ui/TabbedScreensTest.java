/*
 * Opens ActivityCenterActivity and checks its two tabs, the second tab's title, the page title and
 * the status-bar colour.
 */
package com.obtavel.android.personal.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.obtavel.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabbedScreensTest {

    @Test
    public void baseFragmentActivityScreenOpensWithItsIconlessTabsAndColoursItsStatusBar() {
        ActivityCenterActivity centre = Robolectric.buildActivity(ActivityCenterActivity.class).setup().get();

        CommonTabLayout tabs = centre.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        // Index 1 is the second of the two tabs.
        assertEquals("中奖公布", tabs.getTitleView(1).getText().toString());
        assertEquals("活动中心", ((TextView) centre.findViewById(R.id.title)).getText().toString());
        // The window's status-bar colour must equal the colour resource exactly.
        assertEquals(centre.getResources().getColor(R.color.status_home_blue_bar_bg), centre.getWindow().getStatusBarColor());
    }
}
