/*
 * Gives typed access to the two views of the manu_info_view layout and to the ManuInfo model it
 * shows. An instance comes from a static inflate overload, which inflates the layout, or from
 * bind, which wraps a view already inflated from it. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.manu_info_view. Concrete
 * subclasses implement setManuInfo, and getManuInfo reads the protected field back.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.ManuInfo;

public abstract class ManuInfoViewBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView image;

    @androidx.annotation.NonNull
    public final FrameLayout frame;

    @androidx.databinding.Bindable
    protected ManuInfo manuInfo;

    /**
     * Stores views that were already found in final fields, so each reference is fixed for the
     * life of the binding; the first three arguments go unchanged to ViewDataBinding.
     */
    protected ManuInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView image, FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.frame = frame;
    }

    public abstract void setManuInfo(@androidx.annotation.Nullable ManuInfo manuInfo);

    @androidx.annotation.Nullable
    public ManuInfo getManuInfo() {
        return manuInfo;
    }

    @androidx.annotation.NonNull
    public static ManuInfoViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ManuInfoViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ManuInfoViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Marked @Deprecated, yet the non-deprecated overloads delegate here. With attachToRoot
        // true the new view is added to root; the cast holds because the layout id belongs to this
        // type.
        return (ManuInfoViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.manu_info_view, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ManuInfoViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (ManuInfoViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.manu_info_view, null, false, component);
    }

    public static ManuInfoViewBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ManuInfoViewBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // view is expected to be the root of a manu_info_view hierarchy, so that the result can be
        // cast to this class.
        return (ManuInfoViewBinding)bind(component, view, R.layout.manu_info_view);
    }
}
