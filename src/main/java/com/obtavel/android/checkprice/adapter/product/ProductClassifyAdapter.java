/*
 * Shows category shortcuts as icons in a five-column grid, each icon square and sized from the
 * screen width. Tapping an item either opens the product list activity for its sub-category or
 * routes to the classification page, and every tap is then reported to product analytics. The icon
 * size is fixed in the constructor and applied once per created holder in onCreateDefViewHolder.
 */
package com.obtavel.android.checkprice.adapter.product;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.CSGProductClassify;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.ui.ProductMainListActivity;
import com.obtavel.android.databinding.CsgProductClassifyBinding;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.util.DensityUtils;

import java.util.List;

/***
 * 分类adapter
 *
 */
public class ProductClassifyAdapter extends BaseQuickAdapter<CSGProductClassify, BaseDataBindingHolder> {

    public ProductClassifyAdapter(List<CSGProductClassify> csgProductItemList) {
        super(R.layout.csg_product_classify, csgProductItemList);
        Resources resources = MAppliction.getInstance().getResources();
        // Four margins across a row plus 32dp of padding are taken from the screen width before
        // dividing by 5; with 1080 px, a 10 px margin and 96 px of padding this gives (1080 - 40 -
        // 96) / 5 = 188 px after integer division.
        int margin = (int) (resources.getDimension(R.dimen.csg_product_classify_maragin) * 4);
        int padding = DensityUtils.dpToPx(32);
        itemHeight = ((resources.getDisplayMetrics().widthPixels - margin - padding) / 5);
        // Width uses the same formula as height, so each icon is square.
        itemWidth = ((resources.getDisplayMetrics().widthPixels - margin - padding) / 5);
    }
    /**
     * Package-private fields written only by the constructor and read whenever a holder is
     * created.
     */
    int itemWidth;
    int itemHeight;

    @Override
    protected void convert(BaseDataBindingHolder holder, CSGProductClassify item) {
        CsgProductClassifyBinding binding = (CsgProductClassifyBinding) holder.getDataBinding();
        binding.setClassify(item);
        binding.executePendingBindings();


        // The listener is set again on each bind so it captures the item now shown.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Items flagged to jump go straight to the product list activity, keyed only by
                // sub-category id.
                if (item.isIsjumpList()) {
                    PriceMainChildMenuItem mainChildMenuItem=new PriceMainChildMenuItem();
                    mainChildMenuItem.setSubcateId(item.getSubId());
                    ProductMainListActivity.start(binding.getRoot().getContext(), mainChildMenuItem);
                } else {
                    // An item named exactly "全部" opens the classification route with no bundle;
                    // any other name is passed along as category_name.
                    if("全部".equals(item.getName())){
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/product/classif").navigation();
                    }else {

                        Bundle bundle = new Bundle();
                        bundle.putString("category_name", item.getName());
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/product/classif").withBundle("bundle", bundle).navigation();
                    }

                }
                // The analytics report runs after navigation on every branch, with an empty first
                // argument and the item's name.
                ProductEvents.reportProductHome(view.getContext(), "",item.getName());
            }
        });
    }

    @Override
    protected BaseDataBindingHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseDataBindingHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        CsgProductClassifyBinding binding = (CsgProductClassifyBinding) baseViewHolder.getDataBinding();
        // The cast assumes iconImage sits in a LinearLayout. Sizing once per created holder means
        // convert does not need to repeat it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.iconImage.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        binding.iconImage.setLayoutParams(layoutParams);
        return baseViewHolder;
    }
}
