/*
 * Binds the reset_password_activity layout, exposing three EditText inputs, a clear icon, a submit
 * button, a hint text and a toggle icon as final fields. The factories inflate or bind that layout
 * id and cast the result to this class. A ResetPasswordViewModel is supplied through the abstract
 * setViewModel. A subclass implements it by filling the protected field that getViewModel reads
 * back.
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
import com.obtavel.android.login.vm.ResetPasswordViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class ResetPasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RoundTextView submitButton;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final ImageView toggleIcon;

  /**
   * Null until setViewModel has stored a model, so getViewModel may return null.
   */
  @Bindable
  protected ResetPasswordViewModel viewModel;

  /**
   * Seven views follow the field count in a fixed order. Three of them are EditText, so passing
   * them in the wrong order would compile and bind the wrong inputs to firstInput, secondInput and
   * thirdInput.
   */
  protected ResetPasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstInput, ImageView clearButton, RoundTextView submitButton, EditText secondInput,
      TextView hintText, EditText thirdInput, ImageView toggleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.clearButton = clearButton;
    this.submitButton = submitButton;
    this.secondInput = secondInput;
    this.hintText = hintText;
    this.thirdInput = thirdInput;
    this.toggleIcon = toggleIcon;
  }

  /**
   * Abstract, so how the model interacts with the inputs and buttons is decided by the subclass.
   */
  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ResetPasswordActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated explicit-component form that inflateView calls with
   * DataBindingUtil.getDefaultComponent. It passes a null parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static ResetPasswordActivityBinding inflateViewNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ResetPasswordActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.reset_password_activity, null, false, _bindingComponent);
  }

  @NonNull
  public static ResetPasswordActivityBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the inflated root is added to parent, and the returned binding still
   * wraps the inflated root.
   */
  @Deprecated
  @NonNull
  public static ResetPasswordActivityBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (ResetPasswordActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.reset_password_activity, parent, attachToParent, _bindingComponent);
  }

  public static ResetPasswordActivityBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be a reset_password_activity root. The cast narrows the generic binding to this
   * class.
   */
  @Deprecated
  public static ResetPasswordActivityBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ResetPasswordActivityBinding)bind(_bindingComponent, view, R.layout.reset_password_activity);
  }
}
