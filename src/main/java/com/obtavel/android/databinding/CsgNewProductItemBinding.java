/*
 * Binds the csg_new_product_item layout to one CSGProduct variable and exposes no view fields. The
 * layout is therefore reached only through the root and that variable. The getter reads the
 * protected field directly, while the setter is abstract, so a concrete subclass stores a new
 * product and carries it into the views. Static methods inflate the layout or wrap an existing
 * view, handing the default component to deprecated overloads that name the layout id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.CSGProduct;

public abstract class CsgNewProductItemBinding extends ViewDataBinding {
  @Bindable
  protected CSGProduct csgProduct;

  protected CsgNewProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Returns the stored reference as it is. The result is null before the first set or after a null
   * was set.
   */
  @Nullable
  public CSGProduct getCsgProduct() {
    return csgProduct;
  }

  /**
   * This class never assigns csgProduct itself, so the value seen by getCsgProduct depends
   * entirely on the subclass's implementation.
   */
  public abstract void setCsgProduct(@Nullable CSGProduct csgProduct);

  @NonNull
  public static CsgNewProductItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CsgNewProductItemBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view from csg_new_product_item instead of inflating a new one, using the
   * default component.
   */
  public static CsgNewProductItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CsgNewProductItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CsgNewProductItemBinding>inflateInternal(inflater, R.layout.csg_new_product_item, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CsgNewProductItemBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CsgNewProductItemBinding>inflateInternal(inflater, R.layout.csg_new_product_item, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  public static CsgNewProductItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CsgNewProductItemBinding>bind(bindingComponent, view, R.layout.csg_new_product_item);
  }
}
