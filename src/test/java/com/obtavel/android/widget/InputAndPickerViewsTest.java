package com.obtavel.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.adapter.SwiptRecyclerViewAdapterV2;
import com.luck.picture.lib.databinding.SwiptRecyclerviewItemV2Binding;
import com.luck.picture.lib.adapter.PictureViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputAndPickerViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aBackspaceTheListenerConsumesLeavesTheTextAndOneItDeclinesDeletes() {
        NoteContentEditText edit = new NoteContentEditText(context);
        edit.setText("#tag");
        edit.setSelection(4);
        final boolean[] consume = {true};
        edit.setBackSpaceLisetener(() -> consume[0]);
        InputConnection connection = edit.onCreateInputConnection(new EditorInfo());

        connection.deleteSurroundingText(1, 0);
        assertEquals("#tag", edit.getText().toString());

        consume[0] = false;
        connection.deleteSurroundingText(1, 0);
        assertEquals("#ta", edit.getText().toString());
    }

    @Test
    public void pickedMediaGridShowsTheAddCellWhileEmptyAndItsTapAsksForPictures() {
        SwiptRecyclerViewAdapterV2 adapter = new SwiptRecyclerViewAdapterV2(context);
        final int[] asked = {0};
        adapter.setOnAddPicClickListener(() -> asked[0]++);
        assertEquals(1, adapter.getItemCount());

        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        SwiptRecyclerviewItemV2Binding binding = (SwiptRecyclerviewItemV2Binding) ((PictureViewHolder) holder).getBing();

        assertEquals(View.VISIBLE, binding.addIcon.getVisibility());
        assertEquals(View.INVISIBLE, binding.delete.getVisibility());
        binding.addIcon.performClick();
        assertTrue(asked[0] == 1);
    }
}
