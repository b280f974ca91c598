/*
 * Concrete binding for swipt_recyclerview_item_v2, which declares no variables or expressions.
 * mapBindings fills a five-slot array in which slot 0 is the root ConstraintLayout and slots 1 to
 * 4 are the ids registered in sViewsWithIds. Those four ImageViews are handed to the abstract
 * parent in its constructor order. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under a lock on this object; executeBindings only resets the flag because there is
 * nothing to write.
 */
package com.luck.picture.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class SwiptRecyclerviewItemV2BindingImpl extends SwiptRecyclerviewItemV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; for example, R.id.icon_layout goes to slot
        // 1, which the constructor passes on as the iconLayout ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_layout, 1);
        sViewsWithIds.put(R.id.add_icon, 2);
        sViewsWithIds.put(R.id.video_tip, 3);
        sViewsWithIds.put(R.id.delete, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public SwiptRecyclerviewItemV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SwiptRecyclerviewItemV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there, so that the view can
        // later be resolved back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single flag value 1 is enough to mark work as pending, since there are no
            // variables to track separately.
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
        // With no variables declared, every id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so the binding reports pending work until the constructor's
     * invalidateAll and the first executeBindings run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
