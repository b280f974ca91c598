/*
 * Holds the six views of the user_privacy_cancel_dialog layout: confirm and cancel buttons, title
 * and message texts, the dialog layout and a divider. Factories either bind an existing view or
 * inflate the layout. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated ones, which call bind or inflateInternal and cast the result to this type. A
 * concrete subclass supplies the views through the protected constructor.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class UserPrivacyCancelDialogBinding extends ViewDataBinding {

    @NonNull
    public final RoundTextView confirmButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RoundTextView cancelButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final RelativeLayout dialogLayout;

    @NonNull
    public final View divider;

    /**
     * The parameter order differs from the field order: confirmButton, cancelButton, dialogLayout,
     * divider, titleText, messageText, and a subclass must pass the views in this order.
     */
    protected UserPrivacyCancelDialogBinding(Object bindingComponent, View root, int localFieldCount
        , RoundTextView confirmButton, RoundTextView cancelButton, RelativeLayout dialogLayout
        , View divider, TextView titleText, TextView messageText) {
        // The superclass is set up first, then each final view is assigned exactly once.
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.dialogLayout = dialogLayout;
        // The divider is typed as a plain View, so only View methods are available on it.
        this.divider = divider;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * Binds an existing view using the default binding component.
     */
    public static UserPrivacyCancelDialogBinding bindView(@NonNull View view) {
        // Fills in the default component and forwards to the deprecated overload.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view using the given binding component.
     */
    @Deprecated
    public static UserPrivacyCancelDialogBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding produced for the view is not this
        // type.
        return (UserPrivacyCancelDialogBinding)bind(component, view, R.layout.user_privacy_cancel_dialog);
    }

    /**
     * Inflates the layout using the default binding component.
     */
    @NonNull
    public static UserPrivacyCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout for the given parent using the default binding component.
     */
    @NonNull
    public static UserPrivacyCancelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout for the given parent using the given binding component.
     */
    @Deprecated
    @NonNull
    public static UserPrivacyCancelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the dialog view is added to root as well as
        // returned.
        return (UserPrivacyCancelDialogBinding)inflateInternal(inflater, R.layout.user_privacy_cancel_dialog, root, attachToRoot, component);
    }

    /**
     * Inflates the layout using the given binding component.
     */
    @Deprecated
    @NonNull
    public static UserPrivacyCancelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so no parent layout parameters apply to the
        // root view.
        return (UserPrivacyCancelDialogBinding)inflateInternal(inflater, R.layout.user_privacy_cancel_dialog, null, false, component);
    }
}
