/*
 * Gives typed access to the login_cust_view layout through the data binding library. The static
 * factories either inflate that layout or attach to a view already inflated from it, and each
 * returns the library's concrete binding cast to this abstract type. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which make the
 * single call into ViewDataBinding.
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

public abstract class LoginCustViewBinding extends ViewDataBinding {

    /**
     * The root view and the count of observable fields go straight to ViewDataBinding; this layout
     * exposes no view fields or variables of its own.
     */
    protected LoginCustViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginCustViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginCustViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns the inflated view detached, so the caller
        // must add it to a view hierarchy itself.
        return (LoginCustViewBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.login_cust_view, null, false, component);
    }

    @NonNull
    public static LoginCustViewBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginCustViewBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LoginCustViewBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.login_cust_view, root, attachToRoot, component);
    }

    public static LoginCustViewBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginCustViewBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the library which binding to build, so the view is expected to be
        // the root of an inflated login_cust_view layout.
        return (LoginCustViewBinding) bind(component, view, R.layout.login_cust_view);
    }
}
