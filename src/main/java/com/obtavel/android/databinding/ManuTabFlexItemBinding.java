/*
 * Binding for the manu_tab_flex_item layout that holds no child view fields and no variables, so
 * its only job is to create or attach a ViewDataBinding for that layout's root. The short bind and
 * inflate overloads fill in DataBindingUtil.getDefaultComponent() and forward to the overloads
 * that take a component. Those call ViewDataBinding.bind or inflateInternal with the fixed layout
 * id.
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

public abstract class ManuTabFlexItemBinding extends ViewDataBinding {
    /**
     * Only forwards the component, root view and local field count to ViewDataBinding, as there
     * are no view fields to store.
     */
    protected ManuTabFlexItemBinding(Object obj, View view, int i2) {
        super(obj, view, i2);
    }

    public static ManuTabFlexItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ManuTabFlexItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ManuTabFlexItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ManuTabFlexItemBinding) ViewDataBinding.bind(obj, view, R.layout.manu_tab_flex_item);
    }

    @NonNull
    public static ManuTabFlexItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ManuTabFlexItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ManuTabFlexItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.manu_tab_flex_item, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static ManuTabFlexItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When the flag is true the inflated root is added to the given parent; when it is false
        // the parent, if any, only shapes the root's layout parameters.
        return (ManuTabFlexItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.manu_tab_flex_item, viewGroup, z, obj);
    }
}
