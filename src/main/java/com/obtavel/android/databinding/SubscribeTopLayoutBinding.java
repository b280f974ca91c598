/*
 * Binds subscribe_top_layout, which exposes four included layouts as their own binding objects. It
 * declares no bindable variable, so there is no setter. Its static factories inflate the layout or
 * bind a view already inflated from it.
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

public abstract class SubscribeTopLayoutBinding extends ViewDataBinding {

    /**
     * Each field is a nested binding, and its views are reached through it.
     */
    @NonNull
    public final SubscribeFollowLayoutBinding bannerInclude;
    @NonNull
    public final SubscribeJiXuanSheQuLayoutBinding tabInclude;
    @NonNull
    public final SubscribeNofollowLayoutBinding listInclude;
    @NonNull
    public final SubscribeNologinLayoutBinding headInclude;

    /**
     * Field names don't follow the type names, so match by type: bannerInclude is
     * SubscribeFollowLayoutBinding, tabInclude is SubscribeJiXuanSheQuLayoutBinding, listInclude
     * is SubscribeNofollowLayoutBinding and headInclude is SubscribeNologinLayoutBinding.
     */
    protected SubscribeTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SubscribeFollowLayoutBinding bannerInclude, SubscribeJiXuanSheQuLayoutBinding tabInclude, SubscribeNofollowLayoutBinding listInclude, SubscribeNologinLayoutBinding headInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerInclude = bannerInclude;
        this.tabInclude = tabInclude;
        this.listInclude = listInclude;
        this.headInclude = headInclude;
    }

    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static SubscribeTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscribeTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated. Every inflate path ends here or in the next overload with this layout id.
     */
    @NonNull
    @Deprecated
    public static SubscribeTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.subscribe_top_layout, root, attachToRoot, component);
    }

    /**
     * With no parent, the returned root is unattached.
     */
    @NonNull
    @Deprecated
    public static SubscribeTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.subscribe_top_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from subscribe_top_layout.
     */
    public static SubscribeTopLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The base bind result is cast to this type.
     */
    @Deprecated
    public static SubscribeTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (SubscribeTopLayoutBinding)bind(component, view, R.layout.subscribe_top_layout);
    }
}
