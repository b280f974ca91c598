/*
 * Binds one product_compare_hot_brand_item view, exposing its icon image and name text as final
 * fields and carrying a bindable PriceMainChildMenuItem. A binding is made either by inflating the
 * layout or by attaching to a view inflated from it. The overloads without a component argument
 * insert DataBindingUtil.getDefaultComponent() and forward to the component-taking ones. The
 * concrete subclass implements setItem, and getItem only returns the protected field.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;

public abstract class ProductCompareHotBrandItemBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView iconImageView;

  @androidx.annotation.NonNull
  public final TextView nameView;

  @Bindable
  protected PriceMainChildMenuItem item;

  /**
   * The two views are stored by position; iconImageView comes before nameView, and both are final
   * after this.
   */
  protected ProductCompareHotBrandItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImageView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageView = iconImageView;
    this.nameView = nameView;
  }

  /**
   * Abstract, so the concrete binding defines how the item, or null, is stored and shown; nothing
   * in this class writes the field.
   */
  public abstract void setItem(@androidx.annotation.Nullable PriceMainChildMenuItem item);

  @androidx.annotation.Nullable
  public PriceMainChildMenuItem getItem() {
    return item;
  }

  @androidx.annotation.NonNull
  public static ProductCompareHotBrandItemBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ProductCompareHotBrandItemBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null root with attachToRoot false yields a detached item view, which the caller must add
    // to a parent.
    return ViewDataBinding.<ProductCompareHotBrandItemBinding>inflateInternal(inflater, R.layout.product_compare_hot_brand_item, null, false, component);
  }

  @androidx.annotation.NonNull
  public static ProductCompareHotBrandItemBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ProductCompareHotBrandItemBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // If root is non-null, it lends its layout parameters; attachment happens only when
    // attachToRoot is true.
    return ViewDataBinding.<ProductCompareHotBrandItemBinding>inflateInternal(inflater, R.layout.product_compare_hot_brand_item, root, attachToRoot, component);
  }

  public static ProductCompareHotBrandItemBinding bindView(@androidx.annotation.NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductCompareHotBrandItemBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Wraps a view already inflated from product_compare_hot_brand_item; that layout id selects
    // the binding to build.
    return (ProductCompareHotBrandItemBinding)ViewDataBinding.bind(component, view, R.layout.product_compare_hot_brand_item);
  }
}
