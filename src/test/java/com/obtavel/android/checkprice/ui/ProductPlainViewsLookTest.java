/*
 * Checks three product screens built from plain views. The compare selection screen shows a 24 dp
 * back arrow above its pager, and tapping it closes the screen. The price sub page, started from
 * the intent the price protocol builds, keeps its title bar, page and bottom bar apart. The phone
 * menu fragment lays out its three rank entries side by side without overlap. Each test builds
 * real screens in Robolectric and reads their positions through ScreenLook.onScreen and their
 * layout problems through ScreenLook.findings.
 */
package com.obtavel.android.checkprice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductMainMenuItem;
import com.obtavel.android.checkprice.ui.compare.ProductCompareSelectActivity;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.util.DeviceIdUtil;
import com.obtavel.android.util.protocol.ProductPriceProtocol;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Product screens whose back arrow, bottom bar and rank entries are plain views: each has its own room. */
@RunWith(RobolectricTestRunner.class)
public class ProductPlainViewsLookTest {

    /**
     * Converts dp to whole pixels with the screen density, rounding to the nearest pixel, so a
     * density of 1.5 turns 24 dp into 36 px.
     */
    private static int dp(Activity a, int dp) {
        return Math.round(dp * a.getResources().getDisplayMetrics().density);
    }

    @Test
    public void compareSelectionShowsAnIconSizedBackOverItsPagesAndLeavesOnIt() {
        // The app's trackers put the device id in place as it starts; the comparison list asks with it.
        DeviceIdUtil.resolveId(null);
        // The extras come_from 1 and subcateId "57" are the intent this screen is opened with;
        // setup() runs it through create, start and resume, so its views are laid out before they
        // are read.
        ProductCompareSelectActivity select = Robolectric.buildActivity(ProductCompareSelectActivity.class,
                new Intent().putExtra("come_from", 1).putExtra("subcateId", "57")).setup().get();
        View decor = select.getWindow().getDecorView();

        // An empty list means ScreenLook reported no layout problem anywhere in the window.
        assertEquals(List.of(), ScreenLook.findings(decor));
        Rect back = ScreenLook.onScreen(select.findViewById(R.id.back));
        assertEquals(dp(select, 24), back.width());
        assertEquals(dp(select, 24), back.height());
        // The pager has to begin at or below the back arrow's bottom edge, so the arrow never
        // covers a page.
        assertTrue(ScreenLook.onScreen(select.findViewById(R.id.product_compare_view_pager)).top >= back.bottom);

        select.findViewById(R.id.back).performClick();
        // A tap on the back arrow has to close the screen, which shows as isFinishing().
        assertTrue(select.isFinishing());
    }

    @Test
    public void priceSubPageOpenedByItsLinkHasItsTitleBarPageAndBottomBarApart() throws Exception {
        // A bare activity only serves as the context the protocol starts the next screen from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The sub page gets the intent the protocol really starts, taken from the shadow's next
        // started activity, instead of a hand-made intent.
        new ProductPriceProtocol().execute(from, new JSONObject().put("proId", "1234").put("subcateId", "57"));
        ProductDetailSubActivity sub = Robolectric.buildActivity(ProductDetailSubActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        View decor = sub.getWindow().getDecorView();

        // The bottom bar's tap area lies under its word (product_compare_button), which draws the city.
        assertEquals(List.of("tapless View #bottom_layout"), ScreenLook.findings(decor));
        Rect back = ScreenLook.onScreen(sub.findViewById(R.id.back));
        Rect page = ScreenLook.onScreen(sub.findViewById(R.id.fragme_layout));
        Rect bar = ScreenLook.onScreen(sub.findViewById(R.id.bottom_layout));
        assertEquals(dp(sub, 24), back.width());
        // The page has to sit below the back arrow and above the bottom bar, and be taller than
        // the bar.
        assertTrue(page.top >= back.bottom && page.bottom <= bar.top && page.height() > bar.height());
        // The bar's bounds and the compare button's bounds have to overlap.
        assertTrue(Rect.intersects(bar, ScreenLook.onScreen(sub.findViewById(R.id.product_compare_button))));
    }

    @Test
    public void phoneMenuHeaderGivesEachRankEntryItsOwnRoom() {
        FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProductMenuFragment menu = ProductMenuFragment.newInstance("2", "手机");
        // commitNow attaches the fragment at once, and idling the main looper then runs any work
        // posted while the fragment started.
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // As the presenter hands over the phone menu: type "2" shows every rank entry, then the rows.
        menu.showCategoryPosition(3);
        ProductMainMenuItem row = new ProductMainMenuItem();
        row.setTitle("手机配件");
        row.setArrayList(new ArrayList<>());
        // onRequestEnd comes before showMainMenu, in the same order the presenter uses, so the
        // menu is shown on a screen that has finished loading.
        menu.onRequestEnd();
        menu.showMainMenu(new ArrayList<>(List.of(row)));
        View decor = tab.getWindow().getDecorView();
        ScreenLook.findings(decor);

        int[] ids = {R.id.product_high_ladder_view, R.id.product_mouth_rank_view, R.id.product_rank_view};
        List<Rect> entries = new ArrayList<>();
        // Each rank entry must exist, have an area, and not intersect any entry checked before it,
        // so every pair of the three is compared.
        for (int id : ids) {
            View entry = decor.findViewById(id);
            assertNotNull("the rank entries follow the menu rows on the screen", entry);
            Rect r = ScreenLook.onScreen(entry);
            assertTrue(r.width() > 0 && r.height() > 0);
            for (Rect other : entries) assertFalse(Rect.intersects(r, other));
            entries.add(r);
        }
        // ScreenLook may report problems elsewhere, but none may name a rank or ladder view.
        assertFalse(ScreenLook.findings(decor).stream().anyMatch(f -> f.contains("rank") || f.contains("ladder")));
    }
}
