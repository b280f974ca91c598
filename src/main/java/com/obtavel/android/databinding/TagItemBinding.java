/*
 * Binds a recommended-tag item that has no bound expressions. The constructor takes the root
 * LinearLayout from slot 0 and the tag RoundTextView, found by id, from slot 1. It gives the tag
 * view to the parent and marks the binding dirty, and executeBindings only clears that dirty bit.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public class TagItemBinding extends ItemRecommendTagViewBinding {

    @androidx.annotation.Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
        private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.tag maps to slot 1 of the mapped array, which the constructor casts to
        // RoundTextView.
        sViewsWithIds.put(R.id.tag, 1);
    }
    // views
    @androidx.annotation.NonNull
        private final android.widget.LinearLayout root;
    private long dirtyFlags = -1;
    public TagItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots: 0 for the root and 1 for the tag view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundTextView) bindings[1]
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to bind, so clearing the bit completes the pass.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
