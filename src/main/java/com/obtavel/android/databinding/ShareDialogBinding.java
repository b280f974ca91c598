/*
 * Binds a dialog layout with a title and three image buttons, none of them data-bound. The public
 * constructor gathers a 6-slot view array, the private constructor assigns the views to the
 * parent's fields, and the flag methods only track the single pending pass.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class ShareDialogBinding extends OtherLoginBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the five named views use slots 1 to 5 and mapBindings needs 6
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.qq_bt, 3);
        sViewsWithIds.put(R.id.weixin_bt, 4);
        sViewsWithIds.put(R.id.wb_bt, 5);
    }

    /**
     * Every bit is set until the first pass, so hasPendingBindings starts out true.
     */
    private long mDirtyFlags = -1L;

    public ShareDialogBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // A pass binds nothing and only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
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
            // One bit is enough because there are no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent has 0 observable slots, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private ShareDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order: slot 3 first, then 2, 1, 5 and 4.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
        );

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used, and setRootTag then links the root to this binding.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Asks for the first binding pass.
        invalidateAll();
    }

}
