/*
 * Wraps the R.layout.item_new_null_layout layout, exposing only its relative container and
 * declaring no bindable variable. Instances come from the inflateView overloads, which inflate the
 * layout, or from bindView on an already inflated root; overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class ItemNewNullLayoutBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final RelativeLayout container;

  protected ItemNewNullLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container) {
    // The base class stores the component and root and sizes its observer table from
    // _localFieldCount; the container is taken from the inflated tree, so the field is non-null.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @androidx.annotation.NonNull
  public static ItemNewNullLayoutBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the returned view is detached.
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemNewNullLayoutBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds only the default binding component before delegating.
    return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemNewNullLayoutBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return (ItemNewNullLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_null_layout, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemNewNullLayoutBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Without a parent the root element's layout params are ignored.
    return (ItemNewNullLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_null_layout, null, false, component);
  }

  public static ItemNewNullLayoutBinding bindView(@androidx.annotation.NonNull View view) {
    // The view must be the root of this layout; the default component is supplied.
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewNullLayoutBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Wraps an existing view rather than inflating a new tree.
    return (ItemNewNullLayoutBinding)bind(component, view, R.layout.item_new_null_layout);
  }
}
