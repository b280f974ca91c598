/*
 * Binds the item_new_ad_layout layout, exposing a FrameLayout and a RelativeLayout. It declares no
 * bindable variable, so there is no model getter or setter. Callers inflate the layout through an
 * inflate overload or wrap an existing view with bindView. The overloads without a component
 * argument forward DataBindingUtil's default component, ending in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with this layout id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class ItemNewAdLayoutBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final FrameLayout frameLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout relativeLayout;

    /**
     * The two views have different types, so each goes to the field of its own type;
     * localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected ItemNewAdLayoutBinding(Object obj, View view, int localFieldCount, FrameLayout frameLayout, RelativeLayout relativeLayout) {
        super(obj, view, localFieldCount);
        this.frameLayout = frameLayout;
        this.relativeLayout = relativeLayout;
    }

    public static ItemNewAdLayoutBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewAdLayoutBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // Casts the bound result to this class, relying on the layout id to select it; obj may be
        // null.
        return (ItemNewAdLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.item_new_ad_layout);
    }

    @androidx.annotation.NonNull
    public static ItemNewAdLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ItemNewAdLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemNewAdLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        return (ItemNewAdLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_new_ad_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemNewAdLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // Inflates with no parent and no attach, returning a detached root whose layout attributes
        // are not applied against a container.
        return (ItemNewAdLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_new_ad_layout, null, false, obj);
    }
}
