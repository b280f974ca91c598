/*
 * Binds the float_base_title layout and exposes its image and title views as final fields, so
 * callers reach them without a view lookup. Each bind and inflate overload ends in one of two
 * ViewDataBinding calls: bind, for a view tree that already exists, or inflateInternal, which
 * builds a new tree from R.layout.float_base_title. The shorter overloads only add the default
 * binding component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * 标题栏
 */
public abstract class FloatBaseTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    /**
     * The int is ViewDataBinding's local field count and is passed on unchanged. Both view
     * references are set here once and never reassigned.
     */
    protected FloatBaseTitleBinding(Object obj, View view, int i, ImageView imageView, TextView titleView) {
        super(obj, view, i);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public static FloatBaseTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FloatBaseTitleBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must already hold this layout's views. The binding that ViewDataBinding.bind
        // returns is cast to this class.
        return (FloatBaseTitleBinding) ViewDataBinding.bind(obj, view, R.layout.float_base_title);
    }

    @NonNull
    public static FloatBaseTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FloatBaseTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FloatBaseTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (FloatBaseTitleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.float_base_title, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static FloatBaseTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // There is no parent here, so the root's layout parameters are not resolved against any
        // container. The caller must attach the returned root itself.
        return (FloatBaseTitleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.float_base_title, null, false, obj);
    }
}
