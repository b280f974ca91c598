/*
 * Checks that ProductJsonParser.parseProductPageSimple turns a page's newProduct array into a
 * single row whose product list holds the two products, once each and in order.
 */
package com.obtavel.android.assemble.util;

import static org.junit.Assert.assertEquals;

import com.obtavel.android.checkprice.bean.CSGProduct;
import com.obtavel.android.checkprice.bean.CSGProductItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductJsonParserMendTest {

    @Test
    public void hotProductsRowHoldsEachProductOnce() {
        List<CSGProductItem> rows = ProductJsonParser.parseProductPageSimple(
                "{\"errcode\":\"0\",\"data\":{\"newProduct\":[{\"id\":\"1\",\"name\":\"Phone\"},{\"id\":\"2\",\"name\":\"Pad\"}]}}")
                .getData();

        // All of newProduct lands in one row, and the second product keeps id 2 at index 1.
        assertEquals(1, rows.size());
        List<CSGProduct> products = rows.get(0).getCsgNewProduct().getCsgProduct();
        assertEquals(2, products.size());
        assertEquals("2", products.get(1).getId());
    }
}
