package com.obtavel.android.editor.adapter;

import com.chad.library.d.a.c;
import com.chad.library.d.a.g_2;
import com.obtavel.android.R;
import com.obtavel.android.editor.bean.CommunityItem;
import com.obtavel.android.databinding.EditSubjectLeftItemBinding;

import java.util.List;

public class CommunityItemAdapter extends c<CommunityItem, g_2> {

    public CommunityItemAdapter(List<CommunityItem> data) {
        super(R.layout.edit_subject_left_item, data);
    }

    @Override
    protected void I(g_2 helper, CommunityItem item) {
        EditSubjectLeftItemBinding binding = (EditSubjectLeftItemBinding) helper.T();
        binding.setCommunityItem(item);
        // Bindings are applied now rather than on the next frame, so a recycled row never shows
        // the previous item.
        binding.executePendingBindings();
    }
}
