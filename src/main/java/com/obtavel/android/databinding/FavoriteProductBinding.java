/*
 * Gives typed access to the views of the fragment_favorite_product_layout layout: a FrameLayout, a
 * LinearLayout and a TextView. It also holds one bindable MyFavoriteProductViewModel variable. The
 * view model is set through the abstract setViewModel, which the concrete binding implements, and
 * read back with getViewModel. The static factories inflate or bind the layout and return that
 * concrete binding cast to this type.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.favorites.MyFavoriteProductViewModel;

public abstract class FavoriteProductBinding extends ViewDataBinding {

    @Bindable
    protected MyFavoriteProductViewModel viewModel;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final TextView emptyText;

    /**
     * The three views arrive from the subclass and are held in final fields, so they stay fixed
     * after construction.
     */
    protected FavoriteProductBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, LinearLayout listContainer, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.listContainer = listContainer;
        this.emptyText = emptyText;
    }
    @Nullable
    public MyFavoriteProductViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implemented by the concrete binding. getViewModel returns a new value only after that
     * implementation writes it to viewModel.
     */
    public abstract void setViewModel(@Nullable MyFavoriteProductViewModel viewModel);

    @NonNull
    public static FavoriteProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The short overloads pass the default binding component on to the deprecated methods, which
     * name the layout resource.
     */
    @NonNull
    public static FavoriteProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static FavoriteProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FavoriteProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Every creation path ends in one of these three methods, so a change of layout resource
        // must be made in all three.
        return (FavoriteProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite_product_layout, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FavoriteProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FavoriteProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite_product_layout, null, false, bindingComponent);
    }

    @Deprecated
    public static FavoriteProductBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FavoriteProductBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_favorite_product_layout);
    }
}
