/*
 * Gives typed access to the views of item_csg_new_product_list: two images, four text views and a
 * RoundLinearLayout root. It carries one bindable ProductInfo. A caller gets an instance from
 * inflate or bind, then hands it a ProductInfo through setProductInfo, which the concrete subclass
 * implements. Every inflate overload meets in inflateInternal with this layout id. Every bind
 * overload meets in ViewDataBinding.bind with the same id.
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
import com.obtavel.android.checkprice.request.ProductInfo;
import com.obtavel.android.widget.roundview.RoundLinearLayout;

public abstract class ItemCsgNewProductListBinding extends ViewDataBinding {
    /**
     * Starts as null, and the getter mirrors it. When a holder is reused for another row, the last
     * ProductInfo set stays here until a new one replaces it.
     */
    @Bindable
    protected ProductInfo productInfo;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final RoundLinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView brandText;
    @NonNull
    public final TextView specText;

    /**
     * Parameters are matched to fields by position. The four trailing TextView parameters share a
     * type, so their order is the only thing keeping nameText, priceText, brandText and specText
     * apart.
     */
    protected ItemCsgNewProductListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, ImageView thumbImage,
            RoundLinearLayout rootLayout, TextView nameText, TextView priceText, TextView brandText,
            TextView specText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.thumbImage = thumbImage;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.brandText = brandText;
        this.specText = specText;
    }

    /**
     * Implemented by the concrete subclass, which has to write the productInfo field itself for
     * getProductInfo to see the value.
     */
    public abstract void setProductInfo(@Nullable ProductInfo productInfo);

    @Nullable
    public ProductInfo getProductInfo() {
        return productInfo;
    }

    @NonNull
    public static ItemCsgNewProductListBinding inflate(@NonNull LayoutInflater inflater) {
        // Default path: it forwards to the two-argument overload, so the layout is inflated with
        // no parent and is not attached.
        return ItemCsgNewProductListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCsgNewProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The deprecated overloads with an explicit component are where the layout id is fixed.
        // The non-deprecated ones only pick the component.
        return (ItemCsgNewProductListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_csg_new_product_list, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemCsgNewProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemCsgNewProductListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_csg_new_product_list, null, false, component);
    }

    @NonNull
    public static ItemCsgNewProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent through so the item root gets layout parameters from it; attachToRoot
        // decides whether it is also added.
        return ItemCsgNewProductListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCsgNewProductListBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ItemCsgNewProductListBinding) bind(_bindingComponent, view, R.layout.item_csg_new_product_list);
    }

    public static ItemCsgNewProductListBinding bind(@NonNull View view) {
        // The given view has to be the root of an item_csg_new_product_list hierarchy; it is not
        // inflated again.
        return ItemCsgNewProductListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
