/*
 * Binds each SubjectItem to an edit_subject_item row. It works like the simple subject adapter,
 * except that each row's description text is set in bold.
 */
package com.obtavel.android.editor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obtavel.android.R;
import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.databinding.EditSubjectItemBinding;
import com.obtavel.android.util.TextBoldUtil;

import java.util.List;

public class SubjectItemAdapter extends BaseQuickAdapter<SubjectItem, BaseDataBindingHolder> {
    public SubjectItemAdapter(List<SubjectItem> data) {
        super(R.layout.edit_subject_item, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder helper, SubjectItem item) {
        EditSubjectItemBinding binding = (EditSubjectItemBinding) helper.getDataBinding();
        // Bolding is applied on every bind, not once when the holder is created, so every recycled
        // row ends up with the same style.
        TextBoldUtil.setBold(binding.descText);
        binding.setSubjectItem(item);
        binding.executePendingBindings();
    }
}
