/*
 * Wraps a layout whose root view is a FloatViewGroup and passes it, along with five child views
 * found by id, to the parent binding class. No variables or observable fields are bound. The
 * dirty-flag cycle therefore consists only of invalidateAll setting the full-refresh bit and
 * executeBindings clearing it, and no view property is ever written.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class FloatVideoBinding extends FloatProductListViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5 in the mapBindings array come from these ids; slot 0 is the root.
        sViewsWithIds.put(R.id.space_view, 1);
        sViewsWithIds.put(R.id.bootom_view, 2);
        sViewsWithIds.put(R.id.head_view, 3);
        sViewsWithIds.put(R.id.close_float, 4);
        sViewsWithIds.put(R.id.mRecyclerView, 5);
    }

    public FloatVideoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills 6 slots, one per view handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FloatVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observer slots. The casts assume each slot holds the listed view type and
        // throw ClassCastException otherwise.
        super(bindingComponent, root, 0
            , (com.obtavel.android.video.videoFloat.view.DragViewGroup) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.obtavel.android.video.videoFloat.view.FloatHeaderView) bindings[3]
            , (com.obtavel.android.renew.news.ui.view.NewsRecyleView) bindings[5]
            , (com.obtavel.android.video.videoFloat.view.FloatViewGroup) bindings[0]
            , (android.view.View) bindings[1]
            );
        // Only the root carries a binding tag, so it is the only tag cleared.
        this.floatContainer.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag value with 0x1 and schedules a pass that only
        // resets it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as handled.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass; after it, hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
