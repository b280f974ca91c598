/*
 * Finds the two RoundTextView buttons of the personal_cancel_follow_dialog layout and exposes them
 * as final fields. The class declares no bindable variables, so it has no setters or getters.
 * Callers reach the buttons only through these fields once inflate or bind has returned.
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
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class PersonalCancelFollowDialogBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView followButton;

  @NonNull
  public final RoundTextView cancelButton;

  /**
   * Only the two buttons are stored. With no variables, the fields seen here need nothing from
   * _localFieldCount beyond handing it to the base class.
   */
  protected PersonalCancelFollowDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView followButton, RoundTextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static PersonalCancelFollowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass a parent here when the dialog content should take LayoutParams from it. With
    // attachToRoot false, root is used only for those params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalCancelFollowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalCancelFollowDialogBinding>inflateInternal(inflater, R.layout.personal_cancel_follow_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalCancelFollowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses the default component, so it behaves like the four-argument inflate with a null
    // root and no attach.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalCancelFollowDialogBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view returned has no parent, so the caller must attach it, for example as a dialog's
    // content view.
    return ViewDataBinding.<PersonalCancelFollowDialogBinding>inflateInternal(inflater, R.layout.personal_cancel_follow_dialog, null, false, component);
  }

  public static PersonalCancelFollowDialogBinding bind(@NonNull View view) {
    // This wraps an existing view inflated from this layout. It must be given the layout's root
    // view.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalCancelFollowDialogBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base bind's ViewDataBinding result to this type.
    return (PersonalCancelFollowDialogBinding)bind(component, view, R.layout.personal_cancel_follow_dialog);
  }
}
