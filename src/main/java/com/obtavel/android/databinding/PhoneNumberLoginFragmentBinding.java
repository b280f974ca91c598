/*
 * Binds the phone_number_login_fragment layout to a PhoneNumberLogInViewModel and exposes its ten
 * child views as final fields. Callers inflate or bind the layout through the static overloads,
 * which all end in ViewDataBinding with R.layout.phone_number_login_fragment. They then hand the
 * model to setViewModel, which a concrete subclass implements; getViewModel returns what that
 * subclass stored.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.login.vm.PhoneNumberLogInViewModel;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class PhoneNumberLoginFragmentBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final ImageView closeImage;

    @androidx.annotation.NonNull
    public final ImageView clearImage;

    @androidx.annotation.NonNull
    public final RoundRelativeLayout phoneLayout;

    @androidx.annotation.NonNull
    public final TextView hintText;

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final TextView sendCodeText;

    /**
     * The only editable view in this binding; the entered number is read from this field.
     */
    @androidx.annotation.NonNull
    public final EditText phoneInput;

    @androidx.annotation.NonNull
    public final RoundRelativeLayout submitLayout;

    @androidx.annotation.NonNull
    public final RoundTextView loginButton;

    /**
     * Model read by getViewModel; it stays at Java's default null until a subclass assigns it.
     */
    @androidx.databinding.Bindable
    protected PhoneNumberLogInViewModel viewModel;

    /**
     * Views are matched by position. titleText, hintText and sendCodeText are all TextViews, and
     * phoneLayout and submitLayout are both RoundRelativeLayouts, so a misordered call still
     * compiles.
     */
    protected PhoneNumberLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              TextView titleText, ImageView closeImage, ImageView clearImage,
                                              RoundRelativeLayout phoneLayout, TextView hintText, View divider,
                                              TextView sendCodeText, EditText phoneInput, RoundRelativeLayout submitLayout,
                                              RoundTextView loginButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.clearImage = clearImage;
        this.phoneLayout = phoneLayout;
        this.hintText = hintText;
        this.divider = divider;
        this.sendCodeText = sendCodeText;
        this.phoneInput = phoneInput;
        this.submitLayout = submitLayout;
        this.loginButton = loginButton;
    }

    /**
     * Abstract; a null model is allowed by the annotation, and what the views show in that case
     * depends on the implementing subclass.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable PhoneNumberLogInViewModel viewModel);

    @androidx.annotation.Nullable
    public PhoneNumberLogInViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.NonNull
    public static PhoneNumberLoginFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static PhoneNumberLoginFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; whether the view is attached to root follows attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static PhoneNumberLoginFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Marked @Deprecated, yet the non-deprecated overloads delegate here with the default
        // component.
        return (PhoneNumberLoginFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.phone_number_login_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static PhoneNumberLoginFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, leaving the caller to place the
        // returned root.
        return (PhoneNumberLoginFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.phone_number_login_fragment, null, false, component);
    }

    public static PhoneNumberLoginFragmentBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneNumberLoginFragmentBinding bind(@androidx.annotation.NonNull View view,
                                                       @androidx.annotation.Nullable Object component) {
        // The cast fits only when view is the root of a phone_number_login_fragment hierarchy.
        return (PhoneNumberLoginFragmentBinding)bind(component, view, R.layout.phone_number_login_fragment);
    }
}
