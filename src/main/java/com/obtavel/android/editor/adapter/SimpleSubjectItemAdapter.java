package com.obtavel.android.editor.adapter;

import com.chad.library.d.a.c;
import com.chad.library.d.a.g_2;
import com.obtavel.android.R;
import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.databinding.EditSubjectItemBinding;

import java.util.List;

public class SimpleSubjectItemAdapter extends c<SubjectItem, g_2> {
    public SimpleSubjectItemAdapter(List<SubjectItem> data) {
        super(R.layout.edit_subject_item, data);

    }

    @Override
    protected void I(g_2 helper, SubjectItem item) {
        // Same layout as SubjectItemAdapter, but descText keeps its default styling.
        EditSubjectItemBinding binding = (EditSubjectItemBinding) helper.T();
        binding.setSubjectItem(item);
        // Applied at once so a recycled row never shows the previous item.
        binding.executePendingBindings();
    }
}
