/*
 * Binds the csg_edit_search_item layout to a RelatedProductInfo through the data binding library,
 * and exposes its image view and three text views as final fields. Callers get an instance from
 * one of the static inflate or bind factories, all of which pass the csg_edit_search_item layout
 * id to ViewDataBinding. They then pass the item to setRelatedProduct, whose body lives in a
 * concrete subclass. getRelatedProduct simply reads back the protected field that the subclass
 * writes.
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
import com.obtavel.android.editor.bean.RelatedProductInfo;

public abstract class CsgEditSearchItemBinding extends ViewDataBinding {
    @Bindable
    protected RelatedProductInfo relatedProduct;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView subtitleText;

    /**
     * The int is handed unchanged to ViewDataBinding as its count of observed local fields. The
     * three TextView parameters must arrive in the order nameText, priceText, subtitleText, since
     * the compiler cannot tell them apart.
     */
    protected CsgEditSearchItemBinding(Object obj, View view, int i, ImageView imageView, TextView nameText, TextView priceText, TextView subtitleText) {
        super(obj, view, i);
        this.imageView = imageView;
        this.nameText = nameText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static CsgEditSearchItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CsgEditSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CsgEditSearchItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csg_edit_search_item, null, false, component);
    }

    @NonNull
    public static CsgEditSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CsgEditSearchItemBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (CsgEditSearchItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csg_edit_search_item, parent, attachToParent, component);
    }

    public static CsgEditSearchItemBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgEditSearchItemBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (CsgEditSearchItemBinding) ViewDataBinding.bind(component, view, R.layout.csg_edit_search_item);
    }

    @Nullable
    public RelatedProductInfo getRelatedProduct() {
        return this.relatedProduct;
    }

    public abstract void setRelatedProduct(@Nullable RelatedProductInfo v);
}
