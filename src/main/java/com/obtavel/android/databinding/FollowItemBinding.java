/*
 * Maps the root RelativeLayout and its seven id-mapped children into an eight-slot array, then
 * hands the children, cast to their widget types, to CommunityFollowEmptyLayoutBinding. After
 * construction it requests a rebind. With no bound variables, executeBindings sets no view values
 * and only clears mDirtyFlags, so the views keep whatever the layout or callers give them.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class FollowItemBinding extends CommunityFollowEmptyLayoutBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 follow the order of these puts; adding an id here needs a larger count in
        // the public constructor and a matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_follow, 1);
        sViewsWithIds.put(R.id.tv_follow, 2);
        sViewsWithIds.put(R.id.iv, 3);
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(R.id.tv_jinru, 5);
        sViewsWithIds.put(R.id.tv_all, 6);
        sViewsWithIds.put(R.id.tv_more, 7);
    }

    @SuppressWarnings("UnusedDeclaration")
    private long mDirtyFlags = -1;
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    public FollowItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 is root slot 0 plus the seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FollowItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's parameter order, so slots are read as 4, 3, 1, 6, 2, 5,
        // 7; slot 1, rl_follow, is the only ConstraintLayout.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
                // This is true from construction until the first executeBindings, because
                // invalidateAll leaves 0x1 set.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
    }
}
