/*
 * Robolectric tests of the major-events page inside MyReadActivity, reached by clicking
 * R.id.major_event_layout. The tests check that the list sits directly inside a
 * SmartRefreshLayout, that answered rows show, that repeated status messages add no rows, and that
 * taps on a row's detail words start an activity only when the event has articles. Tests that need
 * data go through withAnsweredMajorEvents. It installs a Volley queue whose HTTP stack answers the
 * by-date and status URLs, saves an empty session and opens the activity. It then waits for the
 * sample title and passes the activity and list to a MajorEventsLook, tearing everything down
 * afterwards.
 */
package com.obtavel.android.personal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.NestedScrollingParent;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.NoCache;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductReserveMessage;
import com.obtavel.android.manager.AnsweredScreens;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.bean.CalenderReviewStatus;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RefreshScreensTest {

    /**
     * Depth-first, pre-order search that returns the first SmartRefreshLayout met, checking the
     * view itself before its children; it returns null when the tree holds none.
     */
    static SmartRefreshLayout findRefresh(View view) {
        if (view instanceof SmartRefreshLayout) {
            return (SmartRefreshLayout) view;
        }
        // The instanceof test sits in the loop condition, so a leaf view skips the loop and falls
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SmartRefreshLayout found = findRefresh(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void readingPageAttachesItsPullToRefreshOnAndroidX() {
        Activity activity = Robolectric.buildActivity(MyReadActivity.class).setup().get();

        SmartRefreshLayout refresh = findRefresh(activity.getWindow().getDecorView());
        assertNotNull(refresh);
        // Requires the refresh layout to implement AndroidX's nested-scrolling parent interface,
        // not merely to exist.
        assertTrue(refresh instanceof NestedScrollingParent);
    }

    /** The 大事件 page holds its list inside its refresh layout (no library warning), its status panel showing. */
    @Test
    public void majorEventsPageHoldsItsListInsideItsRefreshLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(MyReadActivity.class).setup().get();
        activity.findViewById(R.id.major_event_layout).performClick();
        // The page's views appear only after the click is processed, so this waits until the list
        // view can be found.
        AnsweredScreens.settle(() -> activity.findViewById(R.id.new_calender_listview) != null, 100);

        View list = activity.findViewById(R.id.new_calender_listview);
        // The list's direct parent, not just some ancestor, must be the refresh layout.
        assertEquals(R.id.smart_refresh_layout, ((View) list.getParent()).getId());
        assertTrue(activity.findViewById(R.id.data_status).isShown());
        View decor = activity.getWindow().getDecorView();
        // Scans every text in the window for the library's empty-layout warning.
        assertFalse(AnsweredScreens.texts(decor).stream().anyMatch(t -> t.contains("SmartRefreshLayout is empty")));
        // An empty findings list means ScreenLook reported nothing for the whole window.
        assertEquals(List.of(), ScreenLook.findings(decor));
    }

    /** With its day and the events' statuses answered, the 大事件 page shows its rows and drops its loading panel. */
    @Test
    public void majorEventsPageShowsItsAnsweredRowsWithoutTheLoadingPanel() throws Exception {
        withAnsweredMajorEvents((activity, list) -> {
            assertTrue(AnsweredScreens.texts(list).contains("新品发布会"));
            assertTrue(list.getHeight() > 0);
            // With both answers in, the status panel must be hidden rather than merely covered.
            assertFalse(activity.findViewById(R.id.data_status).isShown());
        });
    }

    /** Reserve statuses that arrive again leave the 大事件 page's rows as they were, none twice. */
    @Test
    public void majorEventsRowsStayOnceWhenTheirStatusesArriveAgain() throws Exception {
        withAnsweredMajorEvents((activity, list) -> {
            RecyclerView.Adapter<?> rows = ((RecyclerView) list).getAdapter();
            // Row count taken before the duplicate status arrives, for comparison afterwards.
            int shown = rows.getItemCount();
            CalenderReviewStatus status = new CalenderReviewStatus();
            status.setEvent_id("101");
            status.setStatus("1");
            // Reposts the same status already answered for event 101, so a handler that appends
            // instead of updating would raise the count.
            EventBus.getDefault().post(new ProductReserveMessage(List.of(status)));
            // Checked directly after post returns, so this sees the count as it stands once
            // delivery has run on this thread.
            assertEquals(shown, rows.getItemCount());
        });
    }

    /** A tap on a 大事件 row's detail words lands in its detail area (not 0×0), which opens the event's page. */
    @Test
    public void majorEventsRowDetailWordsOpenTheEventPage() throws Exception {
        withAnsweredMajorEvents((activity, list) -> {
            View decor = activity.getWindow().getDecorView();
            // An off-screen canvas the size of the window, so draw passes can run without a real
            // display.
            Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
            // Each draw pass advances the pager; the loop ends once the list's on-screen left edge
            // reaches 0, meaning the page has fully slid in.
            AnsweredScreens.settle(() -> { // the pager slides to 大事件 as it draws
                decor.draw(canvas);
                return ScreenLook.onScreen(list).left == 0;
            });
            // A non-empty on-screen rectangle shows the detail area was laid out, not 0×0, so the
            // tap below can land in it.
            assertFalse(ScreenLook.onScreen(list.findViewById(R.id.new_calender_item_detail)).isEmpty());
            int[] at = new int[2];
            View words = list.findViewById(R.id.new_calender_describe);
            words.getLocationInWindow(at);
            // Window coordinates of the centre of the detail words, e.g. a 200×40 view at (100,
            // 500) gives (200, 520).
            float x = at[0] + words.getWidth() / 2f, y = at[1] + words.getHeight() / 2f;
            // DOWN at time 0 and UP at time 50 at the same point make a tap that the decor view
            // routes down to the touched view.
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
            // Click handling is posted to the main looper, so it must run before the started
            // activity is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertNotNull(started);
            assertEquals(NewCalenderDetailActivity.class.getName(), started.getComponent().getClassName());
        });
    }

    /** An event that lacks its month is left out; the day's other events still show. */
    @Test
    public void majorEventsPageShowsItsRowsWhenAnEventLacksItsMonth() throws Exception {
        // DAY ends in "}]]]}}", so the replacement adds a second event, id 102, to the same
        // innermost array with a title but no monthInfo or dayInfo.
        withAnsweredMajorEvents(DAY.replace("}]]]", "},{\"id\":\"102\",\"stitle\":\"无月份\"}]]]"),
                (activity, list) -> assertTrue(AnsweredScreens.texts(list).contains("新品发布会")));
    }

    /** A 大事件 row without articles opens no page when its detail words are tapped. */
    @Test
    public void majorEventsRowWithoutArticlesOpensNoPage() throws Exception {
        // Sets the sample event's article count from 3 to 0, leaving the rest of the answer
        // unchanged.
        withAnsweredMajorEvents(DAY.replace("\"articleNum\":\"3\"", "\"articleNum\":\"0\""), (activity, list) -> {
            View decor = activity.getWindow().getDecorView();
            Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
            AnsweredScreens.settle(() -> {
                decor.draw(canvas);
                return ScreenLook.onScreen(list).left == 0;
            });
            int[] at = new int[2];
            View words = list.findViewById(R.id.new_calender_describe);
            words.getLocationInWindow(at);
            float x = at[0] + words.getWidth() / 2f, y = at[1] + words.getHeight() / 2f;
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            // Null means the tap started no activity at all.
            assertNull(shadowOf(activity).getNextStartedActivity());
        });
    }

    /**
     * Callback that inspects the opened page; it may throw so that failures pass through the
     * caller's finally block, which still tears down.
     */
    interface MajorEventsLook {
        void at(Activity activity, View list) throws Exception;
    }

    /** Opens the 大事件 page, signed out, with one answered event (新品发布会, 3 articles) shown, and looks at it. */
    private static void withAnsweredMajorEvents(MajorEventsLook look) throws Exception {
        withAnsweredMajorEvents(DAY, look);
    }

    /**
     * One answered day: the list nests three arrays deep and holds event 101 with its month, day,
     * title, place and an articleNum of 3.
     */
    private static final String DAY = "{\"data\":{\"nextDate\":\"2026-11\",\"list\":[[[{\"id\":\"101\",\"monthInfo\":\"2026-12\","
            + "\"dayInfo\":\"15\",\"stitle\":\"新品发布会\",\"sdate\":\"12月15日\",\"saddress\":\"北京\",\"articleNum\":\"3\"}]]]}}";

    private static void withAnsweredMajorEvents(String day, MajorEventsLook look) throws Exception {
        // Status answer for event 101, the only event in DAY.
        String statuses = "{\"data\":[{\"event_id\":\"101\",\"status\":\"1\"}]}";
        RequestQueue answering = new RequestQueue(new NoCache(), new BasicNetwork(new BaseHttpStack() {
            @Override
            public HttpResponse executeRequest(Request<?> request, Map<String, String> headers) {
                String url = request.getUrl();
                // Routes by URL substring; any other URL gets a 404 with an empty JSON object, so
                // only these two requests succeed.
                String body = url.contains("NewCalendar/ByDate") ? day : url.contains("NewCalendar/selectStatus") ? statuses : null;
                return new HttpResponse(body == null ? 404 : 200, List.of(new Header("Content-Type", "application/json; charset=utf-8")),
                        (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8));
            }
        }));
        // The queue is started before it is handed to the app, so requests made during activity
        // setup are dispatched.
        answering.start();
        AnsweredScreens.useVolleyQueue(answering);
        UserInfoStore.saveSession(""); // signed out: the statuses alone decide the rows
        ActivityController<MyReadActivity> opened = Robolectric.buildActivity(MyReadActivity.class);
        try {
            Activity activity = opened.setup().get();
            activity.findViewById(R.id.major_event_layout).performClick();
            View list = activity.findViewById(R.id.new_calender_listview);
            // Waits until the sample title appears among the list's texts, meaning both answers
            // have been applied.
            AnsweredScreens.settle(() -> AnsweredScreens.texts(list).contains("新品发布会"));
            look.at(activity, list);
        } finally {
            // Finally runs even when the look fails: the activity is taken to destroyed first,
            // then the queue is stopped and unhooked so later tests do not reach this stack.
            opened.pause().stop().destroy();
            answering.stop();
            AnsweredScreens.useVolleyQueue(null);
        }
    }
}
