/*
 * Holds the seven named views of the product_detail_boot_view layout: a title, an info layout,
 * price and old price, an action layout, a buy button and a bottom bar. It has no bindable
 * variable, so it only hands out views. Each static inflate or bind overload ends in
 * ViewDataBinding with the product_detail_boot_view layout id, falling back to DataBindingUtil's
 * default component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * The class is abstract without abstract members, so instances are always of a subclass.
 */
public abstract class ProductDetailBootViewBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final LinearLayout actionLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout bottomBar;

  /**
   * Typed as a TextView despite its name, so only TextView methods are available without a cast.
   */
  @androidx.annotation.NonNull
  public final TextView buyButton;

  @androidx.annotation.NonNull
  public final LinearLayout infoLayout;

  /**
   * Shares its type with priceText; the two differ only by name.
   */
  @androidx.annotation.NonNull
  public final TextView oldPriceText;

  @androidx.annotation.NonNull
  public final TextView priceText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * root, v and i go to ViewDataBinding as binding component, root view and local field count; the
   * seven views are then stored one per final field.
   */
  protected ProductDetailBootViewBinding(Object root, View v, int i, TextView titleText,
      LinearLayout infoLayout, TextView priceText, TextView oldPriceText,
      LinearLayout actionLayout, TextView buyButton, RelativeLayout bottomBar) {
    super(root, v, i);
    this.titleText = titleText;
    this.infoLayout = infoLayout;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.actionLayout = actionLayout;
    this.buyButton = buyButton;
    this.bottomBar = bottomBar;
  }

  /**
   * Binds a view already inflated from product_detail_boot_view, with the default component.
   */
  public static ProductDetailBootViewBinding bind(@androidx.annotation.NonNull View v) {
    return bind(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailBootViewBinding bind(@androidx.annotation.NonNull View v,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes v has the product_detail_boot_view layout.
    return (ProductDetailBootViewBinding)bind(component, v, R.layout.product_detail_boot_view);
  }

  @androidx.annotation.NonNull
  public static ProductDetailBootViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the deprecated component overload.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ProductDetailBootViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attach) {
    // With attach false, root only lends layout parameters and the caller adds the returned view.
    return inflate(inflater, root, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ProductDetailBootViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attach,
      @androidx.annotation.Nullable Object component) {
    return (ProductDetailBootViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_detail_boot_view, root, attach, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ProductDetailBootViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent leaves the root's layout_ attributes unapplied until the view is added
    // somewhere.
    return (ProductDetailBootViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_detail_boot_view, null, false, component);
  }
}
