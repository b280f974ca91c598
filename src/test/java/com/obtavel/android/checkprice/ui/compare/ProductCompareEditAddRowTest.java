/*
 * Checks two parts of the compare editor against a loopback server that answers "{}". In the first
 * test, one favourite product is saved, then the add row under the list must be laid out inside
 * the screen, hold its icon and words as direct children, and open the picker with the same
 * subcategory when tapped. In the second test, related-compare labels parsed from JSON must show
 * both the left and the right name in order. Each test waits with settle for the screen to reach
 * the state it checks before asserting, since the screen may update after setup returns.
 */
package com.obtavel.android.checkprice.ui.compare;

import static com.obtavel.android.manager.AnsweredScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.manager.AnsweredScreens;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.manager.ScreenLook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The compare editor's add row under its list: shown with its icon and words, and a tap on it opens the picker;
 * and its related-compare labels with their two names.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductCompareEditAddRowTest {

    @Test
    public void theAddRowUnderTheListShowsItsIconAndWordsAndOpensThePicker() throws Exception {
        LoopbackServer answers = LoopbackServer.startAnswering("{}");
        try {
            // Saving one favourite in subcategory 57 gives the editor a product to list, so the
            // add row appears under a list that is not empty.
            ProductUrls.addFavProduct(MAppliction.getInstance(), "1002", "小米14 Ultra", "", "57", 1,
                    System.currentTimeMillis() + "", "5999");
            Intent intent = new Intent(MAppliction.getInstance(), ProductCompareEditActivity.class)
                    .putExtra("subcateId", "57").putExtra("sourcePage", "产品列表页");
            ProductCompareEditActivity screen = Robolectric.buildActivity(ProductCompareEditActivity.class, intent).setup().get();
            View decor = screen.getWindow().getDecorView();
            // Waits until ScreenLook reports nothing, then asserts it, so a late layout pass
            // cannot make the test flaky.
            settle(() -> ScreenLook.findings(decor).isEmpty());
            assertEquals(List.of(), ScreenLook.findings(decor));

            View row = decor.findViewById(R.id.price_ll_add_compare);
            Rect at = ScreenLook.onScreen(row);
            // at.bottom must not pass the decor's height, so the row is not pushed below the
            // screen.
            assertTrue("the add row has room: " + at, at.width() > 0 && at.height() > 0 && at.bottom <= decor.getHeight());
            for (int id : new int[] {R.id.product_compare_add, R.id.price_top_view}) {
                View part = decor.findViewById(id);
                Rect in = ScreenLook.onScreen(part);
                // Each part must be a direct child of the row, since getParent() is compared to
                // the row itself, and lie fully inside the row's bounds.
                assertTrue(part + " lies in the row", part.getParent() == row && in.width() > 0 && in.height() > 0 && at.contains(in));
            }
            assertEquals("添加对比", ((TextView) decor.findViewById(R.id.price_top_view)).getText().toString());

            row.performClick();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            // A tap on the row has to start the select screen and pass along subcateId "57" from
            // the editor's own intent.
            assertEquals(ProductCompareSelectActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("57", opened.getStringExtra("subcateId"));
        } finally {
            answers.shutdown();
        }
    }

    @Test
    public void theRelatedCompareLabelsShowBothNames() throws Exception {
        LoopbackServer answers = LoopbackServer.startAnswering("{}");
        try {
            // The editor opens on subcategory 58, while the label points at 57, so the label's
            // subcategory does not have to match the screen's.
            Intent intent = new Intent(MAppliction.getInstance(), ProductCompareEditActivity.class).putExtra("subcateId", "58");
            ProductCompareEditActivity screen = Robolectric.buildActivity(ProductCompareEditActivity.class, intent).setup().get();
            screen.showLabels(CheckPriceJsonParser.parseSCLabels("[{\"subcateId\":\"57\",\"isHot\":\"1\",\"pkIds\":\"301,302\","
                    + "\"title\":{\"left\":\"华为Mate 60\",\"right\":\"小米14\"}}]"));
            View labels = screen.findViewById(R.id.pk_lable);
            // The second name may appear after setup returns, so the test waits until "小米14" is
            // among the label texts.
            settle(() -> AnsweredScreens.texts(labels).contains("小米14"));
            // Both names must show, left first and then right, as the JSON's title object gives
            // them.
            assertEquals(List.of("华为Mate 60", "小米14"), AnsweredScreens.texts(labels));
            assertEquals(List.of(), ScreenLook.findings(screen.getWindow().getDecorView()));
        } finally {
            answers.shutdown();
        }
    }
}
