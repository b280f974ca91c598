/*
 * Binds each SubjectItem to an edit_subject_item row through data binding and leaves the row text
 * at its default weight.
 */
package com.obtavel.android.editor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obtavel.android.R;
import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.databinding.EditSubjectItemBinding;

import java.util.List;

public class SimpleSubjectItemAdapter extends BaseQuickAdapter<SubjectItem, BaseDataBindingHolder> {
    public SimpleSubjectItemAdapter(List<SubjectItem> data) {
        super(R.layout.edit_subject_item, data);

    }

    @Override
    protected void convert(BaseDataBindingHolder helper, SubjectItem item) {
        EditSubjectItemBinding binding = (EditSubjectItemBinding) helper.getDataBinding();
        binding.setSubjectItem(item);
        // Forces the bound values onto the views now, so a recycled row never shows the previous
        // subject for a frame.
        binding.executePendingBindings();
    }
}
