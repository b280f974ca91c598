/*
 * Checks that ProductApi.getManuList reads a brand list from the cache file that SaveProduct names
 * for the subcategory, and puts an entry with key -1 ahead of the cached brands.
 */
package com.obtavel.android.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.obtavel.android.model.produ.VK;
import com.obtavel.android.save.SaveProduct;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductApiCacheTest {

    @Test
    public void brandListIsReadFromItsCacheWithTheAllBrandsEntryFirst() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SaveProduct save = new SaveProduct(context);
        save.saveFile(save.getManuListSubcateIdName("57"), "[{\"id\":\"98\",\"name\":\"Brand\"}]");

        ArrayList<VK> brands = ProductApi.getManuList(context, "57");

        // One cached brand plus the leading entry makes two items.
        assertEquals(2, brands.size());
        assertEquals("-1", brands.get(0).getKey());
        assertEquals("98", brands.get(1).getKey());
        assertEquals("Brand", brands.get(1).getVal());
    }
}
