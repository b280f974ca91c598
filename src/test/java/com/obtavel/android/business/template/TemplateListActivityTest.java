/*
 * Opens the template list page the way the app does, by executing TemplateListPageProtocol with a
 * JSON payload, and checks the title bar, the ranking link, the fragments and the empty state for
 * two channels. open() runs the protocol, takes the recorded intent, checks its target class,
 * builds the activity and waits about 2 s for background work. A LoopbackServer answering "not
 * json" runs for each test, so channel data never loads.
 */
package com.obtavel.android.business.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.manager.StaleCaches;
import com.obtavel.android.util.protocol.TemplateListPageProtocol;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TemplateListActivityTest {
    private LoopbackServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = LoopbackServer.startAnswering("not json");
        app = RuntimeEnvironment.getApplication();
        StaleCaches.pointARouterAt(app);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Each call uses up one recorded started intent. Its wait is the same as settle() in the other
     * tests: twenty 100 ms sleeps, each followed by a main looper idle.
     */
    private TemplateListActivity open(String json) throws Exception {
        new TemplateListPageProtocol().execute(app, new JSONObject(json));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(TemplateListActivity.class.getName(), intent.getComponent().getClassName());
        TemplateListActivity activity = Robolectric.buildActivity(TemplateListActivity.class, intent).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void thePhoneChannelShowsItsTitleTheRankingLinkAndTheEmptyStateWhenNothingLoads() throws Exception {
        TemplateListActivity activity = open(
                "{\"pageTitle\":\"玩手机\",\"channel\":\"contentMobileUni\",\"pageName\":\"手机首页\",\"sourcePage\":\"首页\"}");
        assertEquals("玩手机", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        TextView link = activity.findViewById(R.id.title_show_rq);
        assertEquals("手机天梯榜", link.getText().toString());
        assertEquals(View.VISIBLE, link.getVisibility());
        // The phone channel's fragment is looked up by the tag "PlayPhone".
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("PlayPhone") instanceof PlayPhoneFragment);
        // Nothing usable loaded, so the status view is expected to be shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.data_status_view).getVisibility());
        assertNotNull(server.takeRequestLineContaining("CONNECT"));
    }

    @Test
    public void theGoodPriceChannelShowsItsSubChannelsWithoutTheRankingLink() throws Exception {
        // subChannel is a JSON array held as a string. The Java source \\\" becomes \" in the JSON
        // text, which the outer parse turns into " inside that string. The second sub-channel
        // carries isSelect 1.
        TemplateListActivity activity = open("{\"pageTitle\":\"抄底价\",\"channel\":\"contentGoodPrice\",\"subChannel\":"
                + "\"[{\\\"name\\\":\\\"手机\\\",\\\"channel\\\":\\\"a\\\",\\\"pageName\\\":\\\"p1\\\"},"
                + "{\\\"name\\\":\\\"电脑\\\",\\\"channel\\\":\\\"b\\\",\\\"isSelect\\\":1}]\"}");
        assertEquals(View.GONE, activity.findViewById(R.id.title_show_rq).getVisibility());
        // Inside fl_container, the first child of the inflated page is the root. Its child 0 is
        // expected to be hidden, and its child 1 holds the tab strip.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.fl_container)).getChildAt(0);
        assertEquals(View.GONE, root.getChildAt(0).getVisibility());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        // There is one tab for each sub-channel entry, so two.
        assertEquals(2, tabs.getChildCount());
        assertEquals("手机", ((TextView) tabs.getChildAt(0)).getText().toString());
        // The channel marked isSelect is the one shown.
        PlayPhoneFragment shown = (PlayPhoneFragment) activity.getGoodPriceFragment().getChildFragmentManager().getFragments().get(0);
        // The fragment shown is the one for channel "b", the entry with isSelect 1, not the first
        // entry.
        assertEquals("b", shown.getArguments().getString("channel"));
    }
}
