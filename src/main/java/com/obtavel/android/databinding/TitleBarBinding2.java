/*
 * Binds a title bar layout that has no variables and no observables. It maps five views, the root
 * at slot 0 and the rest at slots 1–4 through sViewsWithIds, and hands them to HeaderViewBinding.
 * executeBindings only clears the dirty mask, so hasPendingBindings is true only between
 * invalidateAll and the next pass.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class TitleBarBinding2 extends HeaderViewBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1–4 must match the casts in the private constructor: slots 1 and 3 are images, and
        // slots 2 and 4 are text views.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_function, 3);
        sViewsWithIds.put(R.id.tv_skip, 4);
    }

    public TitleBarBinding2(@Nullable
                                    DataBindingComponent bindingComponent, @NonNull
                                    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the mask.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so any change report is ignored.
        return false;
    }

    private TitleBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. The slot order passed to the parent is 0, 1, 3, 4, 2, not the
        // numeric order, so it must be kept in sync with the parent's parameter order.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pass runs and clears the mask.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable
                               Object variable) {
        return true;
    }



}
