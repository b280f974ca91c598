/*
 * Implements SubscribeNologinLayoutBinding for its layout. constraint_layout, round_text_view and
 * text_view are mapped to slots 1–3 and passed to the superclass as a ConstraintLayout, a
 * RoundTextView and a TextView. There are no variables or observed fields, so invalidateAll sets
 * bit 0x1 and each rebind pass clears it.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

/**
 * Binds subscribe_nologin_layout: its views are found by their ids, named after the fields of
 * SubscribeNologinLayoutBinding.
 */
public class NoLoginBinding extends SubscribeNologinLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are slot indexes that must match the casts in the private constructor.
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.round_text_view, 2);
        sViewsWithIds.put(R.id.text_view, 3);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;

    public NoLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots hold the root at 0 plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NoLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in the superclass parameter order, and a mismatched type under an id throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (RoundTextView) bindings[2]
            , (TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Stores the binding as the root's tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit, so it is assigned, not ORed.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll ran since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed slots were given to super, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Zeroing under the lock is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
