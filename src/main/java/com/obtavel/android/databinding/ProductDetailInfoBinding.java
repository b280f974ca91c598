/*
 * Holds typed, final references to the fourteen views of the product_detail_info layout, with no
 * data variable. These include a header with icon and brand, a gallery frame, a spec container,
 * and text views for price, name, model and the rest of the details. Each view is stored once in
 * the constructor. The static inflate and bind overloads produce instances for
 * R.layout.product_detail_info, filling in DataBindingUtil's default component where none is
 * passed.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class ProductDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView brand;

  @NonNull
  public final FrameLayout gallery;

  @NonNull
  public final LinearLayout specContainer;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView weight;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView color;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView description;

  protected ProductDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RelativeLayout header, TextView brand, FrameLayout gallery,
      LinearLayout specContainer, TextView price, TextView name, TextView model, TextView category,
      TextView weight, TextView size, TextView color, ImageView badge, TextView description) {
    // The superclass records the root view and sizes its observer tracking from the local field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.header = header;
    this.brand = brand;
    this.gallery = gallery;
    this.specContainer = specContainer;
    this.price = price;
    this.name = name;
    this.model = model;
    this.category = category;
    this.weight = weight;
    this.size = size;
    this.color = color;
    this.badge = badge;
    this.description = description;
  }

  @NonNull
  public static ProductDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null root and no attach, reached through the component
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true with a null root attaches nothing, so the result matches the
    // no-parent inflate.
    return ViewDataBinding.<ProductDetailInfoBinding>inflateInternal(inflater, R.layout.product_detail_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProductDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and the caller places it.
    return ViewDataBinding.<ProductDetailInfoBinding>inflateInternal(inflater, R.layout.product_detail_info, null, false, component);
  }

  public static ProductDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of product_detail_info.
    return (ProductDetailInfoBinding)bind(component, view, R.layout.product_detail_info);
  }
}
