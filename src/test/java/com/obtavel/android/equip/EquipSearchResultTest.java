/*
 * Follows the equipment search from the search page to its result page and beyond, against a
 * LoopbackServer that answers with text that is not JSON. The server is started before each test
 * and shut down after it. searchFor opens the search page through ARouter, runs a search and
 * builds the result page from the intent that the search starts. The test class registers itself
 * on the default EventBus only inside each try block, so onOpenPage records into opened just the
 * OpenPageEvents those clicks post.
 */
package com.obtavel.android.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.R;
import com.obtavel.android.db.bean.SearchHistoryBean;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.searchnew.ui.BaseSearchViewModel;
import com.obtavel.android.searchnew.ui.EquipSearchActivity;
import com.obtavel.android.searchnew.ui.EquipSearchListData;
import com.obtavel.android.view.DataStatusView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import equipevent.OpenPageEvent;

@RunWith(RobolectricTestRunner.class)
public class EquipSearchResultTest {

    private LoopbackServer server;
    /**
     * The latest OpenPageEvent received while registered; it is set back to null between checks.
     */
    private OpenPageEvent opened;

    @Before
    public void answerNothingReadable() throws Exception {
        server = LoopbackServer.startAnswering("not json");
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * EventBus delivers on the posting thread by default, so a click on the test thread has set
     * opened by the time performClick returns.
     */
    @Subscribe
    public void onOpenPage(OpenPageEvent event) {
        opened = event;
    }

    /** Searching on /search/equip opens the result page the way the search page starts it. */
    private EquipOrderSearchResultActivity searchFor(String keyword) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Routes to /search/equip from a plain activity, and the started intent is taken from that
        // activity's shadow.
        ARouter.getInstance().build("/search/equip").navigation(from);
        Intent toSearch = shadowOf(from).getNextStartedActivity();
        EquipSearchActivity search = Robolectric.buildActivity(EquipSearchActivity.class, toSearch).setup().get();
        // Calls the page's search handler directly with the keyword and the search box's edit
        // text.
        search.onSearch(search.binding.searchEdit.binding.etSearch, keyword, "");
        Intent toResult = shadowOf(search).getNextStartedActivity();
        assertEquals(EquipOrderSearchResultActivity.class.getName(), toResult.getComponent().getClassName());
        return Robolectric.buildActivity(EquipOrderSearchResultActivity.class, toResult).setup().get();
    }

    private static void waitFor(DataStatusView view) throws InterruptedException {
        // Waits up to 100 rounds of 100 ms (10 s) until the view is shown and no longer LOADING.
        // It returns either way, so the caller's assertions are what report a timeout.
        for (int i = 0; i < 100 && (view.getVisibility() != View.VISIBLE || view.getCurrentStatus() == DataStatusView.Status.LOADING); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void searchingAListShowsTheKeywordAndNoListsWhenTheAnswerIsUnreadable() throws Exception {
        EquipOrderSearchResultActivity page = searchFor("nas");

        // Each keyword is a chip in keywordContainer, and the first chip holds the searched word.
        TextView chip = page.binding.keywordContainer.getChildAt(0).findViewById(R.id.keyword_text);
        assertEquals("nas", chip.getText().toString());
        DataStatusView status = page.findViewById(R.id.equip_list_status);
        waitFor(status);
        assertEquals(View.VISIBLE, status.getVisibility());
        // The unreadable answer leaves no lists, which the page shows as NO_DATA.
        assertEquals(DataStatusView.Status.NO_DATA, status.getCurrentStatus());
    }

    @Test
    public void theKeywordChipReopensTheSearchWithItsWordAndItsClearButtonWithNone() throws Exception {
        EquipOrderSearchResultActivity page = searchFor("nas");
        View chip = page.binding.keywordContainer.getChildAt(0);
        // Registered only after the page is built, so events from opening it are not recorded.
        EventBus.getDefault().register(this);
        try {
            chip.findViewById(R.id.keyword_text).performClick();
            assertEquals("nas", opened.getIntent().getStringExtra("keyword"));

            // Cleared so the next assertion can only pass on an event from the clear button.
            opened = null;
            chip.findViewById(R.id.clear_button).performClick();
            assertEquals("", opened.getIntent().getStringExtra("keyword"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void leavingTheResultsHandsOnTheListSquareWhichShowsItsSearchBar() throws Exception {
        EquipOrderSearchResultActivity page = searchFor("nas");
        EventBus.getDefault().register(this);
        try {
            // Back finishes the results and posts an event that opens the list square; the event
            // is recorded while registered.
            page.onBackPressed();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(page.isFinishing());
        assertNotNull(opened);
        Intent toSquare = opened.getIntent();
        assertEquals(EquipMainActivity.class.getName(), toSquare.getComponent().getClassName());

        // The square is built from the posted intent so that what it shows on arrival can be
        // checked.
        EquipMainActivity square = Robolectric.buildActivity(EquipMainActivity.class, toSquare).setup().get();
        assertEquals("动动手查看更多精彩清单", square.binding.searchBarView.binding.etSearch.getHint().toString());
        assertEquals(View.VISIBLE, square.binding.createEntry.getVisibility());
    }

    /** History that fills two rows on the search page: only the second row is set apart from the one above it. */
    @Test
    public void historyOfTwoRowsSpacesOnlyTheRowsAfterTheFirst() throws Exception {
        List<SearchHistoryBean> history = new ArrayList<>();
        // Twelve long entries, enough to wrap onto a second row of the history view.
        for (int i = 0; i < 12; i++) {
            history.add(new SearchHistoryBean("家用万兆交换机" + i));
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/search/equip").navigation(from);
        EquipSearchActivity search = Robolectric.buildActivity(EquipSearchActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // Runs at least 10 rounds and at most 20. It stops at round 10 once the server has had a
        // request, or keeps waiting for one until round 20.
        for (int i = 0; i < 20 && (server.server.getRequestCount() == 0 || i < 10); i++) {
            Thread.sleep(100); // the unreadable answer to the page's own request comes first
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the page's default words as getEquipSearchList hands them on when the history is cached
        new ViewModelProvider(search, new ViewModelProvider.NewInstanceFactory()).get(BaseSearchViewModel.class)
                .getEquipSearchListResult().setValue(new EquipSearchListData(history, null));
        // Idling lets the observer build the history rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup rows = search.findViewById(R.id.search_history_view);
        // Two rows: the first has no top margin, and only the second gets one.
        assertEquals(2, rows.getChildCount());
        assertEquals(0, ((ViewGroup.MarginLayoutParams) rows.getChildAt(0).getLayoutParams()).topMargin);
        assertTrue(((ViewGroup.MarginLayoutParams) rows.getChildAt(1).getLayoutParams()).topMargin > 0);
    }
}
