/*
 * Binds one PriceMainChildMenuItem to the icon and name views of product_compare_hot_brand_item.
 * Two dirty bits drive the work: setItem sets 0x1 and invalidateAll sets 0x2, and both then ask
 * for a rebind. executeBindings clears the flags; if either bit was set, it writes the item's name
 * through TextViewBindingAdapter and loads its picture URL through ImageBindingAdapter.loadImage.
 * setVariable routes BR.item to setItem so generic callers can set the item by id.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.BR;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;

/**
 * Binds product_compare_hot_brand_item: its views are found by their ids, named after the fields
 * of ProductCompareHotBrandItemBinding. The item's picture goes to the icon and its name under it;
 * each set asks for a rebind.
 */
public class PriceChildItemBinding extends ProductCompareHotBrandItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the icon and slot 2 the name. This order must match the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.icon_image_view, 1);
        sViewsWithIds.put(R.id.name_view, 2);
    }

    /**
     * -1L sets every bit, so the first pass always passes the 0x3 test in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PriceChildItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PriceChildItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 from setItem is replaced. 0x2 alone
            // still triggers the full pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.item. A value of a type other than PriceMainChildMenuItem
        // throws ClassCastException at the cast below.
        if (BR.item == variableId) {
            setItem((PriceMainChildMenuItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable PriceMainChildMenuItem item) {
        // The field is written before the flag, so the pass the flag schedules reads the new item.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits. Example: after setItem alone the flags are 0x1, 0x1 & 0x3 = 0x1,
        // and the views are set.
        if ((dirtyFlags & 0x3L) != 0) {
            // Read once into a local. A null item gives a null name text and a null URL for
            // loadImage.
            PriceMainChildMenuItem item = this.item;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, item == null ? null : item.getName());
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.iconImageView, item == null ? null : item.getPicUrl());
        }
    }
}
