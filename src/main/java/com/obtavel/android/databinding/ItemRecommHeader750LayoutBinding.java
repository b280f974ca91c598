/*
 * Exposes the FocusViewPager of item_recomm_header_750_layout. Unlike the other bindings in this
 * document, it declares no layout variable, so it has no getter or setter. bindView wraps an
 * existing root view and inflate creates one; both go through ViewDataBinding, with the default
 * component filled in where none is given.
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
import com.obtavel.android.renew.news.ui.view.FocusViewPager;

public abstract class ItemRecommHeader750LayoutBinding extends ViewDataBinding {

    /**
     * The only view field; assigned once in the constructor.
     */
    @NonNull
    public final FocusViewPager viewPager;

    /**
     * Takes only the pager besides the base arguments, since this binding holds one view.
     */
    protected ItemRecommHeader750LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FocusViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    public static ItemRecommHeader750LayoutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecommHeader750LayoutBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Valid only for a root view inflated from item_recomm_header_750_layout.
        return (ItemRecommHeader750LayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_recomm_header_750_layout);
    }

    @NonNull
    public static ItemRecommHeader750LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecommHeader750LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and passes root and attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecommHeader750LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRecommHeader750LayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recomm_header_750_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemRecommHeader750LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with no attach leaves the header view detached and its layout_ attributes
        // unresolved.
        return (ItemRecommHeader750LayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recomm_header_750_layout, null, false, bindingComponent);
    }
}
