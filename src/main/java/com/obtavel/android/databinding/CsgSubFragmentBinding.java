/*
 * Gives typed access to the list view of the csg_sub_fragment layout and holds the CSGSubViewModel
 * that layout expressions read. Every inflate and bind overload ends in ViewDataBinding with the
 * csg_sub_fragment layout id. The shorter forms first supply DataBindingUtil's default component,
 * and the model is set afterwards through an abstract setter.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.vm.CSGSubViewModel;

public abstract class CsgSubFragmentBinding extends ViewDataBinding {
    /**
     * This class sets no adapter or layout manager on the list, so callers must do so before it
     * shows anything.
     */
    @NonNull
    public final RecyclerView listView;

    /**
     * Null until setSubViewModel stores a value; getSubViewModel returns it as is.
     */
    @Bindable
    protected CSGSubViewModel subViewModel;

    /**
     * ViewDataBinding takes the component, root and local field count first; after that, only the
     * list reference is stored.
     */
    protected CsgSubFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

    @Nullable
    public CSGSubViewModel getSubViewModel() {
        return subViewModel;
    }

    public abstract void setSubViewModel(@Nullable CSGSubViewModel subViewModel);

    @NonNull
    public static CsgSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form, with the default component filled in, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CsgSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object _bindingComponent) {
        // With no parent and attachToRoot false, the caller gets a detached root and decides where
        // to place it.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.csg_sub_fragment, null, false, _bindingComponent);
    }

    @NonNull
    public static CsgSubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // Passing a container lets the root layout parameters come from it; attachToRoot then
        // decides whether the tree is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CsgSubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.csg_sub_fragment, root, attachToRoot, _bindingComponent);
    }

    public static CsgSubFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgSubFragmentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Reuses a view already inflated from csg_sub_fragment; the cast assumes the binding for
        // that layout id is this class.
        return (CsgSubFragmentBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.csg_sub_fragment);
    }
}
