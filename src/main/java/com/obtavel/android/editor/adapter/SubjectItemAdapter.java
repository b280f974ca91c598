package com.obtavel.android.editor.adapter;

import com.chad.library.d.a.c;
import com.chad.library.d.a.g_2;
import com.obtavel.android.R;
import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.databinding.EditSubjectItemBinding;
import com.obtavel.android.util.TextBoldUtil;

import java.util.List;

public class SubjectItemAdapter extends c<SubjectItem, g_2> {
    public SubjectItemAdapter(List<SubjectItem> data) {
        super(R.layout.edit_subject_item, data);
    }

    @Override
    protected void I(g_2 helper, SubjectItem item) {
        EditSubjectItemBinding binding = (EditSubjectItemBinding) helper.T();
        // Bold is applied to descText on every bind, before the item is set.
        TextBoldUtil.setBold(binding.descText);
        binding.setSubjectItem(item);
        // Applied at once so a recycled row never briefly shows the previous item.
        binding.executePendingBindings();
    }
}
