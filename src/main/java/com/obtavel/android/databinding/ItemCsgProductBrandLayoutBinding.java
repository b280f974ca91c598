/*
 * Binds the item_csg_product_brand_layout layout, which exposes one ImageView and a bindable
 * BrandInfo. A caller inflates the layout or binds an existing view with bindView. The overloads
 * that take no component forward DataBindingUtil's default component, so all of them end in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with this layout id. setBrandInfo is
 * abstract and supplied by a subclass, and getBrandInfo returns what it stored.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.request.BrandInfo;

public abstract class ItemCsgProductBrandLayoutBinding extends ViewDataBinding {

    /**
     * Null until setBrandInfo runs; the constructor does not set it, since it takes only the image
     * view.
     */
    @Bindable
    protected BrandInfo brandInfo;

    @androidx.annotation.NonNull
    public final ImageView logoImage;

    /**
     * The one ImageView argument becomes logoImage, and localFieldCount passes to ViewDataBinding
     * unchanged.
     */
    protected ItemCsgProductBrandLayoutBinding(Object obj, View view, int localFieldCount, ImageView imageView) {
        super(obj, view, localFieldCount);
        this.logoImage = imageView;
    }

    public static ItemCsgProductBrandLayoutBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCsgProductBrandLayoutBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // Casts to this class, relying on the layout id to select it; obj may be null.
        return (ItemCsgProductBrandLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.item_csg_product_brand_layout);
    }

    @androidx.annotation.NonNull
    public static ItemCsgProductBrandLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ItemCsgProductBrandLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Delegates to the four-argument overload with the default component, which holds the cast
        // and layout id.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemCsgProductBrandLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        return (ItemCsgProductBrandLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_csg_product_brand_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemCsgProductBrandLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // With a null parent and no attach, the root is returned detached.
        return (ItemCsgProductBrandLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_csg_product_brand_layout, null, false, obj);
    }

    @androidx.annotation.Nullable
    public BrandInfo getBrandInfo() {
        return this.brandInfo;
    }

    public abstract void setBrandInfo(@androidx.annotation.Nullable BrandInfo brandInfo);
}
