/*
 * Binds one product comparison history row to a ProductCompareHistoryItem.ListDTO. The item
 * supplies texts, a picture URL string and a checked state, and its enable flag decides between
 * showing the product image and a disabled label. setListItem sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings copies and clears the bits under the
 * lock and rewrites every view whenever either bit is set.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.checkprice.bean.ProductCompareHistoryItem;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.widget.roundview.RoundTextView;

public class ProductCompareItemBinding extends ProductCompareHistoryListviewBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIdMap = null;
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final RoundTextView disabledLabel;
    @androidx.annotation.NonNull
    private final TextView priceText;
    @androidx.annotation.NonNull
    private final TextView priceView;
    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ProductCompareItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots: the root and tagged views 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private ProductCompareItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            );
        this.productImage.setTag(null);
        this.productName.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.disabledLabel = (RoundTextView) bindings[3];
        this.disabledLabel.setTag(null);
        this.priceText = (TextView) bindings[6];
        this.priceText.setTag(null);
        this.compareIcon.setTag(null);
        // Slot 4 is also the superclass's fourth view, so priceView and that view are the same
        // TextView.
        this.priceView = (TextView) bindings[4];
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted; any other id returns false.
        if (24 == variableId) {
            setListItem((ProductCompareHistoryItem.ListDTO) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListItem(@androidx.annotation.Nullable ProductCompareHistoryItem.ListDTO item) {
        this.listItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable matches, so observers of the binding are told about
        // the new item.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductCompareHistoryItem.ListDTO item = this.listItem;
        java.lang.String itemMark = null;
        java.lang.String itemProductName = null;
        boolean itemEnable = false;
        java.lang.String itemPic = null;
        boolean itemCheck = false;
        java.lang.String itemPrice = null;
        int itemEnableViewVISIBLEViewINVISIBLE = 0;
        int itemEnableViewGONEViewVISIBLE = 0;

        // A null item skips every getter and leaves enable and check false and all strings null,
        // so the row shows as disabled, with empty texts and no picture string.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item::mark
                itemMark = item.getMark();
                // read item::productName
                itemProductName = item.getProductName();
                // read item::enable
                itemEnable = item.isEnable();
                // read item::pic
                itemPic = item.getPic();
                // read item::check
                itemCheck = item.isCheck();
                // read item::price
                itemPrice = item.getPrice();
            }
            // These bits go only into the local copy of the flags and do not change which views
            // are written below.
            if(itemEnable) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }

            // read item.enable ? View.VISIBLE : View.INVISIBLE
            itemEnableViewVISIBLEViewINVISIBLE = ((itemEnable) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read item.enable ? View.GONE : View.VISIBLE
            itemEnableViewGONEViewVISIBLE = ((itemEnable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both bits lead here, so a full invalidation and a new item write the same set of
            // views.
            BindingAdapters.bindSelected(this.productImage, itemCheck);
            this.productImage.setVisibility(itemEnableViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, itemMark);
            this.disabledLabel.setVisibility(itemEnableViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, itemPrice);
            ImageBindingAdapter.loadImage(this.compareIcon, itemPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemProductName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
