/*
 * Concrete binding for float_base_view. mapBindings fills a seven-slot array by id, and the
 * constructor hands slots 1 to 6 to FloatBaseViewBinding, then tags the root and marks the binding
 * dirty. invalidateAll, hasPendingBindings and executeBindings share the dirty flags under the
 * instance lock. invalidateAll sets bit 0 and asks for a rebind, and the next pass takes the flags
 * and zeroes them, so no view is touched in the cycle.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;
import com.obtavel.android.video.videoFloat.view.DragViewGroup;
import com.obtavel.android.video.videoFloat.view.FloatHeaderView;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;

/**
 * Binds float_base_view: its views are found by their ids, named after the fields of
 * FloatBaseViewBinding.
 */
public class FloatViewBinding2 extends FloatBaseViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drag_container, 1);
        sViewsWithIds.put(R.id.content_left, 2);
        sViewsWithIds.put(R.id.content_right, 3);
        sViewsWithIds.put(R.id.header_view, 4);
        sViewsWithIds.put(R.id.float_view_group, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true from construction on. Worked
     * example: invalidateAll sets it to 1, executeBindings brings it to 0, and hasPendingBindings
     * then returns false.
     */
    private long mDirtyFlags = -1L;

    public FloatViewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FloatViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DragViewGroup) bindings[1]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (FloatHeaderView) bindings[4]
            , (FloatViewGroup) bindings[5]
            , (View) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // The root's plain tag is cleared just before this, so code reading getTag on the root
        // sees null. The binding itself is stored here by setRootTag.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
