/*
 * Describes the user_creator_association_wx layout as a binding made of a header binding field,
 * the account EditText, a hint TextView and a bindable AssociationWXViewModel. The concrete
 * subclass fills the view fields through the constructor and implements setViewModel. The static
 * inflate and bind methods all end in ViewDataBinding calls keyed by this layout's id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.vm.AssociationWXViewModel;

public abstract class UserCreatorAssociationWxBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final HeaderLayoutBinding titleBar;

  @androidx.annotation.NonNull
  public final EditText wxAccountInput;

  @androidx.annotation.NonNull
  public final TextView wxHint;

  @androidx.databinding.Bindable
  protected AssociationWXViewModel viewModel;

  /**
   * Views arrive already resolved and cast by the subclass, in titleBar, input, hint order, and
   * are stored unchanged.
   */
  protected UserCreatorAssociationWxBinding(Object _bindingComponent, View _root,
        int _localFieldCount, HeaderLayoutBinding titleBar, EditText wxAccountInput,
        TextView wxHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.wxAccountInput = wxAccountInput;
    this.wxHint = wxHint;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable AssociationWXViewModel viewModel);

  @androidx.annotation.Nullable
  public AssociationWXViewModel getViewModel() {
    // Returns whatever the concrete binding last stored, or null.
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static UserCreatorAssociationWxBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default DataBindingComponent, which may be
    // null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static UserCreatorAssociationWxBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static UserCreatorAssociationWxBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (UserCreatorAssociationWxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_creator_association_wx, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static UserCreatorAssociationWxBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to attach the returned
    // root.
    return (UserCreatorAssociationWxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_creator_association_wx, null, false, component);
  }

  public static UserCreatorAssociationWxBinding bind(@androidx.annotation.NonNull View view) {
    // For a view already inflated from this layout; no new inflation happens.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCreatorAssociationWxBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (UserCreatorAssociationWxBinding)bind(component, view, R.layout.user_creator_association_wx);
  }
}
