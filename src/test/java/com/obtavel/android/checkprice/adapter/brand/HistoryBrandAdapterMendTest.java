/*
 * Binds one compare-history item through HistoryBrandAdapter into a holder created against a bare
 * FrameLayout parent. It then walks the holder's view tree and checks that the product name and
 * the price both appear as text, so the test does not depend on which child views the row layout
 * uses.
 */
package com.obtavel.android.checkprice.adapter.brand;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obtavel.android.checkprice.bean.ProductCompareHistoryItem;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryBrandAdapterMendTest {

    /**
     * Depth-first walk in child order that appends the text of each TextView under view; views
     * that are neither a TextView nor a ViewGroup add nothing.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void aCompareHistoryRowShowsItsPriceBesideItsName() {
        ProductCompareHistoryItem.ListDTO item = new ProductCompareHistoryItem.ListDTO();
        item.setProductName("Mate 60");
        item.setMark("12+256G");
        item.setPrice("5999");
        HistoryBrandAdapter adapter = new HistoryBrandAdapter();
        // Only the name, mark and price are set on the single item; every other field keeps its
        // default.
        adapter.appendItems(Collections.singletonList(item));

        BindingViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);

        List<String> texts = new ArrayList<>();
        collectTexts(holder.itemView, texts);
        // The collected list is the failure message, so a failing run shows every text the row did
        // display.
        assertTrue(texts.toString(), texts.contains("Mate 60"));
        assertTrue(texts.toString(), texts.contains("5999"));
    }
}
