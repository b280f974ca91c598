/*
 * Binds the phone_bind_login_fragment layout, which holds a phone number EditText, close and clear
 * icons, a send-code text, a submit button inside a rounded container, title and tip text, and a
 * divider. One bindable variable, viewModel, typed as LogInBindPhoneViewModel, is declared. It is
 * written through the abstract setViewModel that the library's subclass implements, and read
 * through getViewModel. The binding is obtained from an inflate or bind method first; the view
 * model is attached afterwards.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.login.vm.LogInBindPhoneViewModel;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class PhoneBindLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final RoundRelativeLayout codeLayout;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final RoundRelativeLayout submitLayout;

  @NonNull
  public final RoundTextView submitButton;

  @NonNull
  public final TextView tipText;

  @Bindable
  protected LogInBindPhoneViewModel viewModel;

  /**
   * Fields are filled by position. closeIcon and clearIcon, codeLayout and submitLayout, and the
   * three TextViews each share a type, so swapped arguments would compile but bind the wrong view.
   */
  protected PhoneBindLoginFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ImageView closeIcon, ImageView clearIcon,
      RoundRelativeLayout codeLayout, TextView sendCodeText, View divider, EditText phoneInput,
      RoundRelativeLayout submitLayout, RoundTextView submitButton, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.clearIcon = clearIcon;
    this.codeLayout = codeLayout;
    this.sendCodeText = sendCodeText;
    this.divider = divider;
    this.phoneInput = phoneInput;
    this.submitLayout = submitLayout;
    this.submitButton = submitButton;
    this.tipText = tipText;
  }

  /**
   * Abstract so that the library's subclass provides the body. The annotation allows null.
   */
  public abstract void setViewModel(@Nullable LogInBindPhoneViewModel viewModel);

  @Nullable
  public LogInBindPhoneViewModel getViewModel() {
    // Returns the field directly. It gives null if no view model has been assigned yet.
    return viewModel;
  }

  @NonNull
  public static PhoneBindLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneBindLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the returned root is detached and its layout_ attributes are
    // not resolved until it is added somewhere.
    return ViewDataBinding.<PhoneBindLoginFragmentBinding>inflateInternal(inflater, R.layout.phone_bind_login_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static PhoneBindLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The usual entry point when a container is known. It supplies the default component and
    // shares the four-argument inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneBindLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PhoneBindLoginFragmentBinding>inflateInternal(inflater, R.layout.phone_bind_login_fragment, root, attachToRoot, bindingComponent);
  }

  public static PhoneBindLoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneBindLoginFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of a phone_bind_login_fragment hierarchy, because the library builds
    // the binding from this layout id before the cast.
    return (PhoneBindLoginFragmentBinding)bind(bindingComponent, view, R.layout.phone_bind_login_fragment);
  }
}
