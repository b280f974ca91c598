/*
 * Concrete binding for the privacy dialog layout, built on UserPrivacyCancelDialogBinding. A
 * static table maps six view ids to slots 1 to 6, and mapBindings fills a seven-slot array whose
 * slot 0 is the root FrameLayout. The private constructor passes those slots to the superclass.
 * The layout has no variables, so the dirty flags only track whether an initial binding pass is
 * still pending.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.R;

public class PrivacyDialogBinding extends UserPrivacyCancelDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot index that the private constructor reads back from the bindings
        // array.
        sViewsWithIds.put(R.id.tv_privacy_content, 1);
        sViewsWithIds.put(R.id.user_provacy, 2);
        sViewsWithIds.put(R.id.rl_btn_root, 3);
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.not_agreen, 5);
        sViewsWithIds.put(R.id.agreen, 6);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts nonzero, so hasPendingBindings reports pending work even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public PrivacyDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: slot 0 for the root plus the six ids mapped in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PrivacyDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type at that index; for example, slot 6 holds the view
        // with id agreen and slot 5 holds not_agreen.
        super(bindingComponent, root, 0
                , (com.obtavel.android.widget.roundview.RoundTextView) bindings[6]
                , (com.obtavel.android.widget.roundview.RoundTextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root frame's tag is cleared once it has been mapped, so the tag is free for other
        // uses.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup of the root's binding finds it.
        setRootTag(root);
        // Comes last so a rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock guards mDirtyFlags, which setter threads and the rebinding pass both read
            // and write.
            mDirtyFlags = 1L;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flag; there are no expressions, so no view is updated here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
