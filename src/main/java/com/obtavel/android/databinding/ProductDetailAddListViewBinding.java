/*
 * Wraps the product_detail_add_list_view layout, exposing an icon, a LinearLayout container, a
 * MaxHeightRecyclerView, a divider and a title text as final fields. No bindable variable is
 * declared, so callers fill these views themselves after obtaining the binding. They get it
 * through the inflate or bind factories, all of which use this one layout id and cast to this
 * class.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.ui.detail.list.MaxHeightRecyclerView;

public abstract class ProductDetailAddListViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout container;

  /**
   * Declared as the MaxHeightRecyclerView subtype, so code holding the binding can use that
   * class's own members without a cast.
   */
  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  /**
   * The field count goes to ViewDataBinding. The five views are then stored in parameter order.
   */
  protected ProductDetailAddListViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, LinearLayout container,
      MaxHeightRecyclerView recyclerView, View divider, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.container = container;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.titleText = titleText;
  }

  /**
   * Inflates with no parent and no attachment, through the default component, which may be null.
   */
  @NonNull
  public static ProductDetailAddListViewBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductDetailAddListViewBinding inflateViewNoParent(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return (ProductDetailAddListViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_detail_add_list_view, null, false, _bindingComponent);
  }

  @NonNull
  public static ProductDetailAddListViewBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent may be null, and attachToParent decides whether the root is added to it. Either way
   * the returned binding wraps the inflated root.
   */
  @Deprecated
  @NonNull
  public static ProductDetailAddListViewBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (ProductDetailAddListViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_detail_add_list_view, parent, attachToParent, _bindingComponent);
  }

  public static ProductDetailAddListViewBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be a product_detail_add_list_view root. bind returns a generic binding, which
   * the cast narrows.
   */
  @Deprecated
  public static ProductDetailAddListViewBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ProductDetailAddListViewBinding)bind(_bindingComponent, view, R.layout.product_detail_add_list_view);
  }
}
