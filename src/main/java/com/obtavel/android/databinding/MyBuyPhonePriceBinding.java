/*
 * Binds the activity_my_buy_phone_price_layout layout to two typed fields, a price EditText and
 * its enclosing LinearLayout, and exposes static inflate and bind entry points. Entry points
 * without a component pass DataBindingUtil's default component to their deprecated counterparts.
 * Those counterparts call the ViewDataBinding helpers with the fixed layout id. A concrete
 * subclass passes the located views into the protected constructor.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class MyBuyPhonePriceBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final EditText priceInput;
    @androidx.annotation.NonNull
    public final LinearLayout priceLayout;

    /**
     * The first three arguments belong to the ViewDataBinding base, and the two views are kept in
     * final fields for callers to read or fill.
     */
    protected MyBuyPhonePriceBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,EditText priceInput,LinearLayout priceLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceInput = priceInput;
        this.priceLayout = priceLayout;
    }

    public static MyBuyPhonePriceBinding bindView(@androidx.annotation.NonNull View view) {
        // The default component is whatever was set globally through DataBindingUtil, possibly
        // null.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyBuyPhonePriceBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Binding a view that was not inflated from this layout id cannot yield this type, so the
        // cast relies on the caller passing the right view.
        return ((MyBuyPhonePriceBinding)bind(bindingComponent, view, R.layout.activity_my_buy_phone_price_layout));
    }

    @androidx.annotation.NonNull
    public static MyBuyPhonePriceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static MyBuyPhonePriceBinding inflateToParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to the parent right away; false only borrows
        // the parent's layout parameters.
        return inflateToParentWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MyBuyPhonePriceBinding inflateToParentWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (MyBuyPhonePriceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_buy_phone_price_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
     public static MyBuyPhonePriceBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Without a parent the root is returned detached and its layout parameters are not
        // resolved.
        return (MyBuyPhonePriceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_buy_phone_price_layout, null, false, bindingComponent);
    }
}
