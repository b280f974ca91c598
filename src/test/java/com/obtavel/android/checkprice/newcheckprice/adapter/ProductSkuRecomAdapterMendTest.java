/*
 * Renders one recommended offer carrying two text shop tags through ProductSkuRecomAdapter in a
 * measured and laid-out vertical RecyclerView. It then checks that the labels_shop container in
 * the first row holds two children, one per tag.
 */
package com.obtavel.android.checkprice.newcheckprice.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.newcheckprice.bean.ProductSkuRecomBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProductSkuRecomAdapterMendTest {

    @Test
    public void anOfferWithTwoTextShopTagsShowsBoth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProductSkuRecomBean offer = new ProductSkuRecomBean();
        // Only the tag names are set; every other field of the offer and of its tags keeps its
        // default.
        offer.setShopTag(Arrays.asList(tag("包邮"), tag("自营")));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The listener argument is null; binding a row must not need it.
        list.setAdapter(new ProductSkuRecomAdapter(new ArrayList<>(Arrays.asList(offer)), null));

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Layout has already run, so the first row exists as child 0, and labels_shop is cast to
        // ViewGroup to read its child count.
        assertEquals(2, ((ViewGroup) list.getChildAt(0).findViewById(R.id.labels_shop)).getChildCount());
    }

    /**
     * Builds a shop tag with only its name set.
     */
    private static ProductSkuRecomBean.ShopTagDTO tag(String name) {
        ProductSkuRecomBean.ShopTagDTO tag = new ProductSkuRecomBean.ShopTagDTO();
        tag.setName(name);
        return tag;
    }
}
