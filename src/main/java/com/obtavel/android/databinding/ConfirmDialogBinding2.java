/*
 * Locates the views of a dialog layout, which are an info text, a spacer, and cancel and confirm
 * buttons, and hands them to the parent binding. It has no variables or observables, so its
 * dirty-flag handling only records whether a pass is owed and clears that state when the pass
 * runs.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.obtavel.android.R;

public class ConfirmDialogBinding2 extends EditGoodPriceMouldDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four ids take slots 1 to 4 and the rounded root takes slot 0, which gives the five slots
     * passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info, 1);
        sViewsWithIds.put(R.id.space, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final com.obtavel.android.widget.roundview.RoundLinearLayout rootLayout;

    public ConfirmDialogBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable registrations. The views are passed in the parent's order: cancel,
        // confirm, info, space.
        super(bindingComponent, root, 0
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[3]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Space) bindings[2]
            );
        this.rootLayout = (com.obtavel.android.widget.roundview.RoundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 only marks that a pass is owed, because no view here depends on data.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set even though the value is neither checked nor stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only clears the mask, so hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
