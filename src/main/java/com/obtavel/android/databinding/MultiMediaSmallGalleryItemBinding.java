/*
 * Exposes the two ImageViews of the multi_media_small_gallery_item layout as typed final fields.
 * It holds no bindable model, so callers set the images directly on those fields. Instances come
 * from the inflate overloads, which lead to ViewDataBinding.inflateInternal, or from bind, which
 * wraps a view already inflated from the layout. The shorter overloads only add DataBindingUtil's
 * default component before delegating.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class MultiMediaSmallGalleryItemBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView firstImage;

    @androidx.annotation.NonNull
    public final ImageView secondImage;

    /**
     * Only stores the references handed in and does no view lookup of its own; firstImage and
     * secondImage share a type, so swapping them at the call site would still compile.
     */
    protected MultiMediaSmallGalleryItemBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, ImageView firstImage, ImageView secondImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @androidx.annotation.NonNull
    public static MultiMediaSmallGalleryItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Leads to the two-argument overload with the default component, so the result has no
        // parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static MultiMediaSmallGalleryItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MultiMediaSmallGalleryItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (MultiMediaSmallGalleryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.multi_media_small_gallery_item, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MultiMediaSmallGalleryItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root view is detached and
        // the caller must add it to a hierarchy.
        return (MultiMediaSmallGalleryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.multi_media_small_gallery_item, null, false, component);
    }

    public static MultiMediaSmallGalleryItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MultiMediaSmallGalleryItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast fits only when view was inflated from multi_media_small_gallery_item.
        return (MultiMediaSmallGalleryItemBinding)bind(component, view, R.layout.multi_media_small_gallery_item);
    }
}
