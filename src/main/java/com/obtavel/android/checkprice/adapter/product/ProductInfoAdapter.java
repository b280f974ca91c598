/*
 * Binds ProductInfo rows to the item_csg_new_product_list layout. It sets the ProductInfo
 * variable, then adjusts two views by hand: price text visibility follows whether the product name
 * is blank, and the name text shows a label built from the hot value.
 */
package com.obtavel.android.checkprice.adapter.product;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.request.ProductInfo;
import com.obtavel.android.databinding.ItemCsgNewProductListBinding;

import java.util.List;

public class ProductInfoAdapter extends BaseQuickAdapter<ProductInfo, BaseDataBindingHolder> {

    public ProductInfoAdapter(List<ProductInfo> productInfoList) {
        super(R.layout.item_csg_new_product_list, productInfoList);
    }

    /**
     * Returns an empty string for a null or whitespace-only hot value; otherwise it returns the
     * untrimmed value after a fixed prefix, so "85" becomes the prefix followed by "85".
     */
    private String getHotText(ProductInfo model) {
        String corlor = model.getHot();
        if (corlor == null || corlor.trim().isEmpty()) {
            return "";
        }
        return "热度值" + model.getHot();
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, ProductInfo model) {
        ItemCsgNewProductListBinding binding = (ItemCsgNewProductListBinding) holder.getDataBinding();
        binding.setProductInfo(model);
        // A null model, a null name or a whitespace-only name hides priceText with GONE so it
        // takes no space; otherwise the view is made visible again, which resets rows that are
        // recycled.
        if (model == null || model.getProductName() == null || model.getProductName().trim().isEmpty()) {
            binding.priceText.setVisibility(View.GONE);
        } else {
            binding.priceText.setVisibility(View.VISIBLE);
        }
        binding.nameText.setText(getHotText(model));
    }


    @Override
    public void onBindViewHolder(@NonNull BaseDataBindingHolder holder, int positon, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, positon, payloads);
    }
}
