/*
 * Wraps the product_detail_sku_lable_item_view layout, giving direct references to an icon, a
 * label, two divider views and the container LinearLayout. No bindable variable is declared, so
 * callers fill these views through the fields rather than through a model. Each convenience
 * inflate or bind overload supplies the default component and delegates to a deprecated overload,
 * which passes R.layout.product_detail_sku_lable_item_view to ViewDataBinding.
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

public abstract class ProductDetailSkuLableItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textLabel;

  /**
   * Typed only as View, so only general View calls such as setVisibility are available on this
   * divider and on dividerBottom without a cast.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout layoutContainer;

  protected ProductDetailSkuLableItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageIcon, TextView textLabel, View dividerTop,
      View dividerBottom, LinearLayout layoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.textLabel = textLabel;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    // All five references are final and assigned once. No setter exists, so pointing at different
    // views needs a new binding.
    this.layoutContainer = layoutContainer;
  }

  @NonNull
  public static ProductDetailSkuLableItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ProductDetailSkuLableItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // component may be null. The null root and false attach flag leave the result without a
    // parent.
    return ViewDataBinding.<ProductDetailSkuLableItemViewBinding>inflateInternal(inflater, R.layout.product_detail_sku_lable_item_view, null, false, component);
  }

  @NonNull
  public static ProductDetailSkuLableItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ProductDetailSkuLableItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If the caller will add the view to a parent itself, attachToRoot must be false. A view that
    // already has a parent throws IllegalStateException when added again.
    return ViewDataBinding.<ProductDetailSkuLableItemViewBinding>inflateInternal(inflater, R.layout.product_detail_sku_lable_item_view, root, attachToRoot, component);
  }

  public static ProductDetailSkuLableItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ProductDetailSkuLableItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view instead of inflating a new one; the view must come from this
    // item layout for the cast to hold.
    return (ProductDetailSkuLableItemViewBinding)bind(component, view, R.layout.product_detail_sku_lable_item_view);
  }
}
