/*
 * Binds one product row from a ProductInfo: a picture URL goes into the thumbnail, and the product
 * name and the price go into two text views. setProductInfo sets dirty bit 0x1 and schedules a
 * rebind. executeBindings snapshots and clears the flags, reads the bean once when bit 0x1 or the
 * full-rebind bit 0x2 is set, and writes all three views together. A null bean leaves every value
 * null.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.request.ProductInfo;
import com.obtavel.android.widget.roundview.RoundLinearLayout;

public class ProductInfoBinding extends ItemCsgNewProductListBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four views are placed by id into slots 4 to 7 of the 8-slot bindings array; slots 0 to 3
        // are filled from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rll_layout, 4);
        sViewsWithIds.put(R.id.iv_active_tag, 5);
        sViewsWithIds.put(R.id.tv_product_unit, 6);
        sViewsWithIds.put(R.id.tv_product_hot, 7);
    }
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout13;
    // bit 0x1: productInfo, 0x2: rebind everything
    private long dirtyFlags = -1;
    public ProductInfoBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProductInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven views go to the superclass by slot position; only the root LinearLayout is kept
        // here. Tags are cleared only on slots 0 to 3, the views this binding writes to.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (RoundLinearLayout) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.thumbImage.setTag(null);
        this.rootLayout13 = (LinearLayout) bindings[0];
        this.rootLayout13.setTag(null);
        this.priceText.setTag(null);
        this.brandText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 alone, dropping any pending product bit, since the full rebind
     * rereads the bean anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 24 maps to setProductInfo; a non-ProductInfo value fails the cast, and any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setProductInfo((ProductInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bean is stored before the bit is set, so the next executeBindings reads this value;
     * notifies property 24 and schedules a rebind.
     */
    @Override
    public void setProductInfo(@androidx.annotation.Nullable ProductInfo ProductInfo) {
        this.productInfo = ProductInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductInfo productInfo = this.productInfo;
        java.lang.String productInfoProductName = null;
        java.lang.String productInfoPrice = null;
        java.lang.String productInfoPic = null;

        // With neither bit 0x1 nor bit 0x2 set, no getters are called and no views are written.
        if ((dirtyFlags & 0x3L) != 0) {

                if (productInfo != null) {
                    // read productInfo.productName
                    productInfoProductName = productInfo.getProductName();
                    // read productInfo.pic
                    productInfoPic = productInfo.getPic();
                    // read productInfo.price
                    productInfoPrice = productInfo.getPrice();
                }
        }
        // loadFitImage receives the picture URL. productName is written to priceText and price to
        // brandText, and a null value is set as null text.
        if ((dirtyFlags & 0x3L) != 0) {
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadFitImage(this.thumbImage, productInfoPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, productInfoProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, productInfoPrice);
        }
    }
}
