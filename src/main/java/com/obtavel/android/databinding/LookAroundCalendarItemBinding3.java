/*
 * Turns a calendar item layout into typed view fields. Five views are handed to
 * LookAroundCalendarItemBinding2 and the root RelativeLayout is kept in its own field. The binding
 * runs the same one-flag dirty cycle as a data binding with no variables, so executing bindings
 * just resets the flag that invalidateAll set.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class LookAroundCalendarItemBinding3 extends LookAroundCalendarItemBinding2 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    public LookAroundCalendarItemBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                          @androidx.annotation.NonNull View root) {
        // Size 6 means slot 0 for the root and slots 1 to 5 for the ids registered in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LookAroundCalendarItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameters rather than slot numbers. Slot 5,
        // registered for R.id.detail_time, is passed second.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Placed last, this overwrites the all-ones field initializer with 0x1 and requests a
        // rebind after every view field has been assigned.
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
        // These indices must agree with the casts in the private constructor, or a view of the
        // wrong class is cast and construction fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.data, 1);
        sViewsWithIds.put(R.id.look_around_caendar_ico, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.detail_time, 5);
    }
}
