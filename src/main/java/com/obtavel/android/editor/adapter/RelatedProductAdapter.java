/*
 * Binds each RelatedProductInfo to a search-result row and turns a tap on that row into one of two
 * actions. If the caller passed an item-click callback, the tap goes to it. Otherwise the tap
 * becomes a selection on the EditContentViewModel held by the hosting activity. All results of a
 * selection go out through that view model's LiveData fields: a toast text, the selected product
 * and the picker-open flag.
 */
package com.obtavel.android.editor.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obtavel.android.R;
import com.obtavel.android.editor.bean.RelatedProductInfo;
import com.obtavel.android.editor.vm.EditContentViewModel;
import com.obtavel.android.databinding.CsgEditSearchItemBinding;

import java.util.List;

public class RelatedProductAdapter extends BaseQuickAdapter<RelatedProductInfo, BaseDataBindingHolder> {

    private EditContentViewModel viewModel;
    private BaseQuickAdapter.OnItemClickListener itemClickListener;

    public RelatedProductAdapter(AppCompatActivity appCompatActivity, List<RelatedProductInfo> data) {
        super(R.layout.csg_edit_search_item, data);
        // The provider is scoped to the activity, so each adapter and screen in that activity that
        // asks for EditContentViewModel gets the same instance and sees the same LiveData.
        viewModel = new ViewModelProvider(appCompatActivity, new ViewModelProvider.NewInstanceFactory()).get(EditContentViewModel.class);
    }

    public RelatedProductAdapter(AppCompatActivity appCompatActivity, List<RelatedProductInfo> data, BaseQuickAdapter.OnItemClickListener itemClickListener) {
        super(R.layout.csg_edit_search_item, data);
        this.itemClickListener = itemClickListener;
        viewModel = new ViewModelProvider(appCompatActivity, new ViewModelProvider.NewInstanceFactory()).get(EditContentViewModel.class);
    }

    public boolean addRelatedProduct(RelatedProductInfo item) {

        // If pictureUrls holds no value, nothing is set and true is still returned. If it already
        // contains this item's SKU id, the toast text is a fixed prefix plus the SKU name, and
        // false signals that nothing was selected.
        if (viewModel.pictureUrls.getValue() != null)
            if (viewModel.pictureUrls.getValue().contains(item.getSkuId())) {
                viewModel.totastInfo.setValue("已关联" + item.getSkuName());
                return false;
            } else {
                // A new product is published to selectedProduct first, and then openProductPicker
                // is set to false.
                viewModel.selectedProduct.setValue(item);
                viewModel.openProductPicker.setValue(false);
            }
        return true;
    }

    @Override
    protected void convert(BaseDataBindingHolder helper, RelatedProductInfo item) {
        CsgEditSearchItemBinding binding = ((CsgEditSearchItemBinding) helper.getDataBinding());
        binding.setRelatedProduct(item);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A supplied listener replaces the built-in selection entirely. The position it
                // receives is looked up by indexOf, which gives the first matching entry in the
                // data list.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(RelatedProductAdapter.this, binding.getRoot(), getData().indexOf(item));
                } else {
                    addRelatedProduct(item);
                }
            }
        });
    }
}
