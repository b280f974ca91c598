/*
 * Exposes the views of the user_creator_account_dialog layout: eleven text fields for account
 * details and one RoundTextView button. It also offers static factories that bind an existing view
 * or inflate that layout. Each factory ends in ViewDataBinding.bind or inflateInternal with that
 * layout resource, uses the default component unless one is given, and casts the result to this
 * type. A concrete subclass passes the views to the protected constructor, which stores them in
 * final public fields.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class UserCreatorAccountDialogBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView userNameText;

    @androidx.annotation.NonNull
    public final TextView userIdText;

    @androidx.annotation.NonNull
    public final RoundTextView copyButton;

    @androidx.annotation.NonNull
    public final TextView accountNameText;

    @androidx.annotation.NonNull
    public final TextView levelText;

    @androidx.annotation.NonNull
    public final TextView fansCountText;

    @androidx.annotation.NonNull
    public final TextView followCountText;

    @androidx.annotation.NonNull
    public final TextView currentLikeText;

    @androidx.annotation.NonNull
    public final TextView scoreText;

    @androidx.annotation.NonNull
    public final TextView brandNameText;

    @androidx.annotation.NonNull
    public final TextView reviewStatusText;

    @androidx.annotation.NonNull
    public final TextView majorInfoText;

    /**
     * Eleven of the twelve parameters are TextViews, split around the copyButton parameter. Any
     * two of them can be swapped without a compile error, which would show one account value in
     * another's field.
     */
    protected UserCreatorAccountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView userNameText, TextView userIdText, RoundTextView copyButton,
            TextView accountNameText, TextView levelText, TextView fansCountText,
            TextView followCountText, TextView currentLikeText, TextView scoreText,
            TextView brandNameText, TextView reviewStatusText, TextView majorInfoText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final, so every view reference is set once here and cannot change
        // afterward.
        this.userNameText = userNameText;
        this.userIdText = userIdText;
        this.copyButton = copyButton;
        this.accountNameText = accountNameText;
        this.levelText = levelText;
        this.fansCountText = fansCountText;
        this.followCountText = followCountText;
        this.currentLikeText = currentLikeText;
        this.scoreText = scoreText;
        this.brandNameText = brandNameText;
        this.reviewStatusText = reviewStatusText;
        this.majorInfoText = majorInfoText;
    }

    public static UserCreatorAccountDialogBinding bindUserCreatorAccountDialog(
            @androidx.annotation.NonNull View view) {
        // Uses the default component. The view is expected to be the root of
        // user_creator_account_dialog.
        return bindUserCreatorAccountDialogWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserCreatorAccountDialogBinding bindUserCreatorAccountDialogWith(
            @androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // A run-time checked cast; a binding of another class throws ClassCastException.
        return (UserCreatorAccountDialogBinding) bind(component, view, R.layout.user_creator_account_dialog);
    }

    @androidx.annotation.NonNull
    public static UserCreatorAccountDialogBinding inflateUserCreatorAccountDialogDefault(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the no-parent variant and the default component.
        return inflateUserCreatorAccountDialogNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static UserCreatorAccountDialogBinding inflateUserCreatorAccountDialog(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged and adds the default component.
        return inflateUserCreatorAccountDialogWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static UserCreatorAccountDialogBinding inflateUserCreatorAccountDialogWith(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // A non-null root supplies layout parameters; with attachToRoot true, the inflated view is
        // also added to it.
        return (UserCreatorAccountDialogBinding) inflateInternal(inflater, R.layout.user_creator_account_dialog,
                root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static UserCreatorAccountDialogBinding inflateUserCreatorAccountDialogNoParent(
            @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With a null parent and no attaching, the root of the layout has no parent layout
        // parameters until it is shown in a container.
        return (UserCreatorAccountDialogBinding) inflateInternal(inflater, R.layout.user_creator_account_dialog,
                null, false, component);
    }
}
