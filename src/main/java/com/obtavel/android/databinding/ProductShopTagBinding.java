/*
 * Connects the shop-tag layout to its single RoundTextView. Unlike the other bindings here, it
 * declares no bindable variable and has no getter or setter. Every factory method ends in
 * ViewDataBinding with the same layout id, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class ProductShopTagBinding extends ViewDataBinding {

    @NonNull
    public final RoundTextView tagText;

    /**
     * Only one view is wired, so _localFieldCount passes straight to the superclass with no
     * bindable variable alongside it.
     */
    protected ProductShopTagBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundTextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagText = tagText;
    }

    @Deprecated
    @NonNull
    public static ProductShopTagBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates the tag without a parent; the caller must add the returned root to a container
        // for it to show.
        return (ProductShopTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_product_shop_tag, null, false, component);
    }

    @NonNull
    public static ProductShopTagBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductShopTagBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // attachToParent true adds the tag to root. With false, root only supplies layout
        // parameters.
        return (ProductShopTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_product_shop_tag, root, attachToParent, component);
    }

    @NonNull
    public static ProductShopTagBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflateViewAttached(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductShopTagBinding bindViewWith(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of this shop-tag layout.
        return (ProductShopTagBinding)bind(component, view, R.layout.item_product_shop_tag);
    }

    public static ProductShopTagBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }
}
