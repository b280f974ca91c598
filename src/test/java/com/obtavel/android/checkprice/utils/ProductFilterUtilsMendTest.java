/*
 * Checks that a "stop" filter (type 2) with none of its options checked still sends the default
 * value "0" under the key "stop" in the params built from the filter list.
 */
package com.obtavel.android.checkprice.utils;

import static org.junit.Assert.assertEquals;

import com.obtavel.android.checkprice.model.ProductFilterItem;
import com.obtavel.android.checkprice.model.ProductSearchParamBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProductFilterUtilsMendTest {

    @Test
    public void aStopFilterWithNothingCheckedSendsTheDefaultZero() {
        ProductSearchParamBean onSale = new ProductSearchParamBean();
        onSale.setKey("在售");
        onSale.setParamVal("1");
        ProductFilterItem stop = new ProductFilterItem();
        // Type 2 is the type this filter is built with, and its params are expected under the key
        // "stop".
        stop.setType(2);
        stop.setName("停产");
        // One option with paramVal "1" is given but never checked, so its "1" must not be sent.
        stop.setData(Collections.singletonList(onSale));
        ArrayList<ProductFilterItem> items = new ArrayList<>();
        items.add(stop);

        Map params = ProductFilterUtils.buildFilterParams(items);

        // With nothing checked the value is "0", not missing and not the option's "1".
        assertEquals("0", params.get("stop"));
    }
}
