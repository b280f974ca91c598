/*
 * Binds the personal_drawer_view layout, exposing an avatar image and a name text as final fields.
 * The factories inflate or bind that layout and cast the result to this class. A
 * PersonalDrawerViewModel enters through the abstract setViewModel, which a subclass implements by
 * filling the protected field that getViewModel returns.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.vm.PersonalDrawerViewModel;

public abstract class PersonalDrawerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  /**
   * Null until setViewModel has stored a model, so getViewModel may return null.
   */
  @Bindable
  protected PersonalDrawerViewModel viewModel;

  /**
   * ViewDataBinding sizes its observed field table from the local field count. Avatar and name
   * views are fixed for the life of the binding.
   */
  protected PersonalDrawerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  /**
   * Abstract, so how the model reaches the avatar and name views is decided by the subclass.
   */
  public abstract void setViewModel(@Nullable PersonalDrawerViewModel viewModel);

  @Nullable
  public PersonalDrawerViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PersonalDrawerViewBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that inflateView calls with the default component. It passes no parent
   * and false for attach.
   */
  @Deprecated
  @NonNull
  public static PersonalDrawerViewBinding inflateViewNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (PersonalDrawerViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_drawer_view, null, false, _bindingComponent);
  }

  @NonNull
  public static PersonalDrawerViewBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent is allowed and gives the root no container layout params.
   */
  @Deprecated
  @NonNull
  public static PersonalDrawerViewBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return (PersonalDrawerViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_drawer_view, parent, attachToParent, _bindingComponent);
  }

  /**
   * Uses the default component, and requires the view to be the root of a personal_drawer_view
   * layout.
   */
  public static PersonalDrawerViewBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalDrawerViewBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (PersonalDrawerViewBinding)bind(_bindingComponent, view, R.layout.personal_drawer_view);
  }
}
