/*
 * Exposes the equipment search history's clear button and the LinearLayout column that takes its
 * rows of words, with a one-bit dirty mask that only invalidateAll sets. The constructor maps both
 * views into a three-slot array and calls invalidateAll, scheduling one rebind; that pass only
 * clears the mask, after which hasPendingBindings reports false. No variable exists, so
 * setVariable returns false for every id.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;

/**
 * Binds R.layout.item_search_history_layout_new, the equipment search history section: the clear
 * button and the column its rows of history words go in.
 */
public class ItemSearchHistoryLayoutNewBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clear_button, 1);
        sViewsWithIds.put(R.id.search_history_view, 2);
    }

    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final LinearLayout searchHistoryView;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchHistoryLayoutNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: one more than the highest mapped slot, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSearchHistoryLayoutNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clearButton = (ImageView) bindings[1];
        this.searchHistoryView = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemSearchHistoryLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates with attachToRoot false because inflating with true returns the parent rather
        // than the section bind needs; the section is added by hand only when asked.
        View view = inflater.inflate(R.layout.item_search_history_layout_new, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSearchHistoryLayoutNewBinding bind(@NonNull View view) {
        // Returns the binding already stored on the view when it is of this class; otherwise maps
        // the view anew with the default component.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        return bound instanceof ItemSearchHistoryLayoutNewBinding ? (ItemSearchHistoryLayoutNewBinding) bound
                : new ItemSearchHistoryLayoutNewBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass that clears the mask, so hasPendingBindings is true
        // until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear happen under one lock, so a bit set after the clear is kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
