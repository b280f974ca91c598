/*
 * Checks that the evaluation video section of ProductDetailsActivity keeps its rows inside its
 * list, and its more row below it, when pictures arrive after layout. The activity opens with only
 * a product id, receives a SummaryRelate holding two videos through showRelateBrand, and is laid
 * out by hand on a 320 by 480 screen. The rows' pictures are then set to 216 by 144 bitmaps and
 * the page is laid out again before positions are checked.
 */
package com.obtavel.android.checkprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.EvaluateVideo;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.SummaryRelate;
import com.obtavel.android.checkprice.ui.ProductDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailLowerSectionsTest {

    @Test
    public void theVideoListHoldsItsRowsAndItsMoreRowStandsBelowThemOnceTheirPicturesArrive() {
        ProductPlain product = new ProductPlain();
        product.setProID("1234");
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_extra_data", product);
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        List<EvaluateVideo> videos = new ArrayList<>();
        for (String title : new String[] {"深度评测", "拍照实测"}) {
            EvaluateVideo video = new EvaluateVideo();
            video.setTitle(title);
            video.setVideoLen("05:32");
            video.setHits("860");
            videos.add(video);
        }
        SummaryRelate relate = new SummaryRelate();
        relate.setName("评测视频");
        relate.setEvaluateVideos(videos);
        detail.showRelateBrand(relate);
        // The first layout runs before any picture is set, so the list is measured with empty
        // images.
        layOut(detail);

        // Each row's picture arrives after the list was measured, as Glide's 216x144 picture does.
        ListView list = detail.findViewById(R.id.summary_pecialty_evealuating_group);
        for (int i = 0; i < list.getChildCount(); i++) {
            ((ImageView) list.getChildAt(i).findViewById(R.id.summary_price_evaluate_item_image))
                    .setImageBitmap(Bitmap.createBitmap(216, 144, Bitmap.Config.ARGB_8888));
        }
        // The second layout runs with the pictures in place; the rows are now taller, and the list
        // must grow with them for the checks below to pass.
        layOut(detail);

        assertEquals(2, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Row bottoms are in the list's own coordinates, so each must not exceed the list's
            // height.
            assertTrue("row " + i + " ends at " + list.getChildAt(i).getBottom() + " in a list " + list.getHeight() + " high",
                    list.getChildAt(i).getBottom() <= list.getHeight());
        }
        // The more row is looked up in the list's parent, and its top must lie at or below the
        // list's bottom.
        View more = ((View) list.getParent()).findViewById(R.id.summary_pecialty_evealuating_more);
        assertTrue(more.getTop() >= list.getBottom());
    }

    /**
     * Measures the decor view at exactly 320 by 480 and lays it out from the origin, so every run
     * sees the same screen size.
     */
    private static void layOut(ProductDetailsActivity detail) {
        View root = detail.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 480);
    }
}
