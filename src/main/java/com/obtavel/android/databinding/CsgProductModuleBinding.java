/*
 * Binds the csg_product_module layout, exposing its five LinearLayout containers as final fields
 * and carrying one bindable variable, a CSGProductViewModel. A caller gets an instance from
 * inflate or bind, then supplies the view model through the abstract setViewModel; getViewModel
 * reads the protected mViewModel field back. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.vm.CSGProductViewModel;

public abstract class CsgProductModuleBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final LinearLayout fourthLayout;

    @NonNull
    public final LinearLayout fifthLayout;

    @Bindable
    protected CSGProductViewModel mViewModel;

    protected CsgProductModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
                                      LinearLayout fourthLayout, LinearLayout fifthLayout) {
        // Passes the root view and observable field count up first; the five layouts are then
        // stored in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
    }

    /**
     * Abstract, so the concrete binding returned by inflate or bind provides the body; null is a
     * permitted argument.
     */
    public abstract void setViewModel(@Nullable CSGProductViewModel viewModel);

    @Nullable
    public CSGProductViewModel getViewModel() {
        // Returns the stored reference itself, which is null before any view model has been set.
        return mViewModel;
    }

    @NonNull
    public static CsgProductModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CsgProductModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CsgProductModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater.inflate: root gives layout parameters,
        // and true also attaches the tree to it.
        return ViewDataBinding.<CsgProductModuleBinding>inflateInternal(inflater, R.layout.csg_product_module, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CsgProductModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CsgProductModuleBinding>inflateInternal(inflater, R.layout.csg_product_module, null, false, component);
    }

    public static CsgProductModuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgProductModuleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from csg_product_module.
        return (CsgProductModuleBinding) ViewDataBinding.bind(component, view, R.layout.csg_product_module);
    }
}
