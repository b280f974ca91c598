/*
 * Exposes the single LinearLayout of the edit_good_price_info layout, along with the static
 * factories that inflate or bind it. There are no bindable variables, so the binding gives typed
 * access to that container and adds no content to it.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class EditGoodPriceInfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout priceInfoLayout;
    /**
     * The container passed in by the subclass is kept in a final field and never reassigned.
     */
    protected EditGoodPriceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout priceInfoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceInfoLayout = priceInfoLayout;
    }
    @NonNull
    public static EditGoodPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the default binding component and forwards to the deprecated overload that names
     * edit_good_price_info.
     */
    @NonNull
    public static EditGoodPriceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view of this layout instead of inflating a new one.
     */
    public static EditGoodPriceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditGoodPriceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (EditGoodPriceInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_good_price_info, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static EditGoodPriceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, LayoutInflater ignores the root's layout width and height attributes, so
        // the caller supplies layout params when adding the view.
        return (EditGoodPriceInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_good_price_info, null, false, bindingComponent);
    }

    @Deprecated
    public static EditGoodPriceInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (EditGoodPriceInfoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.edit_good_price_info);
    }
}
