/*
 * Binds the normal login layout and exposes a root container, a content container, a submit text
 * and the binding of an included header layout. One bindable LogInNormalViewModel reaches the
 * layout through an abstract setter that a concrete subclass implements, and the getter reads the
 * protected field. Instances come from wrapping an inflated view or from inflating the layout.
 * Both routes reach ViewDataBinding's bind or inflateInternal with this layout's resource id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.login.vm.LogInNormalViewModel;

public abstract class LoginNormalLayoutBinding extends ViewDataBinding {
  // variables
  @androidx.databinding.Bindable
  protected LogInNormalViewModel viewModel;

  @androidx.annotation.NonNull
  public final FrameLayout rootContainer;

  @androidx.annotation.NonNull
  public final FrameLayout contentContainer;

  @androidx.annotation.NonNull
  public final TextView submitText;

  /**
   * A separate binding object for the included header. Views inside it are reached through
   * headerBinding rather than through fields of this class.
   */
  @androidx.annotation.NonNull
  public final LoginCustViewBinding headerBinding;

  // constructor
  protected LoginNormalLayoutBinding(Object component,
      View view, int fieldCount, FrameLayout rootContainer,
      FrameLayout contentContainer, TextView submitText, LoginCustViewBinding headerBinding) {
    // The nested header binding arrives already constructed. It is stored alongside the view
    // references and fixed for this binding's lifetime.
    super(component, view, fieldCount);
    this.rootContainer=rootContainer;
    this.contentContainer=contentContainer;
    this.submitText=submitText;
    this.headerBinding=headerBinding;
  }


  // inflate/bind
  public static LoginNormalLayoutBinding bindView(@androidx.annotation.NonNull View view) {
      return bindViewWithComponent(view,  DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginNormalLayoutBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
      // The cast holds only for a view inflated from the normal login layout, the resource id
      // passed here.
      return (LoginNormalLayoutBinding)bind(component, view, R.layout.login_normal_layout);
  }

  @androidx.annotation.NonNull
  public static LoginNormalLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LoginNormalLayoutBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LoginNormalLayoutBinding inflateWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // root supplies LayoutParams when present, and attachToRoot decides whether the view is added
    // to it.
    return (LoginNormalLayoutBinding)inflateInternal(inflater, R.layout.login_normal_layout, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LoginNormalLayoutBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable
      Object component) {
      // Inflates with no parent and no attaching, so the root element's layout_ attributes wait
      // until a parent adds the view.
      return (LoginNormalLayoutBinding)inflateInternal(inflater, R.layout.login_normal_layout, null, false, component);
  }


  // setters/getters
  public abstract void setViewModel(@androidx.annotation.Nullable LogInNormalViewModel viewModel);

  /**
   * Returns the view model last set, or null before any set or after null was set.
   */
  @androidx.annotation.Nullable
  public LogInNormalViewModel getViewModel() {
    return viewModel;
  }
}
