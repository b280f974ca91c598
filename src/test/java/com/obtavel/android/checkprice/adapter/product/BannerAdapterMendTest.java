/*
 * Lays out a horizontal RecyclerView whose BannerAdapter holds an empty banner list and checks
 * that no row views are created, which requires the adapter to report zero items for an empty
 * list.
 */
package com.obtavel.android.checkprice.adapter.product;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.checkprice.bean.CSGBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BannerAdapterMendTest {

    @Test
    public void aCarouselWithNoBannersShowsNoRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView carousel = new RecyclerView(activity);
        carousel.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // The third constructor argument is null; an empty list must not need it.
        carousel.setAdapter(new BannerAdapter(activity, new ArrayList<CSGBanner>(), null));

        // An exact 1080 by 360 measure and layout runs the layout manager without a window; only
        // this step would add rows as children.
        carousel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY));
        carousel.layout(0, 0, 1080, 360);

        assertEquals(0, carousel.getChildCount());
    }
}
