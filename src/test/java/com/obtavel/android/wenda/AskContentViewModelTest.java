package com.obtavel.android.wenda;

import static org.junit.Assert.assertEquals;

import com.obtavel.android.editor.bean.RelatedProductInfo;
import com.obtavel.android.wenda.request.QuestionInfo;
import com.obtavel.android.wenda.vm.AskContentViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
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

        viewModel.initData("0", "[{\"skuId\":\"11\",\"skuName\":\"Phone A\"},{\"skuId\":\"12\",\"skuName\":\"Phone B\"}]");

        List<RelatedProductInfo> products = viewModel.getRelatedProductData().getValue();
        assertEquals(2, products.size());
        assertEquals("Phone B", products.get(1).getSkuName());
    }

    @Test
    public void aDraftBringsBackItsProductsAndTheirSkuIds() {
        AskContentViewModel viewModel = new AskContentViewModel();
        viewModel.getRelatedProductList().add(new RelatedProductInfo("", "old", "", "", "9"));
        QuestionInfo draft = new QuestionInfo("", "text", "", "", null, new ArrayList<>(Arrays.asList(
                new RelatedProductInfo("", "a", "", "", "21"), new RelatedProductInfo("", "b", "", "", ""))), null);

        List<String> skuIds = viewModel.restoreProductList(draft);

        assertEquals(Arrays.asList("21"), skuIds);
        assertEquals(2, viewModel.getRelatedProductList().size());
        assertEquals("a", viewModel.getRelatedProductList().get(0).getName());
    }
}
