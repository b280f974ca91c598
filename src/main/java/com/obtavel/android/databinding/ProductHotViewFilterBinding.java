/*
 * Binds the product_hot_view_filter layout, exposing two radio buttons and a radio group as final
 * fields, with no bindable variables. A binding is created by inflating the layout or by attaching
 * to a view already inflated from it. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and delegates to the one that accepts it.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class ProductHotViewFilterBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final RadioButton firstRadioButton;

  @androidx.annotation.NonNull
  public final RadioButton secondRadioButton;

  @androidx.annotation.NonNull
  public final RadioGroup radioGroup;

  /**
   * firstRadioButton and secondRadioButton share the type RadioButton and are matched by position,
   * so swapping the two arguments compiles but reverses which field refers to which button.
   */
  protected ProductHotViewFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton firstRadioButton, RadioButton secondRadioButton, RadioGroup radioGroup) {
    // ViewDataBinding is initialised with _localFieldCount before the final view fields are
    // assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.radioGroup = radioGroup;
  }

  @androidx.annotation.NonNull
  public static ProductHotViewFilterBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ProductHotViewFilterBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null root with attachToRoot false returns the filter detached, so the caller must attach
    // it somewhere.
    return ViewDataBinding.<ProductHotViewFilterBinding>inflateInternal(inflater, R.layout.product_hot_view_filter, null, false, component);
  }

  @androidx.annotation.NonNull
  public static ProductHotViewFilterBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ProductHotViewFilterBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // root and attachToRoot pass straight through; with both set, the filter is added to root
    // during inflation.
    return ViewDataBinding.<ProductHotViewFilterBinding>inflateInternal(inflater, R.layout.product_hot_view_filter, root, attachToRoot, component);
  }

  public static ProductHotViewFilterBinding bindView(@androidx.annotation.NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductHotViewFilterBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Attaches to an existing view inflated from product_hot_view_filter rather than inflating a
    // new one.
    return (ProductHotViewFilterBinding)ViewDataBinding.bind(component, view, R.layout.product_hot_view_filter);
  }
}
