/*
 * Robolectric tests that open the product list screens (rank list, main list, parameter list and
 * assembly square) and check how each one is wired: its refresh header, the fragments it places in
 * frames, the extras it reads, its drawer, its feedback link and its adapter rows. Where an
 * activity is started from another one, the shadow of the starting activity records the intent
 * instead of launching it, and that same intent is then used to build the target. Parameter rows
 * are fed through QuotationAdapter.setItems, and the main looper is then idled so the RecyclerView
 * binds them before they are inspected.
 */
package com.obtavel.android.checkprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.QuotationAdapter;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.model.QuotationItem;
import com.obtavel.android.checkprice.ui.ProductDetailsParamActivity;
import com.obtavel.android.checkprice.ui.ProductMainListActivity;
import com.obtavel.android.checkprice.ui.ProductRankActivity;
import com.obtavel.android.checkprice.ui.assemble.ProductAssembleSquareActivity;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.ui.feedback.InputAdviceAndFeedBackActivity;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.refresh.BaseFreshHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductListScreensTest {

    @Test
    public void rankListOpensWithItsPullToRefreshHeader() {
        ProductRankActivity rank = Robolectric.buildActivity(ProductRankActivity.class).setup().get();

        LRecyclerView list = rank.findViewById(R.id.product_rank_list);
        // The list's adapter is an LRecyclerViewAdapter that wraps the real one and holds the
        // pull-to-refresh header; the header is expected to have inflated its refresh_img view.
        BaseFreshHeader header = ((LRecyclerViewAdapter) list.getAdapter()).getRefreshHeader();
        assertNotNull(header.findViewById(R.id.refresh_img));
    }

    @Test
    public void productListPutsItsListAndItsFilterPanelInTheirFrames() {
        ProductMainListActivity list = Robolectric.buildActivity(ProductMainListActivity.class).setup().get();

        // Finding each fragment by container id shows it was committed into that exact frame
        // during setup, once for the list and once for the filter panel.
        assertNotNull(list.getSupportFragmentManager().findFragmentById(R.id.frame_layout));
        assertNotNull(list.getSupportFragmentManager().findFragmentById(R.id.filter_frame_layout));
    }

    @Test
    public void aKeywordHandedToTheCompareListIsSearchedWhenItOpens() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PriceMainChildMenuItem item = new PriceMainChildMenuItem();
        item.setSubcateId("57");
        // start() is called for real, so the intent checked here carries exactly the extras that
        // start() writes, with "phone" as the keyword.
        ProductMainListActivity.start(from, item, 1, "phone");
        Intent intent = shadowOf(from).getNextStartedActivity();

        ProductMainListActivity list = Robolectric.buildActivity(ProductMainListActivity.class, intent).setup().get();

        assertEquals("phone", ((TextView) list.findViewById(R.id.search_string)).getText().toString());
        // Besides showing the keyword in the search field, the activity is expected to have
        // removed the keyword extra from its own intent once it was used.
        assertNull(list.getIntent().getStringExtra(ProductMainListActivity.EXTRA_KEYWORD));
    }

    @Test
    public void paramListNameRowOpensTheProductsDrawer() {
        ProductDetailsParamActivity params = Robolectric.buildActivity(ProductDetailsParamActivity.class).setup().get();

        DrawerLayout drawer = params.findViewById(R.id.drawerLayout);
        // A positive width shows that setup() has already laid out the drawer, which the bitmap
        // size below depends on.
        assertTrue(drawer.getWidth() > 0);
        params.findViewById(R.id.product_name_layout).performClick();
        // Drawing the screen runs the drawer's slide.
        Canvas canvas = new Canvas(Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888));
        // Fifty frames, each followed by 20 ms of idle time, move the main looper clock forward by
        // one second in all, which gives the slide time to finish.
        for (int frame = 0; frame < 50; frame++) {
            params.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The open check uses frame_layout as the drawer view, so that frame must be the drawer
        // that the name row opens.
        assertTrue(drawer.isDrawerOpen(params.findViewById(R.id.frame_layout)));
    }

    @Test
    public void paramListWarnLinkShowsAndOpensFeedback() {
        ProductDetailsParamActivity params = Robolectric.buildActivity(ProductDetailsParamActivity.class).setup().get();
        QuotationItem title = new QuotationItem();
        // A single type 1 row named as a section title is enough to lay out the list, whose checks
        // below cover the whole list.
        title.setType(1);
        title.setName("基本参数");
        RecyclerView list = params.findViewById(R.id.param_list_view);
        ((QuotationAdapter) list.getAdapter()).setItems(List.of(title));
        // Idling the main looper lets the RecyclerView apply the adapter change and bind the row
        // before the list is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        // ScreenLook.findings is expected to report nothing for the list, compared against an
        // empty list.
        assertEquals(List.of(), ScreenLook.findings(list));
        params.findViewById(R.id.product_param_warn).performClick();
        // The click is judged by the class name in the component of the recorded intent, which
        // must be the feedback activity.
        assertEquals(InputAdviceAndFeedBackActivity.class.getName(),
                shadowOf(params).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void assembleSquareKeepsItsBannerInsideTheBannerLayout() {
        ProductAssembleSquareActivity square = Robolectric.buildActivity(ProductAssembleSquareActivity.class).setup().get();

        LRecyclerView list = square.findViewById(R.id.product_assemble_square_list);
        View header = ((LRecyclerViewAdapter) list.getAdapter()).getHeaderView();
        View banner = header.findViewById(R.id.product_assemble_square_viewPager);
        // assertSame on getParent() requires the banner's direct parent to be the banner layout;
        // being nested deeper inside it would fail.
        assertSame(header.findViewById(R.id.product_assemble_square_viewPager_layout), banner.getParent());
    }

    @Test
    public void paramListShowsTheTitleOfASectionOfAnotherType() {
        ProductDetailsParamActivity params = Robolectric.buildActivity(ProductDetailsParamActivity.class).setup().get();
        QuotationItem title = new QuotationItem();
        // Type 2 is the other section type; its row must still show the given title in title_name.
        title.setType(2);
        title.setName("屏幕");
        RecyclerView list = params.findViewById(R.id.param_list_view);
        ((QuotationAdapter) list.getAdapter()).setItems(List.of(title));
        shadowOf(Looper.getMainLooper()).idle();

        // findViewHolderForAdapterPosition returns a holder only after the row has been bound and
        // laid out, which the idle above provides.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("屏幕", ((TextView) row.findViewById(R.id.title_name)).getText().toString());
    }
}
