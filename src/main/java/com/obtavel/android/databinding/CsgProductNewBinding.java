/*
 * Exposes the three views of the csg_product_new layout: a header LinearLayout, a RecyclerView and
 * a footer LinearLayout. The layout declares no variables, so the class only stores the views. Its
 * static factories inflate the layout or attach to an existing root, passing the default component
 * when none is given.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

public abstract class CsgProductNewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * The two LinearLayout parameters share a type, so swapping headerLayout and footerLayout
     * would still compile; callers must keep this order.
     */
    protected CsgProductNewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, RecyclerView recyclerView, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static CsgProductNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and keeps the root and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CsgProductNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated layout to root; false only uses root for layout
        // parameters.
        return ViewDataBinding.<CsgProductNewBinding>inflateInternal(inflater, R.layout.csg_product_new, root, attachToRoot, component);
    }

    @NonNull
    public static CsgProductNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CsgProductNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the created view has no container layout parameters.
        return ViewDataBinding.<CsgProductNewBinding>inflateInternal(inflater, R.layout.csg_product_new, null, false, component);
    }

    public static CsgProductNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgProductNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to be the root of csg_product_new.
        return (CsgProductNewBinding)bind(component, view, R.layout.csg_product_new);
    }
}
