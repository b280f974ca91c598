/*
 * Wires the product SKU dialog layout to the view fields of ProductDetailSkuBinding. It has no
 * variables or observable fields, so binding only locates the views once and keeps a single dirty
 * bit.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class ProductSpuDialogBinding extends ProductDetailSkuBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Lists every view except the root, giving slots 1 to 17 so mapBindings collects them
        // without binding tags.
        sViewsWithIds.put(R.id.space_view, 1);
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.product_detail_spu_view_close, 3);
        sViewsWithIds.put(R.id.product_info, 4);
        sViewsWithIds.put(R.id.product_image, 5);
        sViewsWithIds.put(R.id.jd_icon, 6);
        sViewsWithIds.put(R.id.product_price_high_l, 7);
        sViewsWithIds.put(R.id.product_price, 8);
        sViewsWithIds.put(R.id.product_price_high_r, 9);
        sViewsWithIds.put(R.id.product_price_high, 10);
        sViewsWithIds.put(R.id.product_name, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.product_sku_layout, 13);
        sViewsWithIds.put(R.id.bottom_line, 14);
        sViewsWithIds.put(R.id.confirm, 15);
        sViewsWithIds.put(R.id.go_buy, 16);
        sViewsWithIds.put(R.id.confirm_one, 17);
    }
    /**
     * Holds only bit 0x1; the constructor's invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1L;

    public ProductSpuDialogBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 18 slots hold the root at index 0 and the 17 id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ProductSpuDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; the root FloatViewGroup comes from slot 0.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[14]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[15]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[17]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[12]
            , (com.obtavel.android.video.videoFloat.view.FloatViewGroup) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Only the root carries a binding tag to clear, since the other views are found by id.
        this.floatViewGroup.setTag(null);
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
        // Returns true for any id and ignores the value, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case exists because nothing is ever registered, so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing needs updating; clearing the flags makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
