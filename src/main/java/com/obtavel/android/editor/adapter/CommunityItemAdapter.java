/*
 * Binds each CommunityItem to an edit_subject_left_item row through data binding and adds no click
 * handling of its own.
 */
package com.obtavel.android.editor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obtavel.android.R;
import com.obtavel.android.editor.bean.CommunityItem;
import com.obtavel.android.databinding.EditSubjectLeftItemBinding;

import java.util.List;

public class CommunityItemAdapter extends BaseQuickAdapter<CommunityItem, BaseDataBindingHolder> {

    public CommunityItemAdapter(List<CommunityItem> data) {
        super(R.layout.edit_subject_left_item, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder helper, CommunityItem item) {
        EditSubjectLeftItemBinding binding = (EditSubjectLeftItemBinding) helper.getDataBinding();
        binding.setCommunityItem(item);
        // Running pending bindings now fills the row straight away instead of on the next frame,
        // so a recycled row does not briefly show the item it held before.
        binding.executePendingBindings();
    }
}
