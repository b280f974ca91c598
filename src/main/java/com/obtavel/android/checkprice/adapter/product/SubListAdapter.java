/*
 * Binds each CSGGoodsInfo into the csg_sub_list_item layout through its goodsInfo variable, and
 * the layout's expressions map the fields.
 */
package com.obtavel.android.checkprice.adapter.product;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.CSGGoodsInfo;
import com.obtavel.android.databinding.CsgSubListItemBinding;

import java.util.List;

/***
 * 分类列表Adapter
 */
public class SubListAdapter extends BaseQuickAdapter<CSGGoodsInfo, BaseDataBindingHolder> {

    public SubListAdapter(List<CSGGoodsInfo> goodsInfoList) {
        super(R.layout.csg_sub_list_item, goodsInfoList);
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, CSGGoodsInfo model) {
        CsgSubListItemBinding binding = (CsgSubListItemBinding) holder.getDataBinding();
        binding.setGoodsInfo(model);
        // Forces the binding to apply now rather than on the next frame, so a recycled row shows
        // its new goods before it is drawn.
        binding.executePendingBindings();

    }
}
