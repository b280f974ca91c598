package com.obtavel.android.checkprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.ProductDetailSubActivity;
import com.obtavel.android.checkprice.ui.ProductDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailScreensTest {

    private static Bundle productBundle() {
        ProductPlain product = new ProductPlain();
        product.setProID("1234");
        product.setSubcateID("57");
        product.setName("手机");
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_extra_data", product);
        bundle.putBoolean("intent_extra_data_ismore_product", false);
        return bundle;
    }

    @Test
    public void detailOpenedFromAProductRowShowsItsTitleBar() {
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtras(productBundle())).setup().get();

        assertFalse(detail.isFinishing());
        assertNotNull(detail.findViewById(R.id.head_view).findViewById(R.id.back));
    }

    @Test
    public void subPageOpenedOnThePriceTabTitlesItselfAsThePriceList() {
        Bundle bundle = productBundle();
        bundle.putString("sourcePage", "product_detail");
        bundle.putString("tab_able", RuntimeEnvironment.getApplication().getString(R.string.product_detail_tag_price));

        ProductDetailSubActivity sub = Robolectric.buildActivity(ProductDetailSubActivity.class,
                new Intent().putExtras(bundle)).setup().get();

        assertEquals("产品报价", ((TextView) sub.findViewById(R.id.title)).getText().toString());
    }
}
