/*
 * Binds one goods row. A goods-info bean's title, image, price text, author and date are copied
 * into five views: four are held by the superclass and the date view is held here. Setting the
 * bean or calling invalidateAll sets a dirty bit and requests a rebind. executeBindings reads and
 * clears the bits under the lock, and if either bit is set it rereads every property and rewrites
 * every view. No observable fields are registered, so later changes inside the bean appear only
 * after the bean is set again or invalidateAll is called.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.checkprice.bean.CSGGoodsInfo;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class GoodsInfoItemBinding extends CsgSubListItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView dateView;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public GoodsInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 and five bound views located by their tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GoodsInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the superclass parameter order: slots 4, 1, 3 and 2 feed the
        // name, thumbnail, price and status views.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The super call assigns these inherited fields, so their tags can only be cleared after
        // it returns.
        this.goodsNameText.setTag(null);
        this.goodsThumbImage.setTag(null);
        this.goodsPriceText.setTag(null);
        this.goodsStatusText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateView = (TextView) bindings[5];
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2, which is separate from the 0x1 that setGoodsInfo sets. Both bits fall
                // inside the 0x3 mask, so either one forces a full refresh.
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
        // Variable id 24 is cast to CSGGoodsInfo, so a value of another type throws
        // ClassCastException. Null passes through.
        if (24 == variableId) {
            setGoodsInfo((CSGGoodsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsInfo(@Nullable CSGGoodsInfo GoodsInfo) {
        this.goodsInfo = GoodsInfo;
        synchronized(this) {
            // Example: with flags at 0, setting a bean makes them 0x1; 0x1 & 0x3 is non-zero, so
            // the next pass rewrites all five views.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtavel.android.checkprice.bean.CSGGoodsInfo GoodsInfo = this.goodsInfo;
        java.lang.String GoodsInfoGoodsTitle = null;
        java.lang.String GoodsInfoAuthor = null;
        java.lang.String GoodsInfoDate = null;
        java.lang.String GoodsInfoGoodsImage = null;
        android.text.SpannableString GoodsInfoPriceInfo = null;

        // Both blocks test the same mask, so any pending bit refreshes every view. A null bean
        // leaves every local null, and those nulls are what the views receive.
        if ((dirtyFlags & 0x3L) != 0) {

                if (GoodsInfo != null) {
                    // read goodsInfo.goodsTitle
                    GoodsInfoGoodsTitle = GoodsInfo.getGoodsTitle();
                    // read goodsInfo.author
                    GoodsInfoAuthor = GoodsInfo.getAuthor();
                    // read goodsInfo.date
                    GoodsInfoDate = GoodsInfo.getDate();
                    // read goodsInfo.goodsImage
                    GoodsInfoGoodsImage = GoodsInfo.getGoodsImage();
                    // read goodsInfo.priceInfo
                    GoodsInfoPriceInfo = GoodsInfo.getPriceInfo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameText, GoodsInfoGoodsTitle);
            ImageBindingAdapter.loadImage(this.goodsThumbImage, GoodsInfoGoodsImage);
            // The price is a SpannableString, so any spans it carries reach the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsPriceText, GoodsInfoPriceInfo);
            // The status view is given the author string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsStatusText, GoodsInfoAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, GoodsInfoDate);
        }
    }
}
