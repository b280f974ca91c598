/*
 * Holds the RecyclerViewBanner of the community_business_banner_layout layout and creates bindings
 * for it. A binding is made either by inflating that layout or by attaching to a view that is
 * already inflated. Every factory method resolves to the same layout id, and the forms without a
 * component argument pass the default binding component.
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

public abstract class CommunityBusinessBannerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerViewBanner banner;

    /**
     * Stores the banner view given by the caller; the local field count goes unchanged to
     * ViewDataBinding.
     */
    protected CommunityBusinessBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerViewBanner banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }

    @NonNull
    public static CommunityBusinessBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, keeping the caller's root and attach
        // choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommunityBusinessBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<CommunityBusinessBannerBinding>inflateInternal(inflater, R.layout.community_business_banner_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CommunityBusinessBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommunityBusinessBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflating with a null parent means the new root view gets no layout parameters from a
        // container.
        return ViewDataBinding.<CommunityBusinessBannerBinding>inflateInternal(inflater, R.layout.community_business_banner_layout, null, false, component);
    }

    public static CommunityBusinessBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityBusinessBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of community_business_banner_layout.
        return (CommunityBusinessBannerBinding)bind(component, view, R.layout.community_business_banner_layout);
    }
}
