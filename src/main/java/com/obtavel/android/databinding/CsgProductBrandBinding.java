/*
 * Gives typed access to a RecyclerView and an ImageView in the csg_product_brand_layout layout. It
 * also provides static factories that inflate that layout or bind an existing view of it. No
 * variables are declared, so this class puts no data into these views; any adapter or image is set
 * through the public fields after creation.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

public abstract class CsgProductBrandBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView brandImage;
    /**
     * Each view is stored once in a final field, so the references stay fixed for the life of the
     * binding.
     */
    protected CsgProductBrandBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, ImageView brandImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.brandImage = brandImage;
    }
    @NonNull
    public static CsgProductBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing attachToParent false still lets the parent resolve the root's layout params, while
     * adding the view is left to the caller.
     */
    @NonNull
    public static CsgProductBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static CsgProductBrandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CsgProductBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast is to this abstract type; the object actually created is the concrete binding
        // that the data binding library registered for csg_product_brand_layout.
        return (CsgProductBrandBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csg_product_brand_layout, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CsgProductBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CsgProductBrandBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csg_product_brand_layout, null, false, bindingComponent);
    }

    @Deprecated
    public static CsgProductBrandBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CsgProductBrandBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.csg_product_brand_layout);
    }
}
