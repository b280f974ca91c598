/*
 * Binding for one row of the product_compare_history_listview layout: a product image, a name, a
 * compare icon and a price text. It also holds a ListDTO item variable. The item sits in a
 * protected @Bindable field and is replaced only through the abstract setListItem, while
 * getListItem reads it back. Each static entry point calls ViewDataBinding.bind or inflateInternal
 * with the layout id, with the short overloads supplying DataBindingUtil.getDefaultComponent().
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.ProductCompareHistoryItem.ListDTO;

public abstract class ProductCompareHistoryListviewBinding extends ViewDataBinding {
    /**
     * Not assigned here, so it stays null until setListItem is called.
     */
    @Bindable
    protected ListDTO listItem;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView productName;
    @NonNull
    public final ImageView compareIcon;
    @NonNull
    public final TextView priceText;

    /**
     * The two ImageViews and two TextViews are matched by position. imageView becomes productImage
     * and imageView2 becomes compareIcon, while textView becomes productName and textView2 becomes
     * priceText.
     */
    protected ProductCompareHistoryListviewBinding(Object obj, View view, int i2, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2) {
        super(obj, view, i2);
        this.productImage = imageView;
        this.productName = textView;
        this.compareIcon = imageView2;
        this.priceText = textView2;
    }

    public static ProductCompareHistoryListviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * May be null, for example before the row has been given an item.
     */
    @Nullable
    public ListDTO getListItem() {
        return this.listItem;
    }

    @NonNull
    public static ProductCompareHistoryListviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductCompareHistoryListviewBinding bind(@NonNull View view, @Nullable Object obj) {
        // The result is cast to this row type, so the view must come from this layout.
        return (ProductCompareHistoryListviewBinding) ViewDataBinding.bind(obj, view, R.layout.product_compare_history_listview);
    }

    @NonNull
    public static ProductCompareHistoryListviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductCompareHistoryListviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ProductCompareHistoryListviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.product_compare_history_listview, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static ProductCompareHistoryListviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ProductCompareHistoryListviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.product_compare_history_listview, viewGroup, z, obj);
    }

    /**
     * Abstract; the concrete binding applies the item to the row's views, and null is allowed.
     */
    public abstract void setListItem(@Nullable ListDTO listDTO);
}
