/*
 * Binds an item whose RoundLinearLayout root holds a single round image, and it has no data
 * variables. The constructor maps the two views, hands them to the superclass and sets one dirty
 * bit, which executeBindings then simply clears, so no view content is set here.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundLinearLayout;

public class IconItemBinding extends ItemCommunityPeopleViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon takes slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_icon, 1);
    }

    private long mDirtyFlags = -1L;

    public IconItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundImageView) bindings[1]
                , (RoundLinearLayout) bindings[0]
        );
        // contentLayout is slot 0, the root itself. setRootTag then records this binding on that
        // root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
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
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state without touching any view.
            mDirtyFlags = 0;
        }
    }
}
