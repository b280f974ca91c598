/*
 * Checks that ProductHistoryFragment shows its history section again when a product is viewed
 * after a clear. One product is saved to the viewed history and the fragment is added to a bare
 * FragmentActivity. A ProductHistory event, a second save of the same product and a
 * ProductHistoyItem event are then posted in that order before the section's visibility is read.
 */
package com.obtavel.android.checkprice.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obtavel.android.R;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.model.ProductHistory;
import com.obtavel.android.checkprice.model.ProductHistoyItem;
import com.obtavel.android.checkprice.model.ProductPlain;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ProductHistoryFragmentMendTest {

    @Test
    public void productsViewedAfterAClearShowTheHistoryAgain() {
        // The loads run where they are started; their results arrive on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProductPlain viewed = new ProductPlain();
        viewed.setProID("1002");
        viewed.setSubcateID("57");
        viewed.setName("Phone");
        // Saved before the fragment is added, so there is history when it first loads.
        ProductUrls.savePriceProduct(host, viewed, "1");
        ProductHistoryFragment history = ProductHistoryFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        // Idling delivers the load results posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // This event stands for the clear in the test's name.
        EventBus.getDefault().post(new ProductHistory(1));
        // The same product is saved again after the clear, with 2 in place of 1.
        ProductUrls.savePriceProduct(host, viewed, "2");
        EventBus.getDefault().post(new ProductHistoyItem());
        shadowOf(Looper.getMainLooper()).idle();

        View section = history.getView().findViewById(R.id.history_product_layout);
        assertEquals(View.VISIBLE, section.getVisibility());
        // Removing the fragment ends its lifecycle within the test.
        host.getSupportFragmentManager().beginTransaction().remove(history).commitNow();
    }
}
