/*
 * Binding for the favorite document fragment layout. It has no view fields and no bindable
 * variables, so its only job is to inflate or attach that layout and return a typed handle whose
 * root view the caller places on screen. Every overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.fragment_favorite_document_layout.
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

/**
 * 收藏页面
 */
public abstract class FragmentFavoriteDocumentLayoutBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding, where the int is the local field count.
     */
    protected FragmentFavoriteDocumentLayoutBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static FragmentFavoriteDocumentLayoutBinding bind(@NonNull View view) {
        // Uses the default binding component, which is null unless one was set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFavoriteDocumentLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        return (FragmentFavoriteDocumentLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_favorite_document_layout);
    }

    @NonNull
    public static FragmentFavoriteDocumentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFavoriteDocumentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Delegates to the four-argument form with the default component. With attachToParent
        // true, the new root is added to viewGroup immediately.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFavoriteDocumentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (FragmentFavoriteDocumentLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_favorite_document_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentFavoriteDocumentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with a null parent and attachToParent false, so the caller must attach the
        // returned root view itself.
        return (FragmentFavoriteDocumentLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_favorite_document_layout, null, false, obj);
    }
}
