/*
 * Creates a binding for the manu_tab_item layout, either by inflating it or by attaching to a view
 * already inflated from it. It declares no view fields and no bindable variables, so callers reach
 * the views only through what ViewDataBinding itself provides, such as the root view. Each
 * overload lacking a component argument supplies DataBindingUtil.getDefaultComponent() and
 * delegates to the one that takes it.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class ManuTabItemBinding extends ViewDataBinding {
  /**
   * Passes _localFieldCount straight to ViewDataBinding, which sizes its tracking of observable
   * fields from it.
   */
  protected ManuTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @androidx.annotation.NonNull
  public static ManuTabItemBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ManuTabItemBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is returned unattached and the
    // caller must add it to a parent.
    return ViewDataBinding.<ManuTabItemBinding>inflateInternal(inflater, R.layout.manu_tab_item, null, false, component);
  }

  @androidx.annotation.NonNull
  public static ManuTabItemBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ManuTabItemBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated layout is added to root during
    // inflation.
    return ViewDataBinding.<ManuTabItemBinding>inflateInternal(inflater, R.layout.manu_tab_item, root, attachToRoot, component);
  }

  public static ManuTabItemBinding bindView(@androidx.annotation.NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManuTabItemBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (ManuTabItemBinding)ViewDataBinding.bind(component, view, R.layout.manu_tab_item);
  }
}
