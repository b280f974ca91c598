/*
 * Checks that swapping one product on the compare detail page replaces only that product's id in
 * the page URL. The page starts with pk_id "1200-200" and asks to swap product 200, then the
 * picker hands back product 300. The expected URL ends with productIds=1200-300. The id 1200 also
 * contains "200", so the test shows that the replacement matches whole ids and not substrings.
 */
package com.obtavel.android.checkprice.ui.compare;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obtavel.android.MAppliction;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.manager.LoopbackServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompareSCDetailActivityMendTest {

    @Test
    public void swappingAProductLeavesAnIdThatHoldsItsIdAlone() throws Exception {
        LoopbackServer answers = LoopbackServer.startAnswering("{}");
        try {
            Intent intent = new Intent(MAppliction.getInstance(), CompareSCDetailActivity.class)
                    .putExtra("pk_id", "1200-200").putExtra("subId", "57");
            CompareSCDetailActivity screen = Robolectric.buildActivity(CompareSCDetailActivity.class, intent).setup().get();
            // The page asks to swap product 200, then the picker hands back product 300.
            screen.handleCustomUrl(screen.getWebView(), "zolxb://compare/update?json={\"subcateId\":\"57\",\"proId\":\"200\"}", null);
            // Only the id is set on the picked product, so the URL can only be rebuilt from that
            // id.
            ProductPlain picked = new ProductPlain();
            picked.setProID("300");
            screen.addProduct(picked);

            String pageUrl = screen.getPageUrl();
            // Were "200" replaced as text, 1200 would become 1300 and the URL would end 1300-200
            // or 1300-300, so this ending holds only when the whole id 200 is swapped.
            assertTrue(pageUrl, pageUrl.endsWith("productIds=1200-300"));
        } finally {
            answers.shutdown();
        }
    }
}
