/*
 * Exposes the single RecyclerViewBanner of the csg_product_banner layout. Its inflate and bind
 * methods all route to ViewDataBinding with that layout id and, when none is given, the default
 * binding component.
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
import com.obtavel.android.publictry.banner.RecyclerViewBanner;

public abstract class CsgProductBannerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerViewBanner banner;

    /**
     * Only one view is handed in, so the banner field is the only view reference this binding
     * keeps.
     */
    protected CsgProductBannerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerViewBanner banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }

    @NonNull
    public static CsgProductBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters and the caller attaches the
        // banner itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CsgProductBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CsgProductBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // A null root and false leave the banner without a parent until the caller adds it.
        return ViewDataBinding.<CsgProductBannerBinding>inflateInternal(inflater, R.layout.csg_product_banner, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CsgProductBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Every inflate overload ends here, inflating csg_product_banner by its resource id.
        return ViewDataBinding.<CsgProductBannerBinding>inflateInternal(inflater, R.layout.csg_product_banner, root, attachToRoot, _bindingComponent);
    }

    public static CsgProductBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgProductBannerBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The view must come from csg_product_banner for the cast to this type to hold.
        return (CsgProductBannerBinding)bind(_bindingComponent, view, R.layout.csg_product_banner);
    }
}
