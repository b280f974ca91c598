/*
 * Holds the views of a privacy dialog layout, namely a content text, an agree button and a decline
 * text, with nothing bound to data. It has no variables and no observed fields, and
 * executeBindings only clears the dirty bit, so its role is giving callers typed access to the
 * views found in the inflated tree.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundLinearLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public class PrivacyDialogBinding2 extends UserPrivacyFirstDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // All three child views are located by id into slots 1 to 3 of the 4-slot array; slot 0 is
        // the root layout.
        sViewsWithIds.put(R.id.tv_privacy_content, 1);
        sViewsWithIds.put(R.id.agreens, 2);
        sViewsWithIds.put(R.id.not_agreensss, 3);
    }
    @NonNull
    private final RoundLinearLayout rootLayout;

    public PrivacyDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PrivacyDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable-field slots are reserved, as nothing here is observed.
        super(bindingComponent, root, 0
                , (RoundTextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (RoundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // The single 0x1 bit only makes hasPendingBindings report true until the next
            // executeBindings pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value without storing anything, since no view in this layout reads a
        // variable.
        return true;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to views, so clearing the bits is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
