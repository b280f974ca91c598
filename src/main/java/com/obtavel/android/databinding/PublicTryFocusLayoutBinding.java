/*
 * Holds the banner view of public_try_focus_layout. The binding is created either by inflating
 * that layout or by attaching to a view already inflated from it. Each overload without a
 * component argument fills in the default component from DataBindingUtil and delegates. Every path
 * ends in ViewDataBinding.bind or inflateInternal with the same layout id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.publictry.banner.RecyclerViewBanner;

public abstract class PublicTryFocusLayoutBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final RecyclerViewBanner banner;

    protected PublicTryFocusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          RecyclerViewBanner banner) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once from the view the concrete binding mapped for the banner.
        this.banner = banner;
    }

    //bind
    public static PublicTryFocusLayoutBinding bind(@androidx.annotation.NonNull View view) {
        // The default component may be null when none was set through DataBindingUtil.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PublicTryFocusLayoutBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from public_try_focus_layout, since the binding
        // class is looked up by that layout id.
        return (PublicTryFocusLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.public_try_focus_layout);
    }
    //inflate
    @androidx.annotation.NonNull
    public static PublicTryFocusLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and no attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    //inflate
    @androidx.annotation.NonNull
    public static PublicTryFocusLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach choice and adds the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PublicTryFocusLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (PublicTryFocusLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.public_try_focus_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PublicTryFocusLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // With no parent, the inflated root gets no layout params from a parent and stays
        // detached; the caller must add it to a hierarchy.
        return (PublicTryFocusLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.public_try_focus_layout, null, false, bindingComponent);
    }
}
