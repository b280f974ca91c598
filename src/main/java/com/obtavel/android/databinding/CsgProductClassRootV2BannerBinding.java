/*
 * Wraps the csg_product_class_root_v2_banner layout in a data binding object that exposes a
 * ViewPager, an ImageView and a PagerIndicator as final fields. All inflate and bind factories
 * pass this one layout id to ViewDataBinding and cast the result. When no component is given, they
 * fill in DataBindingUtil.getDefaultComponent(). No bindable variables are declared here, so the
 * class offers no setter and carries only the view references.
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
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.widget.PagerIndicator;

public abstract class CsgProductClassRootV2BannerBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager bannerPager;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final PagerIndicator pagerIndicator;

    /**
     * The ViewPager parameter named viewPager is stored in the field bannerPager. The parameters
     * also come in a different order from the field declarations, so keep the call site in the
     * parameter order.
     */
    protected CsgProductClassRootV2BannerBinding(Object obj, View view, int i, ImageView imageView, PagerIndicator pagerIndicator, ViewPager viewPager) {
        super(obj, view, i);
        this.imageView = imageView;
        this.pagerIndicator = pagerIndicator;
        this.bannerPager = viewPager;
    }

    @NonNull
    public static CsgProductClassRootV2BannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CsgProductClassRootV2BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CsgProductClassRootV2BannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csg_product_class_root_v2_banner, null, false, component);
    }

    @NonNull
    public static CsgProductClassRootV2BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to inflateWithParentAndComponent with the default component, so both paths
        // inflate the same way. When attachToParent is true, the inflated root is added to parent.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CsgProductClassRootV2BannerBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (CsgProductClassRootV2BannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csg_product_class_root_v2_banner, parent, attachToParent, component);
    }

    public static CsgProductClassRootV2BannerBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgProductClassRootV2BannerBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (CsgProductClassRootV2BannerBinding) ViewDataBinding.bind(component, view, R.layout.csg_product_class_root_v2_banner);
    }
}
