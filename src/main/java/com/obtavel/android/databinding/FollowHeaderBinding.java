/*
 * Binds a layout whose root RelativeLayout holds four id-tagged child views and passes them to the
 * CommunityFollowLayoutBinding constructor. It declares no bindable variables, so its binding pass
 * does nothing but clear the dirty state. Construction maps the view tree, hands the children to
 * the parent class, tags the root and schedules a first rebind through invalidateAll.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

public class FollowHeaderBinding extends CommunityFollowLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.rl_follow, 1);
        sViewsWithIds.put(R.id.tv_follow, 2);
        sViewsWithIds.put(R.id.all, 3);
        sViewsWithIds.put(R.id.horizontal_rv, 4);
    }

    public FollowHeaderBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 5 sizes the returned array: the root in slot 0 plus the four ids registered in
        // sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // There are no variables to push into views, so only the flags are reset, and
        // hasPendingBindings then reports false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because "everything" is the only dirty state. Any non-zero
            // value is what hasPendingBindings checks.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        return true;
    }

    private FollowHeaderBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The slot indices must match sViewsWithIds: 3 and 4, then 1 for the ConstraintLayout and
        // 2 for the second TextView. The 0 tells the parent that no observable fields are watched.
        super(dataBindingComponent, view, 0, (TextView) objArr[3], (RecyclerView) objArr[4], (ConstraintLayout) objArr[1], (TextView) objArr[2]);
        // Setting every bit marks the binding pending until invalidateAll narrows the flags and
        // executeBindings clears them.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
