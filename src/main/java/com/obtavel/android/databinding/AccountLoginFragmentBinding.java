/*
 * Typed view holder for the account_login_fragment layout, built on AndroidX data binding. The
 * static inflateView and bindView entry points create or wrap the layout, and the constructor
 * stores its nine views in final fields. setViewModel is abstract, so the concrete binding class
 * supplies it. getViewModel returns the protected @Bindable field, which is null until it is
 * assigned.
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
import com.obtavel.android.login.vm.AccountLogInViewModel;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class AccountLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final RoundRelativeLayout registerContainer;

  @NonNull
  public final RoundRelativeLayout loginContainer;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextView loginButtonText;

  @NonNull
  public final RoundTextView submitButton;

  @NonNull
  public final ImageView clearIcon;

  @Bindable
  protected AccountLogInViewModel viewModel;

  /**
   * The parameter order differs from the field order, with accountInput first here, so callers
   * must pass views in this signature's order. Swapping two arguments of the same type, such as
   * the ImageViews or the RoundRelativeLayouts, would compile but wire the wrong views.
   */
  protected AccountLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountInput, ImageView backIcon, ImageView eyeIcon, TextView forgotPasswordText,
      RoundRelativeLayout registerContainer, RoundRelativeLayout loginContainer,
      TextView loginButtonText, RoundTextView submitButton, ImageView clearIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.accountInput = accountInput;
    this.registerContainer = registerContainer;
    this.loginContainer = loginContainer;
    this.eyeIcon = eyeIcon;
    this.forgotPasswordText = forgotPasswordText;
    this.loginButtonText = loginButtonText;
    this.submitButton = submitButton;
    this.clearIcon = clearIcon;
  }

  public abstract void setViewModel(@Nullable AccountLogInViewModel viewModel);

  @Nullable
  public AccountLogInViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static AccountLoginFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component. The overload reached here passes a null parent
    // and attachToRoot false, so the root comes back unattached.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountLoginFragmentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountLoginFragmentBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root. With a null root, LayoutInflater
    // does not apply the layout params from the XML root element.
    return (AccountLoginFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.account_login_fragment, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AccountLoginFragmentBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (AccountLoginFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.account_login_fragment, null, false, bindingComponent);
  }

  public static AccountLoginFragmentBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountLoginFragmentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells bind which concrete binding to build for a view already inflated from
    // account_login_fragment.
    return (AccountLoginFragmentBinding)bind(bindingComponent, view, R.layout.account_login_fragment);
  }
}
