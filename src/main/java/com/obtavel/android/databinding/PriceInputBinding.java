/*
 * Binds a layout rooted in a FrameLayout to the EditText and LinearLayout fields that
 * MyBuyPhonePriceBinding declares. mapBindings fills a three-slot array from the root view and the
 * ids in sViewsWithIds. Slot 0 becomes the root, and slots 2 and 1 go to the superclass in its
 * parameter order. The dirty flag only tracks whether a bind pass is pending, because no data is
 * bound.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class PriceInputBinding extends MyBuyPhonePriceBinding {

    @NonNull
    private final FrameLayout rootContainer;

    /**
     * Holds -1 until the constructor runs invalidateAll, which sets 1; executeBindings clears it
     * to 0, which makes hasPendingBindings false.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.root_container, 1);

        sViewsWithIds.put(R.id.et_price_input, 2);

    }

    public PriceInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PriceInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The EditText from slot 2 goes in before the LinearLayout from slot 1, which matches the
        // superclass parameter order.
        super(bindingComponent, root, 0
                
                , (EditText)bindings[2]
                , (LinearLayout)bindings[1]
        );

        this.rootContainer = (FrameLayout)bindings[0];

        this.rootContainer.setTag(null);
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
            // Any nonzero flag counts as pending; for example, flags stay at 1 from construction
            // until a bind pass runs.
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
        // Zero observed fields are registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
