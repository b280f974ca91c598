/*
 * Binds the phone_number_default layout, exposing its submit button and a settable
 * PhoneNumberDefaultViewModel. The component-less inflate and bind overloads pick up
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated versions, which call
 * ViewDataBinding with R.layout.phone_number_default. After construction the button reference is
 * fixed, and the view model is the only mutable state.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.login.vm.PhoneNumberDefaultViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class PhoneNumberDefaultBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView buttonSubmit;

  /**
   * Null until setViewModel is called, and getViewModel returns whatever was last stored, so
   * callers must handle null.
   */
  @Bindable
  protected PhoneNumberDefaultViewModel viewModel;

  protected PhoneNumberDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView buttonSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    // buttonSubmit is the only view kept as a field. Anything else in the layout is reachable only
    // through getRoot().
    this.buttonSubmit = buttonSubmit;
  }

  /**
   * Left abstract so a concrete subclass defines how the model is stored and applied.
   */
  public abstract void setViewModel(@Nullable PhoneNumberDefaultViewModel viewModel);

  @Nullable
  public PhoneNumberDefaultViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PhoneNumberDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PhoneNumberDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no parent and no attach, which the caller must place into a
    // window or container.
    return ViewDataBinding.<PhoneNumberDefaultBinding>inflateInternal(inflater, R.layout.phone_number_default, null, false, component);
  }

  @NonNull
  public static PhoneNumberDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PhoneNumberDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoneNumberDefaultBinding>inflateInternal(inflater, R.layout.phone_number_default, root, attachToRoot, component);
  }

  public static PhoneNumberDefaultBinding bind(@NonNull View view) {
    // The default component is read at call time. A later DataBindingUtil.setDefaultComponent
    // change affects only bindings created after it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PhoneNumberDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhoneNumberDefaultBinding)bind(component, view, R.layout.phone_number_default);
  }
}
