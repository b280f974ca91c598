/*
 * Exposes the icon ImageView and message TextView of toast_image_layout as final fields, with no
 * bindable variables. The static inflate methods create the view tree and its binding from the
 * layout id, and bind attaches a binding to an existing view. The overloads without a component
 * argument forward to the deprecated ones, passing DataBindingUtil's default component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class ToastImageLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView icon;
    @androidx.annotation.NonNull
    public final TextView message;

    /**
     * The concrete subclass resolves both views and passes them in icon, message order.
     */
    protected ToastImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.message = message;
    }

    @androidx.annotation.NonNull
    public static ToastImageLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static ToastImageLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Passing a root with attachToRoot false still lets root's layout params shape the
        // inflated view without adding it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    @Deprecated
    public static ToastImageLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                                  boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (ToastImageLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toast_image_layout, root, attachToRoot, component);
    }


    @androidx.annotation.NonNull
    @Deprecated
    public static ToastImageLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // No parent is given, so the returned root view is detached and the caller must add it
        // wherever it is shown.
        return (ToastImageLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toast_image_layout, null, false, component);
    }

    public static ToastImageLayoutBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ToastImageLayoutBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Cast to this type; the layout id decides which binding class ViewDataBinding builds.
        return (ToastImageLayoutBinding) bind(component, view, R.layout.toast_image_layout);
    }
}
