/*
 * Exposes two ImageViews and a TextView from personal_drawer_item as iconView, arrowView and
 * labelText. It holds no bindable variable, so callers fill the views directly after a static
 * factory has inflated the layout or bound an existing root through ViewDataBinding.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class PersonalDrawerItemBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView iconView;
    @androidx.annotation.NonNull
    public final ImageView arrowView;
    @androidx.annotation.NonNull
    public final TextView labelText;

    /**
     * The two ImageViews are told apart only by position: the first is stored as iconView and the
     * second as arrowView, so swapping them still compiles.
     */
    protected PersonalDrawerItemBinding(Object obj, View view, int localFieldCount, ImageView imageView, ImageView imageView2, TextView textView) {
        super(obj, view, localFieldCount);
        this.iconView = imageView;
        this.arrowView = imageView2;
        this.labelText = textView;

    }

    public static PersonalDrawerItemBinding bindView(@androidx.annotation.NonNull View view) {
        // Supplies DataBindingUtil's default component and delegates to the deprecated overload.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalDrawerItemBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // The view must be the root of an inflated personal_drawer_item for the cast to hold.
        return (PersonalDrawerItemBinding) ViewDataBinding.bind(obj, view, R.layout.personal_drawer_item);
    }

    @androidx.annotation.NonNull
    public static PersonalDrawerItemBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // The call reaches the (LayoutInflater, Object) overload, which inflates with a null
        // parent and no attachment.
        return inflateLayout(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static PersonalDrawerItemBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateLayout(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PersonalDrawerItemBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        // With attachToParent false, a non-null viewGroup only provides layout parameters and the
        // root stays detached.
        return (PersonalDrawerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_drawer_item, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PersonalDrawerItemBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (PersonalDrawerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_drawer_item, null, false, obj);
    }


}
