/*
 * Binds a LinearLayout root that wraps a single RecyclerView, and passes that list to the parent
 * binding. It has no variables or observed fields. The dirty flag set at construction is simply
 * cleared by the first executeBindings pass, and no view is ever updated.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

public class SubListBinding extends CsgProductListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The RecyclerView id takes slot 1. Slot 0 is the root, so the constructor maps 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub_list, 1);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mRootLayout;

    public SubListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SubListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots are registered, which is consistent with onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings true until the first executeBindings pass clears the flag.
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The result is true for any variableId, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is all the pass does, because no view depends on bound data.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
