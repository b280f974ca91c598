/*
 * Binds a list of recommended shop offers for one SKU into recycler rows through the
 * BaseQuickAdapter data-binding holder. Each row gets the shared SkuDialogViewModel and its
 * ProductSkuRecomBean as binding variables. Plain text tags go into a labels view, and typed shop
 * tags become chips, each inflated from one of two small layouts into a container. Each area is
 * shown only when its list is non-empty. clearData empties the adapter's list in place and
 * refreshes every row.
 */
package com.obtavel.android.checkprice.newcheckprice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.newcheckprice.bean.ProductSkuRecomBean;
import com.obtavel.android.checkprice.newcheckprice.skudialog.SkuDialogViewModel;
import com.obtavel.android.databinding.ItemProductShopZuidijiaBinding;
import com.obtavel.android.databinding.ItemProductSkuRecomViewBinding;
import com.obtavel.android.databinding.ProductShopTagBinding;
import com.obtavel.android.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductSkuRecomAdapter extends BaseQuickAdapter<ProductSkuRecomBean, BaseDataBindingHolder> {

    /**
     * Set once in the constructor and handed to every row's binding.
     */
    private SkuDialogViewModel presenter;

    public ProductSkuRecomAdapter(List<ProductSkuRecomBean> data, SkuDialogViewModel presenter) {
        super(R.layout.item_product_sku_recom_view, data);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseDataBindingHolder helper, ProductSkuRecomBean item) {
        ItemProductSkuRecomViewBinding binding = (ItemProductSkuRecomViewBinding) helper.getDataBinding();
        // The bean is stored as the button's view tag, so a handler can find the row's offer from
        // the clicked view alone.
        binding.actionButton.setTag(item);
        binding.setViewModel(presenter);
        binding.setRecomBean(item);
        if (item.getTag() != null && item.getTag().size() > 0) {
            // The cast requires the tag list to be an ArrayList at runtime; a null or empty list
            // hides the labels view instead.
            binding.labelsView.setLabels((ArrayList<String>) item.getTag());
            binding.labelsView.setVisibility(View.VISIBLE);
        } else {
            binding.labelsView.setVisibility(View.GONE);
        }
        if (item.getShopTag() != null && item.getShopTag().size() > 0) {
            // Rows are recycled, so old tag views are removed before rebuilding; without this,
            // chips would pile up across binds. When the list is empty, old children are not
            // removed, only hidden.
            binding.infoContainer.removeAllViews();
            for (int i = 0; i < item.getShopTag().size(); i++) {
                // Type 1 gets the lowest-price button style; any other value, including an unset
                // 0, uses the plain text tag.
                if (item.getShopTag().get(i).getType() == 1) {
                    //最低价样式
                    ItemProductShopZuidijiaBinding shopZuidijiaBinding = ItemProductShopZuidijiaBinding.inflate(LayoutInflater.from(binding.getRoot().getContext()));
                    // Only the button from the inflated binding is added, not its root.
                    binding.infoContainer.addView(shopZuidijiaBinding.lowestPriceButton);
                    shopZuidijiaBinding.lowestPriceButton.setText(item.getShopTag().get(i).getName());
                } else {
                    //其他文字样式
                    ProductShopTagBinding productShopTagBinding = ProductShopTagBinding.inflateView(LayoutInflater.from(binding.getRoot().getContext()));
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) productShopTagBinding.tagText.getLayoutParams();
                    // Text tags are forced to 16dp high.
                    layoutParams.height = DensityUtils.dpToPx(16.0f);
                    // The index counts all tags, so for types [1, 2, 2] both text tags, at 1 and
                    // 2, get the 4dp left gap; a text tag at index 0 gets none.
                    if (i > 0) {
                        layoutParams.leftMargin = DensityUtils.dpToPx(4.0f);
                    }
                    binding.infoContainer.addView(productShopTagBinding.getRoot());
                    productShopTagBinding.tagText.setText(item.getShopTag().get(i).getName());
                }
            }
            binding.infoContainer.setVisibility(View.VISIBLE);
        } else {
            binding.infoContainer.setVisibility(View.GONE);
        }
        // Applies the variables set above now, not on the next frame, so a recycled row does not
        // briefly show the previous item's values.
        binding.executePendingBindings();
    }

    /**
     * Clears the list returned by getData in place and redraws all rows at once.
     */
    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }
}
