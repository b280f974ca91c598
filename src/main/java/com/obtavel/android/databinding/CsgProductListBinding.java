/*
 * Wraps the csg_product_list layout, which exposes one RecyclerView and no bindable variables.
 * bindView and inflateView calls that take no component pass DataBindingUtil's default component
 * to the deprecated overloads. Those call ViewDataBinding.bind or inflateInternal with
 * R.layout.csg_product_list.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

public abstract class CsgProductListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The RecyclerView is held as a final reference; setting it up (adapter, layout manager) is
     * left to the code that uses the binding.
     */
    protected CsgProductListBinding(Object bindingComponent, View root, int localFieldCount,
                                    RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static CsgProductListBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgProductListBinding bindView(@NonNull View view, @Nullable Object component) {
        return bind(component, view, R.layout.csg_product_list);
    }

    @NonNull
    public static CsgProductListBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CsgProductListBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent supplies layout parameters, and attachToRoot set to true also adds the
        // inflated view to it.
        return inflateView(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CsgProductListBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        return (CsgProductListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csg_product_list, parent, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CsgProductListBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as passing a null parent and false to the four-argument form; the one-argument
        // inflateView reaches this overload with the default component.
        return (CsgProductListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csg_product_list, (ViewGroup) null, false, component);
    }
}
