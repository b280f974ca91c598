/*
 * Abstract binding for toast_text_layout that only exposes its single TextView. It declares no
 * bindable variable, so any text must be set on toastText directly. The bind and inflate variants
 * all delegate to ViewDataBinding with this layout, filling in DataBindingUtil's default component
 * when none is given.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class ToastTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView toastText;

    /**
     * localFieldCount is passed through to ViewDataBinding as the number of observable slots.
     */
    protected ToastTextBinding(Object obj, View view, int localFieldCount, TextView textView) {
        super(obj, view, localFieldCount);
        this.toastText = textView;
    }

    /**
     * Binds a view already inflated from toast_text_layout, using the default component.
     */
    public static ToastTextBinding bind(@NonNull View view) {
        return bindWithObject(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToastTextBinding bindWithObject(@NonNull View view, @Nullable Object obj) {
        return (ToastTextBinding) ViewDataBinding.bind(obj, view, R.layout.toast_text_layout);
    }

    @NonNull
    public static ToastTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithObject(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToastTextBinding inflateWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithGroupAndObject(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToastTextBinding inflateWithGroupAndObject(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ToastTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.toast_text_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static ToastTextBinding inflateWithObject(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The root is created without a parent, so it is neither attached nor given parent layout
        // parameters.
        return (ToastTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.toast_text_layout, null, false, obj);
    }
}
