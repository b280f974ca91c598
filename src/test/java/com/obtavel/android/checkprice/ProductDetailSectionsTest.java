package com.obtavel.android.checkprice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.SummaryRelate;
import com.obtavel.android.checkprice.model.SummaryRelateItem;
import com.obtavel.android.checkprice.ui.ProductDetailsActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailSectionsTest {

    @Test
    public void newsAndAskSectionsInflateFromTheirStubsWithTheSummaryTheyAreGiven() {
        ProductPlain product = new ProductPlain();
        product.setProID("1234");
        product.setSubcateID("57");
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_extra_data", product);
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtras(bundle)).setup().get();

        SummaryRelateItem news = new SummaryRelateItem();
        news.setName("评测");
        SummaryRelate relate = new SummaryRelate();
        relate.setName("专业评测");
        relate.setmList(Collections.singletonList(news));
        detail.showRelateDetail(relate);
        assertEquals("专业评测", ((TextView) detail.findViewById(R.id.summary_pecialty_evealuating_name)).getText().toString());
        assertEquals(1, ((ListView) detail.findViewById(R.id.summary_pecialty_evealuating_group)).getAdapter().getCount());

        SummaryRelate asks = new SummaryRelate();
        asks.setmAskList(new ArrayList<>());
        detail.showRelateRank(asks);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.product_write_ask).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.summary_interlocution_group).getVisibility());
    }
}
