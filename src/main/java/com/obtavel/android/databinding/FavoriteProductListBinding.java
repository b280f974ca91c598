/*
 * Supplies inflate and bind factories for fragment_favorite_product_list_layout. The binding
 * declares no view fields and no bindable variables, so callers work only with the root view and
 * ViewDataBinding's own methods.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class FavoriteProductListBinding extends ViewDataBinding {

  /**
   * With no views or variables of its own, the constructor only forwards its arguments to
   * ViewDataBinding.
   */
  protected FavoriteProductListBinding(Object _bindingComponent, View _root, int _localFieldCount){
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with no parent and the default component. The result is not attached anywhere.
   */
  @NonNull
  public static FavoriteProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * In a fragment, pass the container with attachToRoot false so the root receives LayoutParams
   * while the fragment attaches it.
   */
  @NonNull
  public static FavoriteProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails with ClassCastException if the binding made for this layout is of another
    // type.
    return (FavoriteProductListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite_product_list_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FavoriteProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FavoriteProductListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite_product_list_layout, null, false, component);
  }

  /**
   * Expects the root of fragment_favorite_product_list_layout. The component comes from
   * DataBindingUtil.getDefaultComponent.
   */
  public static FavoriteProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // This reaches ViewDataBinding's static bind(Object, View, int), not this method.
    return (FavoriteProductListBinding)bind(component, view, R.layout.fragment_favorite_product_list_layout);
  }
}
