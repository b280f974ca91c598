/*
 * Binds a product tag layout with no variables or observed data. The public constructor collects
 * an 8-slot view array, and the private constructor passes all of them, root included, to the
 * parent's fields. The flag methods only track the one pending pass.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class ProductDetailTagBinding extends ProductDetailFloatViewBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the seven named views take slots 1 to 7 and mapBindings is asked
        // for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_detail_tag_layout, 1);
        sViewsWithIds.put(R.id.product_detail_tag, 2);
        sViewsWithIds.put(R.id.product_detail_comment_score, 3);
        sViewsWithIds.put(R.id.product_detail_tag_line1, 4);
        sViewsWithIds.put(R.id.product_detail_score_desc, 5);
        sViewsWithIds.put(R.id.product_detail_tag_line2, 6);
        sViewsWithIds.put(R.id.summary_comment_number, 7);
    }

    /**
     * Every bit is set until executeBindings first runs, so work is pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ProductDetailTagBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flag.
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
            // One bit is enough with no variables.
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

    private ProductDetailTagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 goes to the parent as its second view instead of being kept in a
        // field here. The other slots follow the parent's parameter order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );

        // Only this view's tag is cleared here before setRootTag links the root to this binding.
        this.listLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
