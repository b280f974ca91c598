/*
 * Maps a task item layout onto the views of PublicTryTaskItemBinding. It holds no variables or
 * observable fields, so a bind pass only clears the dirty flag.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class TaskItemBinding extends PublicTryTaskItemBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 for the id-mapped child views; slot 0 is the root.
        sViewsWithIds.put(R.id.task_name, 1);
        sViewsWithIds.put(R.id.tip, 2);
        sViewsWithIds.put(R.id.task_des, 3);
        sViewsWithIds.put(R.id.action_name, 4);
    }
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Holds only bit 0x1 once the constructor has called invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TaskItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TaskItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields (0); the four child views are passed in the superclass's parameter
        // order, not slot order.
        super(bindingComponent, root, 0
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // The root RelativeLayout is kept here and its binding tag cleared, since it is the only
        // tagged view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
        // Accepts any variable id without storing anything, since the layout binds no variables.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, a pass only marks bindings as up to date.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
