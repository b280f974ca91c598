/*
 * Locates the views of a floating panel and hands them to the parent binding. The panel holds a
 * drag group, a header with a product name and a close button, a news list, a status view and a
 * spacer. No variables or observables are bound, so a rebind only clears the dirty mask.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.obtavel.android.R;

public class FloatVideoBinding4 extends FloatProductDetailViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The seven ids take slots 1 to 7. Slot 0 is the root view, which the constructor passes as
     * floatGroup, so mapBindings needs eight slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space_view, 1);
        sViewsWithIds.put(R.id.bootom_view, 2);
        sViewsWithIds.put(R.id.head_view, 3);
        sViewsWithIds.put(R.id.product_name, 4);
        sViewsWithIds.put(R.id.close_float, 5);
        sViewsWithIds.put(R.id.mRecyclerView, 6);
        sViewsWithIds.put(R.id.data_status, 7);
    }

    public FloatVideoBinding4(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FloatVideoBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable registrations. The root at bindings[0] becomes the parent's floatGroup;
        // the rest follow the parent constructor's order.
        super(bindingComponent, root, 0
            , (com.obtavel.android.video.videoFloat.view.DragViewGroup) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.obtavel.android.view.DataStatusView) bindings[7]
            , (com.obtavel.android.video.videoFloat.view.FloatHeaderView) bindings[3]
            , (com.obtavel.android.renew.news.ui.view.NewsRecyleView) bindings[6]
            , (com.obtavel.android.video.videoFloat.view.FloatViewGroup) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // Only floatGroup, the root, has its tag cleared, because the other views are found
        // through their ids.
        this.floatGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 marks a pending pass; nothing is read when that pass runs.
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
        // Any id is reported as set, and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole pass, after which hasPendingBindings returns false.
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
