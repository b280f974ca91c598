/*
 * Binds the user_creator_account_association_item layout and carries two independent bindable
 * values. One is a UserCreatorAccountAssociationItem, which holds the row data. The other is a
 * UserCreatorAccountAssociationViewModel. Each has its own abstract setter and plain getter, so
 * they can be set in either order and either may be null at any time. The six view references,
 * including a RoundTextView action button, are final once the constructor stores them. Creation
 * goes through inflate or bind, whose convenience overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads calling
 * ViewDataBinding with R.layout.user_creator_account_association_item.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.bean.UserCreatorAccountAssociationItem;
import com.obtavel.android.personal.vm.UserCreatorAccountAssociationViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class UserCreatorAccountAssociationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textName;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView textAccount;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RoundTextView buttonAction;

  /**
   * Null until setItem runs. It changes independently of viewModel.
   */
  @Bindable
  protected UserCreatorAccountAssociationItem item;

  /**
   * Null until setViewModel runs. Setting it leaves item untouched, and the reverse also holds.
   */
  @Bindable
  protected UserCreatorAccountAssociationViewModel viewModel;

  protected UserCreatorAccountAssociationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textName, ImageView imageAvatar, TextView textAccount,
      LinearLayout layoutContent, RelativeLayout layoutRoot, RoundTextView buttonAction) {
    // The super call records component, root and observed-field count first, then the six view
    // fields are filled once.
    super(_bindingComponent, _root, _localFieldCount);
    this.textName = textName;
    this.imageAvatar = imageAvatar;
    this.textAccount = textAccount;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.buttonAction = buttonAction;
  }

  /**
   * A concrete subclass decides how the item is stored and applied to the views.
   */
  public abstract void setItem(@Nullable UserCreatorAccountAssociationItem item);

  @Nullable
  public UserCreatorAccountAssociationItem getItem() {
    return item;
  }

  /**
   * Implemented by the concrete subclass, separately from setItem. Calling one does not call the
   * other.
   */
  public abstract void setViewModel(@Nullable UserCreatorAccountAssociationViewModel viewModel);

  @Nullable
  public UserCreatorAccountAssociationViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static UserCreatorAccountAssociationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static UserCreatorAccountAssociationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: the null parent and false attach mean the caller must add the returned
    // root.
    return ViewDataBinding.<UserCreatorAccountAssociationItemBinding>inflateInternal(inflater, R.layout.user_creator_account_association_item, null, false, component);
  }

  @NonNull
  public static UserCreatorAccountAssociationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static UserCreatorAccountAssociationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When the caller adds the row to its parent itself, pass attachToRoot false. A view that
    // already has a parent throws IllegalStateException when added again.
    return ViewDataBinding.<UserCreatorAccountAssociationItemBinding>inflateInternal(inflater, R.layout.user_creator_account_association_item, root, attachToRoot, component);
  }

  public static UserCreatorAccountAssociationItemBinding bind(@NonNull View view) {
    // Takes the default component at call time and forwards to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static UserCreatorAccountAssociationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view from user_creator_account_association_item.
    return (UserCreatorAccountAssociationItemBinding)bind(component, view, R.layout.user_creator_account_association_item);
  }
}
