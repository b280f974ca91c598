/*
 * Binds a ProductInfo item to a RelativeLayout row: texts for brand tag, grade text, name,
 * subclass and price, a rating bar from the grade, and two images loaded from picUrl and icon. Two
 * ObservableInt fields, brandVisible and subVisible, are observed so that the label and tag
 * buttons can be shown or hidden without a full rebind. Dirty bits are 0x1 subVisible, 0x2
 * brandVisible, 0x4 the ProductInfo object and 0x8 invalidateAll. executeBindings uses masks 0xc,
 * 0xd and 0xe to limit each pass to the views whose inputs changed. The plain getter values are
 * read again only when the object is set again or everything is invalidated.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.widget.roundview.RoundTextView;

public class ProductInfoBinding3 extends FloatProductListItemBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rate_layout, 9);
        sViewsWithIds.put(R.id.goods_layout, 10);
        sViewsWithIds.put(R.id.to_buy, 11);
        sViewsWithIds.put(R.id.tv_price_unit, 12);
    }
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView0;
    @androidx.annotation.NonNull
    private final TextView mboundView2;

    public ProductInfoBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProductInfoBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 2 sets up observer slots: 0 for subVisible and 1 for brandVisible. The views
        // follow the superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 2
            , (RoundTextView) bindings[7]
            , (RelativeLayout) bindings[10]
            , (RatingBar) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[9]
            , (RoundAngleImageView) bindings[5]
            , (RoundTextView) bindings[8]
            , (RoundTextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            );
        this.labelButton.setTag(null);
        this.ratingBar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 is a TextView kept only here, because it shows gradeText and has no field in the
        // superclass.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nameText.setTag(null);
        this.image.setTag(null);
        this.tagButton.setTag(null);
        this.coverImage.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in all three masks (0xc, 0xd, 0xe), so every value is re-read on a
                // full invalidate.
                mDirtyFlags = 0x8L;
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
        // Only id 43 is accepted and routed to setProductInfo; any other id returns false.
        if (43 == variableId) {
            setProductInfo((com.obtavel.android.video.videoFloat.bean.ProductInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductInfo(@androidx.annotation.Nullable com.obtavel.android.video.videoFloat.bean.ProductInfo ProductInfo) {
        // Only bit 0x4 is raised, so changes later made to this object's plain getters are not
        // seen until it is set again or invalidateAll runs.
        this.mProductInfo = ProductInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 changes set bit 0x1 (tag button visibility), and slot 1 changes set bit 0x2
        // (label button visibility).
        switch (localFieldId) {
            case 0 :
                return onChangeProductInfoSubVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeProductInfoBrandVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductInfoSubVisible(androidx.databinding.ObservableInt ProductInfoSubVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductInfoBrandVisible(androidx.databinding.ObservableInt ProductInfoBrandVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int productInfoSubVisibleGet = 0;
        java.lang.String productInfoName = null;
        java.lang.String productInfoIcon = null;
        java.lang.String productInfoPrice = null;
        int productInfoBrandVisibleGet = 0;
        java.lang.String productInfoGradeText = null;
        java.lang.String productInfoPicUrl = null;
        com.obtavel.android.video.videoFloat.bean.ProductInfo productInfo = mProductInfo;
        java.lang.String productInfoBrandTag = null;
        androidx.databinding.ObservableInt productInfoSubVisible = null;
        androidx.databinding.ObservableInt productInfoBrandVisible = null;
        java.lang.String productInfoSubclass = null;
        int productInfoGrade = 0;

        // Example: brandVisible.set(...) sets bit 0x2; 0x2 & 0xe is nonzero, so the label
        // visibility is re-read and applied, while 0x2 & 0xc and 0x2 & 0xd are zero, so no text is
        // reset and no image is reloaded.
        if ((dirtyFlags & 0xeL) != 0) {

                if (productInfo != null) {
                    // read productInfo.brandVisible
                    productInfoBrandVisible = productInfo.brandVisible;
                }
            // Registering with null removes the listener on whatever ObservableInt held slot 1
            // before, so an old item cannot dirty this row.
            updateRegistration(1, productInfoBrandVisible);


                if (productInfoBrandVisible != null) {
                    // read productInfo.brandVisible.get()
                    productInfoBrandVisibleGet = productInfoBrandVisible.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (productInfo != null) {
                    // read productInfo.subVisible
                    productInfoSubVisible = productInfo.subVisible;
                }
            // Moves the slot 0 listener to the current item's subVisible, or drops it when there
            // is none.
            updateRegistration(0, productInfoSubVisible);


                if (productInfoSubVisible != null) {
                    // read productInfo.subVisible.get()
                    productInfoSubVisibleGet = productInfoSubVisible.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null ProductInfo these stay at their defaults: null texts and grade 0, so
                // the rating bar shows 0 and image loads get null URLs.
                if (productInfo != null) {
                    // read productInfo.grade
                    productInfoGrade = productInfo.getGrade();
                    // read productInfo.name
                    productInfoName = productInfo.getName();
                    // read productInfo.icon
                    productInfoIcon = productInfo.getIcon();
                    // read productInfo.price
                    productInfoPrice = productInfo.getPrice();
                    // read productInfo.picUrl
                    productInfoPicUrl = productInfo.getPicUrl();
                    // read productInfo.gradeText
                    productInfoGradeText = productInfo.getGradeText();
                    // read productInfo.subclass
                    productInfoSubclass = productInfo.getSubclass();
                    // read productInfo.brandTag
                    productInfoBrandTag = productInfo.getBrandTag();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelButton, productInfoBrandTag);
            // The int grade is widened to a float for the rating bar.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, productInfoGrade);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productInfoGradeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productInfoName);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.image, productInfoPicUrl);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadPlaceholderImage(this.coverImage, productInfoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagButton, productInfoSubclass);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, productInfoPrice);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Defaults to 0, which is View.VISIBLE, when there is no item or no brandVisible
            // field.
            this.labelButton.setVisibility(productInfoBrandVisibleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Applied only for bits 0x1, 0x4 or 0x8; a missing subVisible leaves 0, which is
            // View.VISIBLE.
            this.tagButton.setVisibility(productInfoSubVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productInfo.subVisible
        flag 1 (0x2L): productInfo.brandVisible
        flag 2 (0x4L): productInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
