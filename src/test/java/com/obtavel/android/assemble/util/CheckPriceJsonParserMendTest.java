/*
 * Feeds CheckPriceJsonParser.parseProductList small proList arrays and checks the products in the
 * map's list entry. A product without a name must not stop a later product's name from being read.
 * A star that is not a number is stored as zero, while the next product's star is still read.
 */
package com.obtavel.android.assemble.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obtavel.android.checkprice.model.ProductItem;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckPriceJsonParserMendTest {

    @Test
    public void productListKeepsALaterNameWhenTheFirstProductHasNone() throws Exception {
        Map<String, Object> result = CheckPriceJsonParser.parseProductList(
                "{\"proList\":[{\"star\":\"4\"},{\"name\":\"Phone\",\"star\":\"3.5\"}]}");

        List<ProductItem> list = (List<ProductItem>) result.get("list");
        assertEquals(2, list.size());
        assertEquals("Phone", list.get(1).getName());
        // isIndex must also be true for the named product.
        assertTrue(list.get(1).isIndex());
    }

    @Test
    public void productListStoresANonNumericStarAsZero() throws Exception {
        Map<String, Object> result = CheckPriceJsonParser.parseProductList(
                "{\"proList\":[{\"name\":\"Phone\",\"star\":\"n/a\"},{\"name\":\"Pad\",\"star\":\"4\"}]}");

        List<ProductItem> list = (List<ProductItem>) result.get("list");
        assertEquals(2, list.size());
        assertEquals(0f, list.get(0).getStar(), 0f);
        assertEquals(4f, list.get(1).getStar(), 0f);
    }
}
