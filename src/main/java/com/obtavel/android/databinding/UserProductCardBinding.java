/*
 * Binds a card layout that has no data variables. It maps eleven views, the root plus ten found by
 * id, and passes the ten to the superclass constructor. The dirty flag only marks the first pass
 * as pending, and executeBindings just clears it because no view here takes content from data.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public class UserProductCardBinding extends AlbumAdvanceShareFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id selects a slot and slot 0 is the root, so mapBindings is asked for 11 slots.
        // Adding an id here means changing that count and the super call below as well.
        sViewsWithIds.put(R.id.user_layout, 1);
        sViewsWithIds.put(R.id.user_icon, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.title_layout, 4);
        sViewsWithIds.put(R.id.title_layout2, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.tip, 7);
        sViewsWithIds.put(R.id.product_group, 8);
        sViewsWithIds.put(R.id.boot_layout, 9);
        sViewsWithIds.put(R.id.qr_code, 10);
    }

    public UserProductCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot numbers: slot 9 comes
        // first and slot 3 last. A mismatch either assigns the wrong view or fails the cast.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (RoundRelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value works, because executeBindings tests no bits.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does; afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
