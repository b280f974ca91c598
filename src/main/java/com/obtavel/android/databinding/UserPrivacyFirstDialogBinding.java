/*
 * Exposes the three views of the user_privacy_first_dialog layout: a confirm button, a title and a
 * message. It has no bindable variable, so dialog code sets text and click handling through these
 * fields. The inflate overloads go through inflateInternal, and the bind overloads go through
 * bind, always with this layout id. When no component is given, they use
 * DataBindingUtil.getDefaultComponent().
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class UserPrivacyFirstDialogBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * The three views are stored in parameter order and can't be reassigned, since the fields are
   * final.
   */
  protected UserPrivacyFirstDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView confirmButton, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public static UserPrivacyFirstDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, which suits a dialog that sets the root view as its
    // own content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserPrivacyFirstDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserPrivacyFirstDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The downcast holds because inflateInternal builds the binding registered for this layout id.
    return (UserPrivacyFirstDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_privacy_first_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserPrivacyFirstDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (UserPrivacyFirstDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_privacy_first_dialog, null, false, component);
  }

  public static UserPrivacyFirstDialogBinding bind(@NonNull View view) {
    // Wraps a view that already exists; it must be the root of user_privacy_first_dialog.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserPrivacyFirstDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserPrivacyFirstDialogBinding)bind(component, view, R.layout.user_privacy_first_dialog);
  }
}
