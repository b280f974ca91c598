/*
 * Turns a tab-and-pager layout into typed view fields. Three views are passed to
 * ManuClassViewBinding and the root LinearLayout is kept locally. No data variables exist, so each
 * rebind only clears the single dirty flag that invalidateAll sets.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.view.manu.ManuTabLayout;
import com.obtavel.android.widget.NoScrollViewPager;

public class ManuTabPagerBinding extends ManuClassViewBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public ManuTabPagerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                               @androidx.annotation.NonNull View root) {
        // Four slots: the root at 0 and the three registered ids at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ManuTabPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, registered for R.id.manu_pager, goes first as the NoScrollViewPager. A cast that
        // does not match the real view class throws ClassCastException here.
        super(bindingComponent, root, 0
                , (NoScrollViewPager) bindings[3]
                , (ManuTabLayout) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Setting bit 0x1 makes hasPendingBindings true until executeBindings clears it.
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

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        // The indices must line up with the casts above and stay below the array size of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mcv_tab, 1);
        sViewsWithIds.put(R.id.more, 2);
        sViewsWithIds.put(R.id.manu_pager, 3);
    }
}
