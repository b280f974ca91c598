/*
 * Holds the views of a confirm dialog layout that has no bound variables: the root
 * RoundLinearLayout at slot 0 and the confirm view at slot 1, which goes to the parent
 * constructor. A binding pass only clears dirtyFlags, so no view is changed. invalidateAll sets
 * bit 0x1 and requests a rebind, and hasPendingBindings reports whether any bit is still set.
 */
package com.obtavel.android.databinding;

import android.view.View;

import com.obtavel.android.R;

public class ConfirmDialogBinding extends NoReceiveDialogBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The confirm view has an id but no expression, so mapBindings places it in slot 1 of the
        // 2-slot array.
        sViewsWithIds.put(R.id.confirm, 1);
    }

    private final com.obtavel.android.widget.roundview.RoundLinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ConfirmDialogBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only marks the layout clean, which makes
        // hasPendingBindings return false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    private ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.obtavel.android.widget.roundview.RoundTextView) bindings[1]);
        this.rootLayout = (com.obtavel.android.widget.roundview.RoundLinearLayout) bindings[0];

        // Clears the tag that mapBindings used to find the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}
