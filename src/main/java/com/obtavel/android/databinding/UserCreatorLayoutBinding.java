/*
 * Binds user_creator_layout and carries one bindable UserCreatorViewModel. Besides plain views it
 * holds two nested bindings, one of type HeaderLayoutBinding and one of type
 * UserCreatorNumberBinding, and their views are reached through those objects. Callers create it
 * through inflate or bind, then pass the view model to the abstract setViewModel, which a concrete
 * subclass implements. getViewModel reads the protected field back.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.vm.UserCreatorViewModel;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class UserCreatorLayoutBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected UserCreatorViewModel viewModel;

  @androidx.annotation.NonNull
  public final RoundRelativeLayout containerLayout;

  /**
   * These are nested binding objects, not views; each one exposes the views of its own layout.
   */
  @androidx.annotation.NonNull
  public final HeaderLayoutBinding headerBinding;

  @androidx.annotation.NonNull
  public final UserCreatorNumberBinding footerBinding;

  @androidx.annotation.NonNull
  public final ImageView avatarImage;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final RelativeLayout badgeLayout;

  @androidx.annotation.NonNull
  public final RoundRelativeLayout actionLayout;

  /**
   * The two RoundRelativeLayout arguments are positional, so swapping containerLayout and
   * actionLayout would go unnoticed.
   */
  protected UserCreatorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRelativeLayout containerLayout, HeaderLayoutBinding headerBinding,
      UserCreatorNumberBinding footerBinding, ImageView avatarImage, TextView nameText,
      RelativeLayout badgeLayout, RoundRelativeLayout actionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.badgeLayout = badgeLayout;
    this.actionLayout = actionLayout;
  }

  /**
   * Null is accepted; what happens to the model is decided by the concrete implementation.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable UserCreatorViewModel viewModel);

  @androidx.annotation.Nullable
  public UserCreatorViewModel getViewModel() {
    // Returns the protected field, which is null until assigned.
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static UserCreatorLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static UserCreatorLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // The view is inflated detached, so the root's layout parameters are not applied until it is
    // added to a parent.
    return ViewDataBinding.<UserCreatorLayoutBinding>inflateInternal(inflater, R.layout.user_creator_layout, null, false, component);
  }

  @androidx.annotation.NonNull
  public static UserCreatorLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static UserCreatorLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<UserCreatorLayoutBinding>inflateInternal(inflater, R.layout.user_creator_layout, root, attachToRoot, component);
  }

  public static UserCreatorLayoutBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCreatorLayoutBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The concrete binding is resolved from the layout id and narrowed to this type.
    return (UserCreatorLayoutBinding)bind(component, view, R.layout.user_creator_layout);
  }
}
