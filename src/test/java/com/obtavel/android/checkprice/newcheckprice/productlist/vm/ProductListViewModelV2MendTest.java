/*
 * Parses a one-product page whose list item has no isVisited field and hands it to dispatchResult
 * as a default load. The product list must then hold that one item, pageNum must be 1 and
 * hasVisited must read false.
 */
package com.obtavel.android.checkprice.newcheckprice.productlist.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.obtavel.android.common.LoadType;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductListViewModelV2MendTest {

    @Test
    public void pageWithoutIsVisitedIsListedAndReadAsNotVisited() {
        ProductListViewModelV2 viewModel = new ProductListViewModelV2();
        Map page = ProductListViewModelV2.parseResponse(
                "{\"list\":[{\"name\":\"Phone\"}],\"totalNumber\":1,\"totalPage\":1}", 1);

        ProductListViewModelV2.dispatchResult(viewModel, LoadType.DEFAULT, page, "57");

        assertEquals(1, viewModel.productList.getValue().size());
        assertEquals(1, viewModel.pageNum);
        assertFalse(viewModel.hasVisited.getValue());
    }
}
