/*
 * Gives typed access to the RecyclerViewBanner and ImageView of the csg_product_banner_v2 layout,
 * and carries no bindable variables, so it only holds views. The bindView and inflateView
 * overloads that take no component delegate to their deprecated counterparts with
 * DataBindingUtil's default component. Those counterparts call ViewDataBinding.bind or
 * inflateInternal with this layout id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.publictry.banner.RecyclerViewBanner;

public abstract class CsgProductBannerV2Binding extends ViewDataBinding {

    @NonNull
    public final RecyclerViewBanner banner;

    @NonNull
    public final ImageView image;

    /**
     * Stores the two views as final fields; the other arguments go straight to ViewDataBinding.
     */
    protected CsgProductBannerV2Binding(Object bindingComponent, View root, int localFieldCount,
                                        RecyclerViewBanner banner, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.image = image;
    }

    public static CsgProductBannerV2Binding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgProductBannerV2Binding bindView(@NonNull View view, @Nullable Object component) {
        // Uses ViewDataBinding's generic bind, so the return type sets the result type with no
        // explicit cast; the view is expected to be the root of this layout.
        return bind(component, view, R.layout.csg_product_banner_v2);
    }

    @NonNull
    public static CsgProductBannerV2Binding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CsgProductBannerV2Binding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return inflateView(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CsgProductBannerV2Binding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        return (CsgProductBannerV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.csg_product_banner_v2, parent, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CsgProductBannerV2Binding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, which is what the one-argument
        // inflateView ends up calling with the default component.
        return (CsgProductBannerV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.csg_product_banner_v2, (ViewGroup) null, false, component);
    }
}
