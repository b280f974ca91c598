/*
 * Wraps an inflated view tree so callers reach its one RecyclerView through a field instead of an
 * id lookup. Both inflate and bind end in bind, which reuses the binding already tagged on the
 * view or builds a new one. The constructor maps the tagged views into an array, stores the list,
 * tags the root and marks the binding dirty. No layout variable exists, so a rebind pass only
 * clears the dirty mask and writes nothing to any view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obtavel.android.R;

/**
 * Binds R.layout.item_search_hot_layout, the hot and guessed words section: its list.
 */
public class ItemSearchHotLayoutBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; the list goes in slot 1,
     * so the size 2 passed to mapBindings must stay above the largest slot.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hot_list, 1);
    }

    @NonNull
    public final RecyclerView hotList;

    private long mDirtyFlags = -1L;

    public ItemSearchHotLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the array indexed by the slots above; slot 0
        // is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemSearchHotLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.hotList = (RecyclerView) bindings[1];
        // Storing this binding on the root is what lets DataBindingUtil.getBinding in bind find it
        // again later.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemSearchHotLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflating with attachToRoot false still lets the parent supply layout parameters; the
        // view is added by hand only when a parent is given and attachToRoot is true.
        View view = inflater.inflate(R.layout.item_search_hot_layout, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSearchHotLayoutBinding bind(@NonNull View view) {
        // A view already bound to this class yields the same object, so binding a view twice never
        // builds a second instance; a view bound to any other class gets a new one.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        return bound instanceof ItemSearchHotLayoutBinding ? (ItemSearchHotLayoutBinding) bound
                : new ItemSearchHotLayoutBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 mask with the single bit 0x1, so hasPendingBindings stays
            // true until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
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
        synchronized (this) {
            // Reading and clearing happen under one lock, so a flag set during a pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
