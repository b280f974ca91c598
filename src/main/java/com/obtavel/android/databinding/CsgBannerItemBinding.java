/*
 * Wraps the csg_banner_item layout, exposing its single RoundAngleImageView as a field. Instances
 * are made either by inflating that layout or by binding a view already inflated from it.
 * Overloads without a component argument delegate using DataBindingUtil's default component.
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
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class CsgBannerItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundAngleImageView image;

    /**
     * Keeps the image view passed in; the local field count is forwarded unchanged.
     */
    protected CsgBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundAngleImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    @NonNull
    public static CsgBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CsgBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the item is added to root or only measured against its
        // layout parameters.
        return ViewDataBinding.<CsgBannerItemBinding>inflateInternal(inflater, R.layout.csg_banner_item, root, attachToRoot, component);
    }

    @NonNull
    public static CsgBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CsgBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent given, the item view is created without layout parameters from a
        // container.
        return ViewDataBinding.<CsgBannerItemBinding>inflateInternal(inflater, R.layout.csg_banner_item, null, false, component);
    }

    public static CsgBannerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view must be the root of a csg_banner_item layout.
        return (CsgBannerItemBinding)bind(component, view, R.layout.csg_banner_item);
    }
}
