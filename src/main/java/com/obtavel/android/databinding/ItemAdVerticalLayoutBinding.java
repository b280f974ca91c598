/*
 * Binds the vertical ad item layout and exposes a rounded linear ad area and an outer
 * RelativeLayout container as fixed fields; there are no bindable variables. Every factory
 * overload reduces to ViewDataBinding.bind, for a view that already holds this layout, or
 * ViewDataBinding.inflateInternal, which creates one from R.layout.item_ad_vertical_layout. The
 * shorter overloads only insert the default binding component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundLinearLayout;

public abstract class ItemAdVerticalLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RoundLinearLayout adLayout;

    @NonNull
    public final RelativeLayout container;

    /**
     * Both view references are set once here. The int is passed through as ViewDataBinding's local
     * field count.
     */
    protected ItemAdVerticalLayoutBinding(Object obj, View view, int i, RoundLinearLayout adLayout, RelativeLayout container) {
        super(obj, view, i);
        this.adLayout = adLayout;
        this.container = container;
    }

    public static ItemAdVerticalLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAdVerticalLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        // The component object may be null. The returned binding is cast to this class.
        return (ItemAdVerticalLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.item_ad_vertical_layout);
    }

    @NonNull
    public static ItemAdVerticalLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAdVerticalLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToParent false gives the root that parent's layout
        // parameters without adding it yet.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAdVerticalLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ItemAdVerticalLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_ad_vertical_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static ItemAdVerticalLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent and false, the root is inflated standalone and is not attached
        // anywhere.
        return (ItemAdVerticalLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_ad_vertical_layout, null, false, obj);
    }
}
