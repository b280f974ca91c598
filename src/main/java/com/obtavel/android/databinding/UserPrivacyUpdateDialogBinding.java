/*
 * Exposes the six views of user_privacy_update_dialog: two RoundTextView buttons, a RelativeLayout
 * container, a divider View and two TextViews. The binding is created by inflating that layout or
 * by binding a view already inflated from it. Overloads that take no component fill in
 * DataBindingUtil's default and delegate, so every path reaches ViewDataBinding.bind or
 * inflateInternal with this layout id. Only view references are held; there are no bindable
 * variables.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class UserPrivacyUpdateDialogBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final RoundTextView positiveButton;

    @androidx.annotation.NonNull
    public final RoundTextView negativeButton;

    @androidx.annotation.NonNull
    public final RelativeLayout container;

    /**
     * Typed as a plain View, so only base View methods are available on it without a cast.
     */
    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView messageText;

    protected UserPrivacyUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             RoundTextView positiveButton,
                                             RoundTextView negativeButton,
                                             RelativeLayout container,
                                             View divider,
                                             TextView titleText,
                                             TextView messageText) {
        // Passes the observed field count to ViewDataBinding before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        // Each reference is final and set once here, in the same order as the constructor
        // parameters.
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.container = container;
        this.divider = divider;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    //bind
    public static UserPrivacyUpdateDialogBinding bind(@androidx.annotation.NonNull View view) {
        // Uses the default component, which may be null if none was set through DataBindingUtil.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserPrivacyUpdateDialogBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from user_privacy_update_dialog, since the
        // binding class is chosen by that layout id.
        return (UserPrivacyUpdateDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.user_privacy_update_dialog);
    }
    //inflate
    @androidx.annotation.NonNull
    public static UserPrivacyUpdateDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and no attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    //inflate
    @androidx.annotation.NonNull
    public static UserPrivacyUpdateDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach choice and adds the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static UserPrivacyUpdateDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root.
        return (UserPrivacyUpdateDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_privacy_update_dialog, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static UserPrivacyUpdateDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // A null root means no parent layout params are applied, so the caller places the view,
        // for instance as a dialog's content.
        return (UserPrivacyUpdateDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_privacy_update_dialog, null, false, bindingComponent);
    }
}
