/*
 * Wraps one suggestion tag layout and exposes its text view as a field; no data is bound by this
 * class. The two inflate overloads and bind all end in bind, which returns the binding stored on
 * the view or constructs one. Construction reads slot 1 of the mapBindings array, tags the root
 * and sets the dirty mask, and each later pass only clears that mask. Callers write the tag text
 * themselves through tvTag.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;

/**
 * Binds R.layout.item_suggest_tag, one tag of a suggested word: the root is the tag's text.
 */
public class ItemSuggestTagBinding extends ViewDataBinding {

    /**
     * The tag text maps to slot 1; the size 2 passed to mapBindings must stay above it.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tag, 1);
    }

    @NonNull
    public final TextView tvTag;

    private long mDirtyFlags = -1L;

    public ItemSuggestTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 of the array is not read by this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemSuggestTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTag = (TextView) bindings[1];
        setRootTag(root);
        // Sets the mask to 0x1 so one pass follows construction; it writes no view.
        invalidateAll();
    }

    @NonNull
    public static ItemSuggestTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates with the parent for layout parameters but attaches only when a parent is given
        // and attachToRoot is true.
        View view = inflater.inflate(R.layout.item_suggest_tag, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSuggestTagBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root carries no parent-derived layout parameters until added
        // somewhere.
        return bind(inflater.inflate(R.layout.item_suggest_tag, null, false));
    }

    @NonNull
    public static ItemSuggestTagBinding bind(@NonNull View view) {
        // A view already bound by this class returns that binding; otherwise a new one is built
        // with the default component.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        return bound instanceof ItemSuggestTagBinding ? (ItemSuggestTagBinding) bound
                : new ItemSuggestTagBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Always false, since this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were declared, so nothing here triggers a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock keeps the mask consistent with invalidateAll on
            // other threads.
            mDirtyFlags = 0;
        }
    }
}
