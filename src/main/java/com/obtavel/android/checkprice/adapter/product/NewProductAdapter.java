package com.obtavel.android.checkprice.adapter.product;

import com.chad.library.d.a.c;
import com.chad.library.d.a.g_2;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.CSGProduct;
import com.obtavel.android.databinding.CsgNewProductItemBinding;

import java.util.List;

/***
 * 新品
 */
public class NewProductAdapter extends c<CSGProduct, g_2> {

    public NewProductAdapter(List<CSGProduct> csgProductList) {
        super(R.layout.csg_new_product_item, csgProductList);
    }

    @Override
    protected void I(g_2 holder, CSGProduct model) {
        // executePendingBindings applies the model at once, so a recycled row does not show the
        // previous product.
        CsgNewProductItemBinding binding = (CsgNewProductItemBinding) holder.T();
        binding.setCsgProduct(model);
        binding.executePendingBindings();
    }
}
