/*
 * Fills a hot-product row from two variables. A SearchHotProductInfo supplies the name, price,
 * score and picture, shown in TextViews and a rounded image. An int itemType is shown as a
 * one-based rank number. Each setter stores its value, sets its own dirty bit (0x1 for product,
 * 0x2 for item type) and requests a rebind; invalidateAll sets 0x4, which both masks in
 * executeBindings include. executeBindings splits its work so a change to one variable updates
 * only the views derived from it.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class SearchHotProductItemBinding2 extends SearchHotProductItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The back view fills slot 6 and becomes the first view given to the superclass; the other
        // slots come from tagged views.
        sViewsWithIds.put(R.id.back, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView skuNumView;
    @androidx.annotation.NonNull
    private final android.widget.TextView skuScoreView;

    public SearchHotProductItemBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots: the root, five tagged views and the one id lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchHotProductItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        // The root and the rank and score TextViews are held in private fields of this class; the
        // other views are reached through inherited fields.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skuNumView = (android.widget.TextView) bindings[2];
        this.skuNumView.setTag(null);
        this.skuScoreView = (android.widget.TextView) bindings[4];
        this.skuScoreView.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.productImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits; both masks 0x5 and 0x6 include 0x4, so
                // all five views refresh.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 24 is the product variable and id 42 the item type, matching the ids passed to
        // notifyPropertyChanged; other ids return false.
        if (24 == variableId) {
            setProductInfo((com.obtavel.android.search.model.SearchHotProductInfo) variable);
        }
        else if (42 == variableId) {
            setItemType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;

        }
        return variableSet;
    }

    @Override
    public void setProductInfo(@androidx.annotation.Nullable com.obtavel.android.search.model.SearchHotProductInfo ProductInfo) {
        this.productInfo = ProductInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setItemType(int ItemType) {
        // itemType is a plain int, so every change arrives through this setter rather than an
        // observable.
        this.itemType = ItemType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so setters called during the update leave bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String productInfoSkuName = null;
        java.lang.String productInfoSkuPic = null;
        java.lang.String productInfoSkuScore = null;
        int itemTypeAddInteger1 = 0;
        com.obtavel.android.search.model.SearchHotProductInfo productInfo = this.productInfo;
        java.lang.String productInfoSkuPrice = null;
        java.lang.String itemTypeAddInteger1Integer = null;
        int itemType = this.itemType;

        // Mask 0x5 is the product bit 0x1 plus the invalidate bit 0x4, so a change to only
        // itemType skips these reads.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null product leaves all four strings null, and those nulls are applied to the
                // views.
                if (productInfo != null) {
                    // read productInfo.skuName
                    productInfoSkuName = productInfo.getSkuName();
                    // read productInfo.skuPrice
                    productInfoSkuPrice = productInfo.getSkuPrice();
                    // read productInfo.skuPic
                    productInfoSkuPic = productInfo.getSkuPic();
                    // read productInfo.skuScore
                    productInfoSkuScore = productInfo.getSkuScore();
                }


        }
        // Mask 0x6 is the item type bit plus invalidate; itemType 0 shows "1" and 9 shows "10",
        // while Integer.MAX_VALUE wraps to Integer.MIN_VALUE when 1 is added.
        if ((dirtyFlags & 0x6L) != 0) {



                // read itemType + 1
                itemTypeAddInteger1 = (itemType) + (1);


                // read (itemType + 1) + ``
                itemTypeAddInteger1Integer = java.lang.String.valueOf(itemTypeAddInteger1);
        }
        // The rank text is applied only when itemType or invalidate is dirty, so product updates
        // leave it untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuNumView, itemTypeAddInteger1Integer);
        }
        // Score, name, price and picture are applied together whenever the product or invalidate
        // bit is set.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuScoreView, productInfoSkuScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productInfoSkuName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, productInfoSkuPrice);
            // loadRoundedCornerImage receives the picture URL as is, including null for a missing
            // product.
            ImageBindingAdapter.loadRoundedCornerImage(this.productImage, productInfoSkuPic);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): productInfo
        flag 1 (0x2L): itemType
    flag mapping end*/
}
