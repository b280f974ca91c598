/*
 * Binds an ad item layout that has no bound expressions. The constructor maps two views from the
 * root: the frame is found through its id entry, and the relative layout comes from slot 0. It
 * hands both to the parent, then marks the binding dirty. A rebind only clears the single dirty
 * bit, so hasPendingBindings stays true from construction until the first executeBindings.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class AdLayoutBinding extends ItemNewAdLayoutBinding {

    @androidx.annotation.Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
        private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts ad_layout at slot 1 of the bindings array that mapBindings fills, and the private
        // constructor casts that slot to FrameLayout.
        sViewsWithIds.put(R.id.ad_layout, 1);
    }
    private long dirtyFlags = -1;
    public AdLayoutBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 2 sizes the array mapBindings returns: slot 0 for the relative layout and slot
        // 1 for the id-mapped frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // Clears the view tag on the relative layout before setRootTag attaches this binding to
        // the root.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so resetting the bits is all it takes to end
            // the pending state.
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
                // Bit 0x1 is the only dirty bit here, and requestRebind schedules the
                // executeBindings call that clears it.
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
