/*
 * Exposes the clear-history button and the WrapLayout that holds the history words, with a one-bit
 * dirty mask that only invalidateAll sets. The constructor maps both views into a three-slot array
 * and calls invalidateAll, so one rebind pass is scheduled; that pass only clears the mask, after
 * which hasPendingBindings reports false. No variable exists, so setVariable returns false for
 * every id.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;
import com.obtavel.android.search.view.WrapLayout;

/**
 * Binds R.layout.item_search_history_layout, the search history section: the clear button and the
 * wrapping row of history words.
 */
public class ItemSearchHistoryLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clear_history, 1);
        sViewsWithIds.put(R.id.search_history_view, 2);
    }

    @NonNull
    public final ImageView clearHistory;
    @NonNull
    public final WrapLayout searchHistoryView;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchHistoryLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: one more than the highest mapped slot, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSearchHistoryLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clearHistory = (ImageView) bindings[1];
        this.searchHistoryView = (WrapLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemSearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates with attachToRoot false so the returned view is the section itself, not its
        // parent; the parent still supplies LayoutParams, and the section is added by hand only
        // when asked.
        View view = inflater.inflate(R.layout.item_search_history_layout, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSearchHistoryLayoutBinding bind(@NonNull View view) {
        // Returns the binding already stored on the view when it is of this class, so one view is
        // not mapped twice.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        return bound instanceof ItemSearchHistoryLayoutBinding ? (ItemSearchHistoryLayoutBinding) bound
                : new ItemSearchHistoryLayoutBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass that clears the mask; hasPendingBindings stays true
        // until it runs.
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
        // Reading and zeroing happen in one locked step, so a call to invalidateAll after the
        // clear leaves the bit set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
