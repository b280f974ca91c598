/*
 * Exercises AskContentViewModel directly, building activities only where the picture adapter needs
 * one. initData turns a JSON array of products into the related-product LiveData.
 * restoreProductList swaps the current products for a draft's and returns their non-empty sku ids.
 * getPicAdapter keeps one adapter per activity, and a new activity gets a new adapter that still
 * holds the pictures.
 */
package com.obtavel.android.wenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.luck.picture.lib.entity.LocalMedia;

import com.obtavel.android.editor.bean.RelatedProductInfo;
import com.obtavel.android.wenda.request.QuestionInfo;
import com.obtavel.android.wenda.vm.AskContentViewModel;
import com.obtavel.android.wenda.vm.MyPicAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The ask page's view model: the products a caller hands the page, and a saved draft. */
@RunWith(RobolectricTestRunner.class)
public class AskContentViewModelTest {

    @Test
    public void productsHandedToThePageBecomeItsRelatedProducts() {
        AskContentViewModel viewModel = new AskContentViewModel();

        // The second argument is a JSON array of skuId and skuName objects; two entries give two
        // products in order, so index 1 is "Phone B".
        viewModel.initData("0", "[{\"skuId\":\"11\",\"skuName\":\"Phone A\"},{\"skuId\":\"12\",\"skuName\":\"Phone B\"}]");

        // The value is read with no looper idle after initData.
        List<RelatedProductInfo> products = viewModel.getRelatedProductData().getValue();
        assertEquals(2, products.size());
        assertEquals("Phone B", products.get(1).getSkuName());
    }

    @Test
    public void aDraftBringsBackItsProductsAndTheirSkuIds() {
        AskContentViewModel viewModel = new AskContentViewModel();
        // A product already in the list before restoring; the size and first-name asserts expect
        // it gone, so restoring replaces rather than appends.
        viewModel.getRelatedProductList().add(new RelatedProductInfo("", "old", "", "", "9"));
        // The draft holds two products: "a" with sku id "21" and "b" with an empty sku id.
        QuestionInfo draft = new QuestionInfo("", "text", "", "", null, new ArrayList<>(Arrays.asList(
                new RelatedProductInfo("", "a", "", "", "21"), new RelatedProductInfo("", "b", "", "", ""))), null);

        List<String> skuIds = viewModel.restoreProductList(draft);

        // Only "21" comes back, because the empty id of "b" is left out of the returned list,
        // while "b" itself still counts among the two restored products.
        assertEquals(Arrays.asList("21"), skuIds);
        assertEquals(2, viewModel.getRelatedProductList().size());
        assertEquals("a", viewModel.getRelatedProductList().get(0).getName());
    }

    @Test
    public void aRecreatedPageGetsItsOwnPictureAdapterWithThePicturesKept() {
        AskContentViewModel viewModel = new AskContentViewModel();
        // getPicAdapter takes an Activity, so a real Robolectric activity is built for it.
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        MyPicAdapter adapter = viewModel.getPicAdapter(first);
        adapter.setAllList(Arrays.asList(new LocalMedia("/sdcard/a.jpg", "image/jpeg")));
        assertSame(adapter, viewModel.getPicAdapter(first));

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // A second activity stands for the page after recreation, while the same view model lives
        // on.
        MyPicAdapter again = viewModel.getPicAdapter(second);

        assertNotSame(adapter, again);
        // The new adapter starts with the picture set on the first one, so the picture list
        // survives the change of adapter.
        assertEquals("/sdcard/a.jpg", again.getData().get(0).getPath());
    }
}
