/*
 * Exposes the views of float_product_detail_header_layout: an image pager with its indicator,
 * title, subtitle, price and count texts, a shop view, and two containers. It has no bindable
 * variables, so callers fill these views directly through the public fields. Instances come from
 * the static inflate overloads or from bind on an existing root view. Each path passes the same
 * layout id to ViewDataBinding.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.video.videoFloat.view.FloatProductDetailShopView;
import com.obtavel.android.widget.PagerIndicator;

public abstract class FloatProductDetailHeaderBinding extends ViewDataBinding {

  /**
   * The pager and pagerIndicator below are separate references. Nothing in this class connects one
   * to the other.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FloatProductDetailShopView shopView;

  @NonNull
  public final PagerIndicator pagerIndicator;

  /**
   * container and headerLayout are plain layout references with no data bound to them here.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  /**
   * Assigns nine final view references once. With no bindable variables, _localFieldCount is only
   * forwarded to ViewDataBinding.
   */
  protected FloatProductDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager viewPager, TextView titleText, TextView subtitleText,
      FloatProductDetailShopView shopView, PagerIndicator pagerIndicator, LinearLayout container,
      RelativeLayout headerLayout, TextView priceText, TextView countText){
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.shopView = shopView;
    this.pagerIndicator = pagerIndicator;
    this.container = container;
    this.headerLayout = headerLayout;
    this.priceText = priceText;
    this.countText = countText;
  }

  /**
   * Inflates detached, with a null root and the default component.
   */
  @NonNull
  public static FloatProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Give the future parent with attachToRoot false so LayoutInflater builds LayoutParams for the
   * header without attaching it.
   */
  @NonNull
  public static FloatProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding produced for float_product_detail_header_layout is this type.
    // Otherwise ClassCastException is thrown.
    return (FloatProductDetailHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.float_product_detail_header_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FloatProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with root null and attachToRoot false.
    return (FloatProductDetailHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.float_product_detail_header_layout, null, false, component);
  }

  /**
   * The view should be the root of float_product_detail_header_layout. The default component may
   * be null.
   */
  public static FloatProductDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatProductDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Because of its argument types, this call resolves to ViewDataBinding's static bind(Object,
    // View, int) rather than back to this class.
    return (FloatProductDetailHeaderBinding)bind(component, view, R.layout.float_product_detail_header_layout);
  }
}
