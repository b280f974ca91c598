/*
 * Binds each CSGProduct into the csg_new_product_item data-binding layout; the layout's own
 * binding expressions map the product's fields onto its views.
 */
package com.obtavel.android.checkprice.adapter.product;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.CSGProduct;
import com.obtavel.android.databinding.CsgNewProductItemBinding;

import java.util.List;

/***
 * 新品
 */
public class NewProductAdapter extends BaseQuickAdapter<CSGProduct, BaseDataBindingHolder> {

    public NewProductAdapter(List<CSGProduct> csgProductList) {
        super(R.layout.csg_new_product_item, csgProductList);
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, CSGProduct model) {
        CsgNewProductItemBinding binding = (CsgNewProductItemBinding) holder.getDataBinding();
        binding.setCsgProduct(model);
        // Applies the bound values immediately, so a recycled row does not briefly show the
        // previous product.
        binding.executePendingBindings();
    }
}
