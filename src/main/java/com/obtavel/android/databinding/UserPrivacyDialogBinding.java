/*
 * Exposes the views of the user_privacy_dialog layout: two RoundTextView buttons, a title and
 * message TextView, a divider and the enclosing RelativeLayout. Instances come from static
 * factories that inflate the layout or bind a view already built from it. Each factory ends in
 * ViewDataBinding.bind or inflateInternal with the same layout id, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). No @Bindable variables are declared, so
 * callers fill in text and click handling through the fields.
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

public abstract class UserPrivacyDialogBinding extends ViewDataBinding{
    @NonNull
    public final RoundTextView cancelButton;
    @NonNull
    public final RoundTextView confirmButton;
    @NonNull
    public final RelativeLayout dialogLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;

    /**
     * Positional mapping: roundTextView is cancelButton and roundTextView2 is confirmButton, while
     * textView is titleText and textView2 is messageText. Swapping either pair compiles but
     * exchanges the views.
     */
    protected UserPrivacyDialogBinding(Object obj, View view, int i2, RoundTextView roundTextView, RoundTextView roundTextView2, RelativeLayout relativeLayout, View view2, TextView textView, TextView textView2) {
        super(obj, view, i2);
        this.cancelButton = roundTextView;
        this.confirmButton = roundTextView2;
        this.dialogLayout = relativeLayout;
        this.dividerView = view2;
        this.titleText = textView;
        this.messageText = textView2;
    }

    /**
     * Requires the root of an already inflated user_privacy_dialog; nothing is inflated.
     */
    public static UserPrivacyDialogBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserPrivacyDialogBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (UserPrivacyDialogBinding) ViewDataBinding.bind(obj, view, R.layout.user_privacy_dialog);
    }

    @NonNull
    public static UserPrivacyDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserPrivacyDialogBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true the root is attached to viewGroup at once; with false, viewGroup only lends
        // layout params.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserPrivacyDialogBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (UserPrivacyDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.user_privacy_dialog, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static UserPrivacyDialogBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Returns a detached root with no parent, which suits passing the view on to a dialog as
        // its content.
        return (UserPrivacyDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.user_privacy_dialog, null, false, obj);
    }
}
