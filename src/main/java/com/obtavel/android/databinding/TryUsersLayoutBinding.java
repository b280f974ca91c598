/*
 * Exposes the MyGridView of try_users_layout, with static factories that inflate that layout or
 * bind a view already inflated from it; no bindable variable is declared.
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
import com.obtavel.android.widget.MyGridView;

public abstract class TryUsersLayoutBinding extends ViewDataBinding {

    /**
     * The only view reference kept; other views in the layout have no field here.
     */
    @NonNull
    public final MyGridView userGrid;

    /**
     * The base class receives the root view and the observable field count.
     */
    protected TryUsersLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MyGridView userGrid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userGrid = userGrid;
    }

    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static TryUsersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TryUsersLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated. The component and layout id go straight to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static TryUsersLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.try_users_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TryUsersLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.try_users_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from try_users_layout, and casts the result.
     */
    public static TryUsersLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TryUsersLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (TryUsersLayoutBinding)bind(component, view, R.layout.try_users_layout);
    }
}
