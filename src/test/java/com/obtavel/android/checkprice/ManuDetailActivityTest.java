/*
 * Drives ManuDetailActivity under Robolectric. Each test opens the screen with intent extras, and
 * two of them feed its page adapter a brand header item and a sub-category item directly. The
 * tests check three things: the error state when loading fails, the tabs built from the
 * sub-categories, and that each tab's page is laid out with its products. A LoopbackServer is
 * started before each test with an answer that is not JSON and is shut down after it. The static
 * helpers findStatusView and awaitStatus are also called from ProductCommentActivityTest, so
 * changing their signatures affects that file too.
 */
package com.obtavel.android.checkprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.obtavel.android.checkprice.bean.CSGProductInfo;
import com.obtavel.android.checkprice.bean.ManuDetailItem;
import com.obtavel.android.checkprice.bean.ManuInfo;
import com.obtavel.android.checkprice.bean.ManuSubInfo;
import com.obtavel.android.checkprice.ui.manu.ManuDetailActivity;
import com.obtavel.android.checkprice.ui.manu.ManuSubFragment;
import com.obtavel.android.checkprice.view.manu.ManuTabLayout;
import com.obtavel.android.manager.AnsweredScreens;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManuDetailActivityTest {
    /**
     * Created fresh in setUp and shut down in tearDown, so no two tests share a server.
     */
    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        // Every test here starts with a server whose answer body is the text "not json". The first
        // test relies on that answer failing so the status view lands on ERROR.
        server = LoopbackServer.startAnswering("not json");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Depth-first, pre-order search. It returns the view itself if it is a DataStatusView,
     * otherwise the first match among its children in index order, or null when the tree has none.
     * If two status views are on screen, the one earlier in child order wins.
     */
    public static DataStatusView findStatusView(View view) {
        if (view instanceof DataStatusView) {
            return (DataStatusView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DataStatusView found = findStatusView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Idles the main looper until the status view leaves LOADING, or 10 s pass. */
    public static DataStatusView.Status awaitStatus(DataStatusView statusView) throws InterruptedException {
        // The sleep gives work on other threads time to finish, and the idle then runs what that
        // work posted back to the main thread. If the view is still LOADING after the last round,
        // LOADING is returned and the caller's assertion reports it.
        for (int i = 0; i < 100 && statusView.getCurrentStatus() == DataStatusView.Status.LOADING; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return statusView.getCurrentStatus();
    }

    @Test
    public void brandListOpensWithItsManuAndShowsTheErrorStateWhenTheListCannotLoad() throws Exception {
        // The extras that the brand-list protocol hands the route /manu/list/detail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManuDetailActivity.class)
                .putExtra("manuId", "98").putExtra("subId", "57").putExtra("sourcePage", "brand");
        // setup() takes the activity through create, start and resume, so its load has already
        // begun when get() returns.
        ManuDetailActivity activity = Robolectric.buildActivity(ManuDetailActivity.class, intent).setup().get();

        // The extras are passed as strings and the activity keeps them unchanged in its public
        // fields.
        assertEquals("98", activity.manuId);
        assertEquals("57", activity.subId);
        DataStatusView statusView = findStatusView(activity.getWindow().getDecorView());
        // The answer from the loopback server cannot be parsed, so the status view ends on ERROR
        // rather than on loaded content.
        assertEquals(DataStatusView.Status.ERROR, awaitStatus(statusView));
        assertEquals(View.VISIBLE, statusView.getVisibility());
    }

    /**
     * Builds a sub-category with only its id and name set; the tests use the id to find the tab
     * and the name as the tab's title.
     */
    private static ManuSubInfo sub(String id, String name) {
        ManuSubInfo info = new ManuSubInfo();
        info.setSubId(id);
        info.setName(name);
        return info;
    }

    @Test
    public void loadedSubCategoriesBecomeTabsAndPickingOneSelectsItsTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManuDetailActivity.class)
                .putExtra("manuId", "98").putExtra("subId", "57");
        ManuDetailActivity activity = Robolectric.buildActivity(ManuDetailActivity.class, intent).setup().get();

        // The adapter is fed directly rather than through a network answer: a type 0 item carries
        // the brand header and a type 1 item carries the sub-categories that become tabs.
        ManuInfo manu = new ManuInfo();
        manu.setManuName("Brand");
        ManuDetailItem header = new ManuDetailItem();
        header.setType(0);
        header.setManuInfo(manu);
        ManuDetailItem pages = new ManuDetailItem();
        pages.setType(1);
        pages.setSubInfo(Arrays.asList(sub("16", "Phones"), sub("57", "Tablets")));
        activity.pageAdapter.setNewData(new ArrayList<>(Arrays.asList(header, pages)));
        // Idling runs the adapter's pending binding, so the tab layout exists and holds its tabs
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        ManuTabLayout tabs = activity.pageAdapter.classBinding.tabLayout;
        // One tab per sub-category, in list order: Phones at index 0, Tablets at index 1.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Tablets", tabs.getTitleView(1).getText().toString());

        // Picking a sub-category selects its tab; an id not in the list leaves the tab as it is.
        activity.selectSub("57");
        // Sub id 57 is the second entry in the list, hence tab index 1.
        assertEquals(1, tabs.getCurrentTab());
        activity.selectSub("3");
        assertEquals(1, tabs.getCurrentTab());
    }

    /** The pager's page for the given tab, with the product of that name put in its list as the page's answer does. */
    private static View pageShowing(ManuDetailActivity activity, int tab, String productName) {
        // Looks through every fragment the activity's manager holds and takes the ManuSubFragment
        // whose "position" argument equals the tab. It returns null when the pager has not created
        // a page for that tab yet.
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ManuSubFragment && fragment.getArguments().getInt("position") == tab) {
                CSGProductInfo product = new CSGProductInfo();
                product.setProductName(productName);
                ((ManuSubFragment) fragment).getFragViewModel().productList.setValue(new ArrayList<>(Arrays.asList(product)));
                // Idling lets the page's observers redraw its list before its view is returned.
                shadowOf(Looper.getMainLooper()).idle();
                return fragment.getView();
            }
        }
        return null;
    }

    /** Whether the page has a height and its product's name is laid out in it. */
    private static boolean shows(View page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // All four checks must hold: the page has height, exactly one view carries the text (a
        // duplicate row fails), and that view is shown and has height. A page laid out at zero
        // height, or a row hidden by a parent, fails even though the text is present.
        return page.getHeight() > 0 && found.size() == 1 && found.get(0).isShown() && found.get(0).getHeight() > 0;
    }

    @Test
    public void theTabsPagesTakeTheRoomBelowTheBrandHeaderAndShowTheirProducts() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManuDetailActivity.class)
                .putExtra("manuId", "613").putExtra("subId", "57");
        ManuDetailActivity activity = Robolectric.buildActivity(ManuDetailActivity.class, intent).setup().get();
        ManuDetailItem header = new ManuDetailItem();
        header.setType(0);
        ManuInfo manu = new ManuInfo();
        // The brand's picture and logo, as Glide loads them from their addresses.
        String picture = new java.io.File("src/main/res/drawable/manu_detail_back.png").getAbsolutePath();
        manu.setBackground(picture);
        manu.setManuLogo(picture);
        header.setManuInfo(manu);
        ManuDetailItem pages = new ManuDetailItem();
        pages.setType(1);
        pages.setSubInfo(Arrays.asList(sub("16", "Phones"), sub("57", "Laptops")));
        activity.pageAdapter.setNewData(new ArrayList<>(Arrays.asList(header, pages)));
        // With a condition that is never true, settle cannot end early; it waits for the full
        // bound given by its second argument while the header pictures and the pager settle.
        AnsweredScreens.settle(() -> false, 50);

        View first = pageShowing(activity, 0, "Phone One");
        assertTrue(shows(first, "Phone One"));
        // getGlobalVisibleRect returns false when no part of the page is visible, so this catches
        // a first page pushed wholly out of view by the header.
        assertTrue(first.getGlobalVisibleRect(new Rect()));

        // Clicking the second tab's title must move the pager itself, not only the tab strip.
        activity.pageAdapter.classBinding.tabLayout.getTitleView(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.pageAdapter.classBinding.viewPager.getCurrentItem());
        // The second page is looked up only after the switch; pageShowing would return null if the
        // pager had not built it.
        assertTrue(shows(pageShowing(activity, 1, "Laptop One"), "Laptop One"));
    }
}
