/*
 * Wraps csg_product_list_more and exposes its single RecyclerView as a final field, with no
 * bindable variables. Inflate builds the layout from the resource and bind wraps an existing view.
 * The short overloads pass DataBindingUtil's default component to the deprecated ones that take a
 * component object.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CsgProductListMoreBinding extends ViewDataBinding {

  @androidx.annotation.NonNull public final RecyclerView recyclerView;

  /**
   * The one view argument is stored once. The local field count goes to the base class, which
   * sizes its observer array from it.
   */
  protected CsgProductListMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout params
   * for the top element.
   */
  @androidx.annotation.NonNull
  public static CsgProductListMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static CsgProductListMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (CsgProductListMoreBinding) ViewDataBinding.inflateInternal(inflater, com.obtavel.android.R.layout.csg_product_list_more, root, attachToRoot, component);
  }

  /**
   * With no parent, layout_* attributes on the top element are not applied, so the caller must set
   * layout params later.
   */
  @androidx.annotation.NonNull
  public static CsgProductListMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static CsgProductListMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (CsgProductListMoreBinding) ViewDataBinding.inflateInternal(inflater, com.obtavel.android.R.layout.csg_product_list_more, null, false, component);
  }

  public static CsgProductListMoreBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CsgProductListMoreBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Casts ViewDataBinding's bind result for this layout id; a view that is already bound yields
    // its existing binding.
    return (CsgProductListMoreBinding)bind(component, view, com.obtavel.android.R.layout.csg_product_list_more);
  }
}
