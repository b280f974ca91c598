/*
 * Robolectric tests that start ProductDetailsActivity with a ProductPlain parcelled under
 * "intent_extra_data", call its show methods with hand-built model objects, and check the views
 * those calls fill. Each test builds its own activity, so no screen state carries from one test to
 * the next. Two tests force a 320 by 480 measure and layout pass on the decor view, so that
 * heights, widths and screen positions are real numbers when they are asserted.
 */
package com.obtavel.android.checkprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ColumnMode;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.ProductReview;
import com.obtavel.android.checkprice.model.SummaryRelate;
import com.obtavel.android.checkprice.model.SummaryRelateItem;
import com.obtavel.android.checkprice.ui.ProductDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailSectionsTest {

    /**
     * Checks two sections: the evaluating section gets the summary's name and one list row for its
     * one item, and an empty ask list shows the write-ask entry while hiding the question group.
     */
    @Test
    public void newsAndAskSectionsInflateFromTheirStubsWithTheSummaryTheyAreGiven() {
        ProductPlain product = new ProductPlain();
        product.setProID("1234");
        product.setSubcateID("57");
        Bundle bundle = new Bundle();
        // The product goes in under the extra key "intent_extra_data"; setup() then runs the
        // activity through create, start and resume, so the stub sections exist before the show
        // calls.
        bundle.putParcelable("intent_extra_data", product);
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtras(bundle)).setup().get();

        SummaryRelateItem news = new SummaryRelateItem();
        news.setName("评测");
        SummaryRelate relate = new SummaryRelate();
        relate.setName("专业评测");
        relate.setmList(Collections.singletonList(news));
        // The relate summary carries one item in mList, so the evaluating ListView's adapter is
        // expected to report a count of exactly 1.
        detail.showRelateDetail(relate);
        assertEquals("专业评测", ((TextView) detail.findViewById(R.id.summary_pecialty_evealuating_name)).getText().toString());
        assertEquals(1, ((ListView) detail.findViewById(R.id.summary_pecialty_evealuating_group)).getAdapter().getCount());

        SummaryRelate asks = new SummaryRelate();
        // An empty, non-null ask list is the case under test: the write-ask view must be VISIBLE
        // and the interlocution group GONE.
        asks.setmAskList(new ArrayList<>());
        detail.showRelateRank(asks);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.product_write_ask).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.summary_interlocution_group).getVisibility());
    }

    /**
     * Checks three layout facts: the photo pager has height, the compare button sits inside the
     * bottom compare bar, and the tab at index 1 is not drawn in white.
     */
    @Test
    public void photoPagerHasRoomTabsReadAndCompareButtonLiesInTheBottomBar() {
        ProductPlain product = new ProductPlain();
        product.setProID("1234");
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_extra_data", product);
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        // Two tab titles are given so that getTitleView(1) below has a second tab to return.
        detail.showTags(Arrays.asList("产品", "报价"));
        View root = detail.getWindow().getDecorView();
        // Without this exact 320x480 measure and layout, every view keeps a size of zero, and the
        // height and position checks below could not pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 480);

        assertTrue(detail.findViewById(R.id.image_viewpage).getHeight() > 0);
        Rect bar = onScreen(detail.findViewById(R.id.product_compare_layout));
        // The bar height must be positive because an empty Rect contains nothing; both rects use
        // screen coordinates, so views with different parents can be compared.
        assertTrue(bar.height() > 0 && bar.contains(onScreen(detail.findViewById(R.id.product_compare_button))));
        TextView tab = ((CommonTabLayout) detail.findViewById(R.id.product_detail_tabs)).getTitleView(1);
        // OR-ing in 0xFF000000 makes the alpha full before the compare, so any white is caught
        // whatever its alpha, for example 0x80FFFFFF becomes 0xFFFFFFFF, which equals Color.WHITE.
        assertNotEquals(Color.WHITE, tab.getCurrentTextColor() | 0xFF000000);
    }

    /**
     * Checks that three characteristic scores split the 320-pixel width evenly and that each one
     * shows its bar image.
     */
    @Test
    public void reviewScoresShareTheWidthOverBarsThatShow() {
        ProductPlain product = new ProductPlain();
        product.setProID("1234");
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_extra_data", product);
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        ProductReview review = new ProductReview();
        // The have-character flag is set to "1" along with the columns, so the review carries both
        // the flag and three name and value pairs.
        review.setIsHaveCharacter("1");
        List<ColumnMode> columns = new ArrayList<>();
        for (String[] c : new String[][]{{"性价比", "8.6"}, {"续航", "9.1"}, {"拍照", "9.3"}}) {
            ColumnMode column = new ColumnMode();
            column.setName(c[0]);
            column.setValue(c[1]);
            columns.add(column);
        }
        review.setCharacteristic(columns);
        detail.showReview(review);
        View root = detail.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 480);

        ViewGroup scores = detail.findViewById(R.id.summary_comment_column);
        // One child view per column is expected, three in all.
        assertEquals(3, scores.getChildCount());
        for (int i = 0; i < 3; i++) {
            View score = scores.getChildAt(i);
            // 320 / 3 is 106 in integer division, so each score must be at least 105 pixels wide;
            // the one pixel of slack allows for rounding when three children share 320.
            assertTrue(score.getWidth() >= 320 / 3 - 1);
            // A non-null background on each column's image view is what the test takes as the bar
            // showing.
            assertTrue(score.findViewById(R.id.summary_comment_column_image).getBackground() != null);
        }
    }

    /**
     * Builds a Rect in screen coordinates from getLocationOnScreen plus the view's current width
     * and height, so it is only meaningful after layout has run.
     */
    private static Rect onScreen(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }
}
