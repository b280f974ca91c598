/*
 * Binds a layout with a LinearLayout root and twelve further views that carry no variables or
 * observed fields, so its binding pass only clears dirty state. The constructor locates the views
 * through mapBindings and the id map, passes twelve of them to the superclass and keeps the root
 * itself. It then calls invalidateAll, which sets a dirty bit and requests a rebind that
 * executeBindings answers by resetting dirtyFlags to zero.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class OneKeyOfferBindingImpl extends BottomProductDetailOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view id to its slot; with the root in slot 0 and these ids in slots 1
        // to 12, mapBindings is asked for 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bought, 1);
        sViewsWithIds.put(R.id.tv_collect, 2);
        sViewsWithIds.put(R.id.tv_comment, 3);
        sViewsWithIds.put(R.id.layout_more_offer, 4);
        sViewsWithIds.put(R.id.tv_more_offer, 5);
        sViewsWithIds.put(R.id.layout_one_key, 6);
        sViewsWithIds.put(R.id.one_key_icon, 7);
        sViewsWithIds.put(R.id.layout_one_key_price, 8);
        sViewsWithIds.put(R.id.tv_one_key_lowest_offer, 9);
        sViewsWithIds.put(R.id.tv_one_key_lowest_price, 10);
        sViewsWithIds.put(R.id.add_compare, 11);
        sViewsWithIds.put(R.id.go_buy, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1 so the binding reports pending work until invalidateAll sets 0x1 and
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;
    public OneKeyOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OneKeyOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which matches onFieldChange returning false for every
        // input.
        super(bindingComponent, root, 0
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[11]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The root is held here because the superclass constructor has no parameter for slot 0;
        // its tag is cleared after mapBindings has used it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so neither argument is read.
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
            this.dirtyFlags = 0;
        }
    }
}
