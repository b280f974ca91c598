/*
 * Checks that the add-to-list panel, created in code, becomes visible when shown and that its
 * RecyclerView has an adapter attached.
 */
package com.obtavel.android.checkprice.ui.detail.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailAddListViewMendTest {

    @Test
    public void showingThePanelShowsItsListWithAnAdapter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built in code with only a context, so the panel cannot depend on attributes from a
        // layout file.
        ProductDetailAddListView panel = new ProductDetailAddListView(activity);

        panel.showView(activity);

        assertEquals(View.VISIBLE, panel.getVisibility());
        RecyclerView list = panel.findViewById(R.id.recycler_view_product_detail_add_list);
        // The list must have an adapter once the panel is shown; without one it would draw no
        // rows.
        assertNotNull(list.getAdapter());
    }
}
