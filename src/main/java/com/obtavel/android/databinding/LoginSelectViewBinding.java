/*
 * Gives typed, final access to the title, subtitle and divider views of the login_select_view
 * layout, with no data variable to bind. Static factories either inflate that layout or bind a
 * view already inflated from it. The short overloads supply DataBindingUtil's default component
 * and defer to the deprecated ones, which pass R.layout.login_select_view to the superclass.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class LoginSelectViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View divider;

  protected LoginSelectViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, View divider) {
    // Hands the local field count to the superclass, which sizes its observer tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
  }

  @NonNull
  public static LoginSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginSelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginSelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; with false, root is used only
    // to build the layout params.
    return ViewDataBinding.<LoginSelectViewBinding>inflateInternal(inflater, R.layout.login_select_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginSelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoginSelectViewBinding>inflateInternal(inflater, R.layout.login_select_view, null, false, component);
  }

  public static LoginSelectViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginSelectViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a login_select_view layout.
    return (LoginSelectViewBinding)bind(component, view, R.layout.login_select_view);
  }
}
