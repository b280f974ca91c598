/*
 * Opens the new-product calendar the way ProductCalendarProtocol does, against a LoopbackServer
 * that answers "not json", and checks the title, the filter tabs, the empty state and the
 * release-date filter panel. The last test uses ProductCalendarAdapter alone and needs no screen.
 * setUp calls StaleCaches.pointARouterAt on the application before any test runs the protocol.
 * open() then builds the activity from the intent the protocol started and settles the looper.
 * openDatePanel feeds the fragment's view model a hand-built date filter, so the panel has options
 * without any network answer.
 */
package com.obtavel.android.business;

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

import com.google.gson.Gson;
import com.obtavel.android.R;
import com.obtavel.android.business.product.calendar.CalendarCheckOption;
import com.obtavel.android.business.product.calendar.CalendarDateFilter;
import com.obtavel.android.business.product.calendar.CalendarResult;
import com.obtavel.android.business.product.calendar.MonthCheck;
import com.obtavel.android.business.product.calendar.ProductCalendarAdapter;
import com.obtavel.android.business.product.calendar.ProductConferenceDay;
import com.obtavel.android.business.product.calendar.ProductConferenceInfo;
import com.obtavel.android.business.product.pcalendar3.ProductCalendarFragment;
import com.obtavel.android.business.product.pcalendar3.ProductCalendarV2Activity;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.manager.StaleCaches;
import com.obtavel.android.util.protocol.ProductCalendarProtocol;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductCalendarActivityTest {
    /**
     * Started for each test in setUp and stopped in tearDown, so no answer or request line carries
     * over between tests.
     */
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
     * Unlike a poll, this always runs 20 rounds of a 100 ms sleep followed by a looper idle, about
     * two seconds, with no exit condition.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opened the way the product.calendar protocol opens /product/newProductCalendar. */
    private ProductCalendarV2Activity open() throws Exception {
        // The protocol is given only source fields, and the activity it starts is recorded on the
        // application and picked up by the shadow below.
        new ProductCalendarProtocol().execute(app, new JSONObject("{\"sourcePage\":\"首页\",\"sourceName\":\"精选\"}"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ProductCalendarV2Activity.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not launch the recorded intent, so the activity is built from it here
        // and then settled.
        ProductCalendarV2Activity activity = Robolectric.buildActivity(ProductCalendarV2Activity.class, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void theCalendarShowsItsFilterTabsAndTheEmptyStateWhenNoConferenceLoads() throws Exception {
        ProductCalendarV2Activity activity = open();
        assertEquals("新品日历", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProductCalendarFragment);
        ViewGroup tabs = activity.findViewById(R.id.ll_tabs);
        // Three filter tabs are expected; the third, reading 发布时间, is the date tab that
        // openDatePanel and dateTabText use at index 2.
        assertEquals(3, tabs.getChildCount());
        assertEquals("品牌", ((TextView) tabs.getChildAt(0).findViewById(R.id.tv_tab)).getText().toString());
        assertEquals("发布时间", ((TextView) tabs.getChildAt(2).findViewById(R.id.tv_tab)).getText().toString());
        // A CONNECT line shows that the load went out as HTTPS through the loopback server, and
        // its "not json" reply leaves nothing to list, so the empty state shows and the list stays
        // hidden.
        assertNotNull(server.takeRequestLineContaining("CONNECT"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.data_status).getVisibility());
        assertEquals("这里暂无内容", ((TextView) activity.findViewById(R.id.status_message)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_list).getVisibility());
    }

    /**
     * Opens the release-date tab and hands its panel the month's days and range choices, as the
     * date filter request would (the looper is not run, so the offline answer does not come first).
     */
    private void openDatePanel(ProductCalendarV2Activity activity, ProductCalendarFragment page) {
        ((ViewGroup) activity.findViewById(R.id.ll_tabs)).getChildAt(2).performClick();
        // Under Robolectric the test thread is the main thread, so setValue can be called
        // directly; the filter holds one day, a MonthCheck and one range option, 近7天, from
        // 2022-06-01 to 2022-06-07.
        page.getFragViewModel().getDateFilterLiveData().setValue(new CalendarDateFilter(
                Arrays.asList(new CalendarResult("2022-06-01", "currentMonth", "1", 1)), new MonthCheck(1, 1),
                Arrays.asList(new CalendarCheckOption(1, "近7天", 3, "2022-06-01", "2022-06-07", 0))));
    }

    private String dateTabText(ProductCalendarV2Activity activity) {
        View tab = ((ViewGroup) activity.findViewById(R.id.ll_tabs)).getChildAt(2);
        return ((TextView) tab.findViewById(R.id.tv_tab)).getText().toString();
    }

    @Test
    public void aReleaseDateRangeNamesTheDateTabAndTappingItAgainClearsIt() throws Exception {
        ProductCalendarV2Activity activity = open();
        ProductCalendarFragment page = (ProductCalendarFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        openDatePanel(activity, page);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_date_filter).getVisibility());
        ViewGroup options = activity.findViewById(R.id.ll_date_options);
        assertEquals("近7天", ((TextView) options.getChildAt(0)).getText().toString());
        // Only one option was supplied, so the second option slot must stay hidden.
        assertEquals(View.GONE, options.getChildAt(1).getVisibility());

        // Choosing the range must put its name on the date tab and close the whole filter
        // container.
        options.getChildAt(0).performClick();
        assertEquals("近7天", dateTabText(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_filter_container).getVisibility());

        // Reopening the panel and tapping the already chosen option must clear it and restore the
        // tab's default name.
        openDatePanel(activity, page);
        options.getChildAt(0).performClick();
        assertEquals("发布时间", dateTabText(activity));
    }

    @Test
    public void aDayGoingOnFromTheLastPageScrollsToItsTitleRow() {
        ProductCalendarAdapter adapter = new ProductCalendarAdapter(app, null);
        Gson gson = new Gson();
        ProductConferenceInfo first = gson.fromJson("{\"conferenceId\":\"1\"}", ProductConferenceInfo.class);
        ProductConferenceInfo second = gson.fromJson("{\"conferenceId\":\"2\"}", ProductConferenceInfo.class);
        ProductConferenceInfo third = gson.fromJson("{\"conferenceId\":\"3\"}", ProductConferenceInfo.class);
        // Both pages carry the same date, 2024-05-01, so the second addData continues that day
        // instead of starting a new one.
        adapter.addData(Arrays.asList(new ProductConferenceDay(Arrays.asList(first, second), "2024-05-01")));
        adapter.addData(Arrays.asList(new ProductConferenceDay(Arrays.asList(third), "2024-05-01")));
        // Rows: the day's title, then its three conferences; the second page adds no title.
        assertEquals(4, adapter.getItemCount());
        // Row 0 is the shared day's title, so it must map to group position 0, the row a day
        // continued from the last page scrolls to.
        assertEquals(0, adapter.getGroupPosition(0));
    }
}
