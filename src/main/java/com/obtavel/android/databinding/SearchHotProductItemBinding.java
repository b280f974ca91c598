/*
 * Ties the search_hot_product_adapter_product_item layout to two bindable values: a
 * SearchHotProductInfo and an int item type. The four views are exposed as final fields. The
 * getters read the protected fields directly, and both setters are abstract, so writing the values
 * and updating views comes from the concrete binding that ViewDataBinding creates for this layout
 * id. The static factories inflate the layout or bind an existing view, with the overloads without
 * a component supplying DataBindingUtil.getDefaultComponent().
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.search.model.SearchHotProductInfo;

public abstract class SearchHotProductItemBinding extends ViewDataBinding{
    /**
     * A primitive int, so getItemType returns 0 until setItemType stores another value; what each
     * number selects is decided by the code that sets it.
     */
    @Bindable
    protected int itemType;
    /**
     * Java defaults this to null, so getProductInfo can return null before setProductInfo runs.
     */
    @Bindable
    protected SearchHotProductInfo productInfo;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView productImage;

    /**
     * textView goes to priceText and textView2 to nameText; the compiler cannot tell the two
     * TextView arguments apart if they are swapped.
     */
    protected SearchHotProductItemBinding(Object obj, View view, int i2, FrameLayout frameLayout, TextView textView, TextView textView2, ImageView imageView) {
        super(obj, view, i2);
        this.rootLayout = frameLayout;
        this.priceText = textView;
        this.nameText = textView2;
        this.productImage = imageView;
    }

    /**
     * Binds a view already inflated from this layout; nothing new is created.
     */
    public static SearchHotProductItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchHotProductItemBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (SearchHotProductItemBinding) ViewDataBinding.bind(obj, view, R.layout.search_hot_product_adapter_product_item);
    }

    @NonNull
    public static SearchHotProductItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchHotProductItemBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z chooses between attaching the root to viewGroup now and only borrowing its layout
        // params.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchHotProductItemBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (SearchHotProductItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_hot_product_adapter_product_item, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static SearchHotProductItemBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (SearchHotProductItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_hot_product_adapter_product_item, null, false, obj);
    }

    @Nullable
    public SearchHotProductInfo getProductInfo() {
        return this.productInfo;
    }

    public int getItemType() {
        return this.itemType;
    }

    public abstract void setProductInfo(@Nullable SearchHotProductInfo searchHotProductInfo);

    /**
     * Abstract like setProductInfo; any int is accepted here, with no range check in this class.
     */
    public abstract void setItemType(int i2);
}
