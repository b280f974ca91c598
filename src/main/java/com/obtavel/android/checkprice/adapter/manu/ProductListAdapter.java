/*
 * Binds CSGProductInfo rows through data binding and forces each product image into a square sized
 * so that two fit across the screen.
 */
package com.obtavel.android.checkprice.adapter.manu;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.CSGProductInfo;
import com.obtavel.android.databinding.ProductNewListItemBinding;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.image.Utils;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<CSGProductInfo, BaseDataBindingHolder> {

    /**
     * Computed once at class load as (screen width − 72dp) / 2; a 1080px screen at density 3 gives
     * (1080 − 216) / 2 = 432px.
     */
    public static final int itemSize = (int) ((Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(72f)) / 2f);

    public ProductListAdapter(@Nullable List<CSGProductInfo> data) {
        super(R.layout.item_product_new_list, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder helper, CSGProductInfo item) {
        ProductNewListItemBinding binding = (ProductNewListItemBinding) helper.getDataBinding();
        ViewGroup.LayoutParams layoutParams = binding.productImage.getLayoutParams();
        // Width and height are set on every bind so that recycled rows keep the square size.
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        binding.productImage.setLayoutParams(layoutParams);
        binding.setProductInfo(item);
        binding.executePendingBindings();
    }

}
