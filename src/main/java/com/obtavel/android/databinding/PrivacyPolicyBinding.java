/*
 * Binds a dialog layout whose FrameLayout root holds two TextViews, a RelativeLayout, a spacer
 * View and two RoundTextViews, all located by id. It declares no variables or expressions, so
 * setVariable stores nothing and executeBindings only clears the dirty flags. The constructor
 * hands six views to the superclass, keeps the root privately and schedules one pass.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class PrivacyPolicyBinding extends UserPrivacyDialogBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The six ids fill slots 1 to 6; slot 0 is the tagged FrameLayout root.
        sViewsWithIds.put(R.id.tv_privacy_content, 1);
        sViewsWithIds.put(R.id.user_provacy, 2);
        sViewsWithIds.put(R.id.rl_btn_root, 3);
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.not_agreen, 5);
        sViewsWithIds.put(R.id.agreen, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;

    public PrivacyPolicyBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots, the root plus six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PrivacyPolicyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slots 5, 6, 3, 4, 1, 2,
        // so reordering ids in the map changes which view each field receives.
        super(bindingComponent, root, 0
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[5]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is held in a private field of this class and is the only view whose tag is
        // cleared.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        // Accepts any id and keeps nothing, since no variable exists.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only resets the flags, so hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
