/*
 * Renders hot brand icons in a grid for BaseQuickAdapter, sizing each icon from the shared
 * itemWidth and binding the brand item through data binding. BrandCompareAdapter also reads
 * itemWidth so its ordinary brand icons match the grid.
 */
package com.obtavel.android.checkprice.adapter.brand;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.databinding.ProductCompareHotBrandItemBinding;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.image.Utils;

import java.util.List;

/**
 * Grid of hot brand icons.
 */
public class HotBrandAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<PriceMainChildMenuItem, BaseDataBindingHolder> {

    // width of one of the four icons per row, after subtracting the fixed horizontal space
    public static int itemWidth = (int) ((Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(143.0F)) / 4.0F);

    public HotBrandAdapter(List<PriceMainChildMenuItem> data) {
        super(R.layout.product_compare_hot_brand_item, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder helper, PriceMainChildMenuItem item) {
        ProductCompareHotBrandItemBinding binding = (ProductCompareHotBrandItemBinding) helper.getDataBinding();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.iconImageView.getLayoutParams();
        params.width = itemWidth;
        // The icon is twice as wide as tall, so a width of 162 gives a height of 81.
        params.height = params.width / 2;
        binding.iconImageView.setLayoutParams(params);
        binding.setItem(item);
        // The bound values are applied immediately so the resized icon and its item appear in this
        // bind pass.
        binding.executePendingBindings();
    }
}
