/*
 * Binds a CSGProductInfo to a product card with an image, price and name texts, a head tag, a
 * bottom tag block and an activity icon. setProductInfo sets bit 0x1 and invalidateAll sets bit
 * 0x2. If either bit is set, executeBindings reads every value and turns the bean's boolean checks
 * into VISIBLE or GONE. It then applies text, images and visibility in a single pass. A null bean
 * leaves every string null and every flag false, so all optional views end up GONE.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class ProductInfoBinding2 extends ProductNewListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * -1 keeps hasPendingBindings true until invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ImageView activityIconImage;
    @NonNull
    private final com.obtavel.android.widget.roundview.RoundTextView headTagText;
    @NonNull
    private final com.obtavel.android.widget.roundview.RoundLinearLayout bottomTagLayout;
    @NonNull
    private final android.widget.TextView bottomTagTitleText;
    @NonNull
    private final android.widget.TextView bottomTagDescText;
    public ProductInfoBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, all 11 slots come from the tags in the layout; slot 0 reaches the parent
        // as containerLayout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProductInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.productImage.setTag(null);
        this.activityIconImage = (android.widget.ImageView) bindings[10];
        this.activityIconImage.setTag(null);
        this.headTagText = (com.obtavel.android.widget.roundview.RoundTextView) bindings[2];
        this.headTagText.setTag(null);
        this.bottomTagLayout = (com.obtavel.android.widget.roundview.RoundLinearLayout) bindings[7];
        this.bottomTagLayout.setTag(null);
        this.bottomTagTitleText = (android.widget.TextView) bindings[8];
        this.bottomTagTitleText.setTag(null);
        this.bottomTagDescText = (android.widget.TextView) bindings[9];
        this.bottomTagDescText.setTag(null);
        this.containerLayout.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.tagText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit; executeBindings tests it together with 0x1 under the mask
                // 0x3, so either one reapplies everything.
                mDirtyFlags = 0x2L;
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
        // 24 is the id this binding accepts for the product info; any other id is not stored and
        // returns false.
        if (24 == variableId) {
            setProductInfo((com.obtavel.android.checkprice.bean.CSGProductInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductInfo(@Nullable com.obtavel.android.checkprice.bean.CSGProductInfo ProductInfo) {
        this.productInfo = ProductInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // The flags are read and zeroed in one locked step, so a setProductInfo during binding
            // leaves a fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean productInfoShowHeadTagTitle = false;
        com.obtavel.android.checkprice.bean.CSGProductInfo.ActivityInfo productInfoActivityInfo = null;
        int productInfoActivityInfoActivityType = 0;
        boolean productInfoBottomShow = false;
        java.lang.String productInfoBottomTagTitle = null;
        java.lang.String productInfoBottomTagDesc = null;
        com.obtavel.android.checkprice.bean.CSGProductInfo productInfo = this.productInfo;
        boolean productInfoShowMark = false;
        boolean productInfoActivityTypeJavaLangObjectNull = false;
        int productInfoBottomShowViewGONEViewVISIBLE = 0;
        java.lang.String productInfoHeadTagTitle = null;
        java.lang.String productInfoHot = null;
        boolean productInfoShowHot = false;
        int productInfoShowHotViewGONEViewVISIBLE = 0;
        int productInfoShowHeadTagTitleViewGONEViewVISIBLE = 0;
        int productInfoActivityInfoActivityTypeInt1Int0ViewGONEViewVISIBLE = 0;
        java.lang.String productInfoMark = null;
        int productInfoShowMarkViewGONEViewVISIBLE = 0;
        java.lang.String productInfoActivityInfoActivityIcon = null;
        java.lang.String productInfoPrice = null;
        java.lang.String productInfoProductName = null;
        java.lang.String productInfoPic = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // When productInfo is null the booleans stay false and the strings null, so the four
            // visibilities below become GONE.
            if (productInfo != null) {
                productInfoShowHeadTagTitle = productInfo.showHeadTagTitle();
                productInfoActivityInfo = productInfo.getActivityInfo();
                productInfoBottomShow = productInfo.bottomShow();
                productInfoBottomTagTitle = productInfo.getBottomTagTitle();
                productInfoBottomTagDesc = productInfo.getBottomTagDesc();
                productInfoShowMark = productInfo.showMark();
                productInfoHeadTagTitle = productInfo.getHeadTagTitle();
                productInfoHot = productInfo.getHot();
                productInfoShowHot = productInfo.showHot();
                productInfoMark = productInfo.getMark();
                productInfoPrice = productInfo.getPrice();
                productInfoProductName = productInfo.getProductName();
                productInfoPic = productInfo.getPic();
            }
            // read productInfo.showMark() ? VISIBLE : GONE
            productInfoShowMarkViewGONEViewVISIBLE = ((productInfoShowMark) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read productInfo.showHeadTagTitle() ? VISIBLE : GONE
            productInfoShowHeadTagTitleViewGONEViewVISIBLE = ((productInfoShowHeadTagTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read productInfo.showHot() ? VISIBLE : GONE
            productInfoShowHotViewGONEViewVISIBLE = ((productInfoShowHot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read productInfo.bottomShow() ? VISIBLE : GONE
            productInfoBottomShowViewGONEViewVISIBLE = ((productInfoBottomShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read productInfo.activityInfo.activityType == 0
            productInfoActivityInfoActivityType = ((productInfoActivityInfo != null) ? (productInfoActivityInfo.activityType) : 0);
            // A missing activityInfo counts as type 0. For example, null gives 0, so the icon is
            // GONE; type 2 gives false, so the icon is VISIBLE.
            productInfoActivityTypeJavaLangObjectNull = (productInfoActivityInfoActivityType) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(productInfoActivityTypeJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read productInfo.activityInfo.activityType == 0 ? GONE : VISIBLE
                productInfoActivityInfoActivityTypeInt1Int0ViewGONEViewVISIBLE = ((productInfoActivityTypeJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read productInfo.activityInfo.activityIcon
                if (productInfoActivityInfo != null) {
                    // With no activityInfo the icon URL stays null, and loadFitImage receives null
                    // for the activity icon.
                    productInfoActivityInfoActivityIcon = productInfoActivityInfo.activityIcon;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadFitImage(this.productImage, productInfoPic);
            ImageBindingAdapter.loadFitImage(this.activityIconImage, productInfoActivityInfoActivityIcon);
            this.activityIconImage.setVisibility(productInfoActivityInfoActivityTypeInt1Int0ViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.headTagText, productInfoHeadTagTitle);
            this.headTagText.setVisibility(productInfoShowHeadTagTitleViewGONEViewVISIBLE);
            this.bottomTagLayout.setVisibility(productInfoBottomShowViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.bottomTagTitleText, productInfoBottomTagTitle);
            TextViewBindingAdapter.setText(this.bottomTagDescText, productInfoBottomTagDesc);
            // nameText shows the hot string and is visible only when showHot() is true.
            TextViewBindingAdapter.setText(this.nameText, productInfoHot);
            this.nameText.setVisibility(productInfoShowHotViewGONEViewVISIBLE);
            // tagText carries the product name and countText the price, both without any
            // visibility switch.
            TextViewBindingAdapter.setText(this.tagText, productInfoProductName);
            TextViewBindingAdapter.setText(this.countText, productInfoPrice);
            // priceText shows the mark string and is visible only when showMark() is true.
            TextViewBindingAdapter.setText(this.priceText, productInfoMark);
            this.priceText.setVisibility(productInfoShowMarkViewGONEViewVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): productInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
