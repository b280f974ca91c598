/*
 * Holds typed references to the views of the product_compare_main_view layout, so callers reach
 * them without findViewById. The static inflate methods build the layout and the binding together,
 * while bind wraps a view tree that already exists. Both paths go through ViewDataBinding, which
 * returns a concrete instance of this abstract type. The class has no bindable variables, so once
 * created it only exposes views: two RecyclerViews, a ScrollView, several RoundTextView buttons
 * and text and layout containers.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class ProductCompareMainViewBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final View overlayView;

  @androidx.annotation.NonNull
  public final RoundTextView confirmButton;

  @androidx.annotation.NonNull
  public final RoundTextView cancelButton;

  @androidx.annotation.NonNull
  public final LinearLayout infoLayout;

  /**
   * This field holds a nested binding, not a view; the views of the included header layout are
   * reached through its own fields.
   */
  @androidx.annotation.NonNull
  public final HeaderLayoutNewBinding headerInclude;

  @androidx.annotation.NonNull
  public final RelativeLayout resultLayout;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final TextView subtitleText;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final LinearLayout footerLayout;

  @androidx.annotation.NonNull
  public final RecyclerView secondRecyclerView;

  @androidx.annotation.NonNull
  public final LinearLayout bottomLayout;

  @androidx.annotation.NonNull
  public final LinearLayout actionLayout;

  @androidx.annotation.NonNull
  public final TextView priceText;

  @androidx.annotation.NonNull
  public final ScrollView scrollView;

  @androidx.annotation.NonNull
  public final RoundTextView submitButton;

  /**
   * The constructor only stores references to views the caller has already located; it neither
   * inflates nor looks anything up. Arguments are positional, so swapping two of the same type,
   * such as the two RecyclerViews, would quietly swap the fields.
   */
  protected ProductCompareMainViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, RoundTextView confirmButton, RoundTextView cancelButton,
      LinearLayout infoLayout, HeaderLayoutNewBinding headerInclude, RelativeLayout resultLayout,
      TextView titleText, TextView subtitleText, RecyclerView recyclerView,
      LinearLayout footerLayout, RecyclerView secondRecyclerView, LinearLayout bottomLayout,
      LinearLayout actionLayout, TextView priceText, ScrollView scrollView,
      RoundTextView submitButton) {
    // ViewDataBinding records the binding component and the root view before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.infoLayout = infoLayout;
    this.headerInclude = headerInclude;
    this.resultLayout = resultLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.secondRecyclerView = secondRecyclerView;
    this.bottomLayout = bottomLayout;
    this.actionLayout = actionLayout;
    this.priceText = priceText;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
  }

  @androidx.annotation.NonNull
  public static ProductCompareMainViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // This passes whatever component was registered with DataBindingUtil.setDefaultComponent,
    // which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ProductCompareMainViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // With a null parent and attachToRoot false, the layout's root view comes back detached. Its
    // own layout_ attributes are not applied until it is added to a parent.
    return ViewDataBinding.<ProductCompareMainViewBinding>inflateInternal(inflater, R.layout.product_compare_main_view, null, false, component);
  }

  @androidx.annotation.NonNull
  public static ProductCompareMainViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ProductCompareMainViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout parameters. When
    // attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<ProductCompareMainViewBinding>inflateInternal(inflater, R.layout.product_compare_main_view, root, attachToRoot, component);
  }

  public static ProductCompareMainViewBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductCompareMainViewBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast assumes the view was inflated from product_compare_main_view; the binding is
    // resolved from the layout id passed here.
    return (ProductCompareMainViewBinding)bind(component, view, R.layout.product_compare_main_view);
  }
}
