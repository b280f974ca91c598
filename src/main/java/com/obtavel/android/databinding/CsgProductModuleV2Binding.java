/*
 * Typed handle for the csg_product_module_v2 layout: five LinearLayouts, one ImageView and a
 * CSGProductChannelViewModel variable. The view references are fixed once in the constructor,
 * while the view model can change through setViewModel. That setter is abstract, so the concrete
 * subclass resolved from the layout id supplies its body. getViewModel only reads the field back.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.vm.CSGProductChannelViewModel;

public abstract class CsgProductModuleV2Binding extends ViewDataBinding {
    @Bindable
    protected CSGProductChannelViewModel viewModel;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout fourthLayout;
    @NonNull
    public final LinearLayout fifthLayout;

    /**
     * The six view arguments are assigned in the order given. Five share the LinearLayout type, so
     * swapping, say, firstLayout and secondLayout still compiles but wires the wrong views.
     */
    protected CsgProductModuleV2Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, ImageView imageView, LinearLayout fourthLayout, LinearLayout fifthLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.imageView = imageView;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
    }

    public static CsgProductModuleV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgProductModuleV2Binding bind(@NonNull View view, @Nullable Object component) {
        // Only valid for the root of this layout, since the concrete binding is looked up from
        // R.layout.csg_product_module_v2.
        return (CsgProductModuleV2Binding)ViewDataBinding.bind(component, view, R.layout.csg_product_module_v2);
    }

    @NonNull
    public static CsgProductModuleV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CsgProductModuleV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the root only supplies layout parameters.
        // With true, the inflated view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CsgProductModuleV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CsgProductModuleV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.csg_product_module_v2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CsgProductModuleV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CsgProductModuleV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.csg_product_module_v2, null, false, component);
    }

    /**
     * Returns null before any model is set and after setViewModel(null).
     */
    @Nullable
    public CSGProductChannelViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Accepts null, which leaves expressions in the layout that read the view model with no model
     * to read from.
     */
    public abstract void setViewModel(@Nullable CSGProductChannelViewModel viewModel);
}
