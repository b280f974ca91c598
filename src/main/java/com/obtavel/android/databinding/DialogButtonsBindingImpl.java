/*
 * Binds a two-button dialog layout, whose root is a RoundLinearLayout, to
 * PersonalCancelFollowDialogBinding with no data variables. mapBindings fills a 3-slot array: slot
 * 0 is the root, slot 1 is confirm and slot 2 is cancel. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty bit, which construction sets and the first rebind clears.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class DialogButtonsBindingImpl extends PersonalCancelFollowDialogBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // confirm and cancel take slots 1 and 2. The size 3 passed to mapBindings must stay one
        // above the highest slot.
        sViewsWithIds.put(R.id.confirm, 1);
        sViewsWithIds.put(R.id.cancel, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final com.obtavel.android.widget.roundview.RoundLinearLayout rootLayout;

    public DialogButtonsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (cancel) comes before slot 1 (confirm) because the arguments follow the
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[2]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[1]
            );
        this.rootLayout = (com.obtavel.android.widget.roundview.RoundLinearLayout) bindings[0];
        // Clears the tag that mapBindings relied on to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts any variable id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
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
