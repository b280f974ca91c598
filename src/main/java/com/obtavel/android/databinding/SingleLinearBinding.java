/*
 * Binds a layout whose only view is its root LinearLayout, exposed as layoutRoot, with no
 * variables or observables. Apart from attaching itself to the root, its only state is the dirty
 * flag. That flag is pending from construction and cleared by the first executeBindings.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleLinearBinding extends PublicTryIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 makes hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SingleLinearBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        // No expressions exist, so binding only resets the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private SingleLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots; bindings[0] is the root view itself.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // Clears the tag mapBindings used to find the root before setRootTag links the root to
        // this binding.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id as set without storing a value.
        boolean variableSet = true;
            return variableSet;
    }
}
