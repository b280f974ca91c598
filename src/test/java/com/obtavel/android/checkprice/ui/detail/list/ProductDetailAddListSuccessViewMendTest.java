/*
 * Checks that the "added to list" banner, created in code rather than inflated from a layout,
 * becomes visible and shows the list name wrapped in quotes after its fixed prefix.
 */
package com.obtavel.android.checkprice.ui.detail.list;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailAddListSuccessViewMendTest {

    @Test
    public void aBannerMadeInCodeShowsTheListTheItemWentTo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built with the one-argument constructor, the way code creates it outside a layout file.
        ProductDetailAddListSuccessView banner = new ProductDetailAddListSuccessView(activity);

        banner.showView(activity, "我的清单");

        assertEquals(View.VISIBLE, banner.getVisibility());
        TextView text = banner.findViewById(R.id.tv_product_detail_add_success);
        // The list name "我的清单" appears inside straight double quotes after the prefix "已加入至".
        assertEquals("已加入至\"我的清单\"", text.getText().toString());
    }
}
