/*
 * Wraps the product_detail_focus_view layout and exposes nine views: a ViewPager, a
 * PagerIndicator, left and right arrow images, a title and four container layouts. It has no
 * bindable variables. Nothing in the class connects the pager to the indicator or the arrows, so
 * callers do that through these fields. The static factories either inflate this layout or bind an
 * existing view of it, using the default component when none is passed.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.widget.PagerIndicator;

public abstract class ProductDetailFocusViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ViewPager focusPager;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView leftArrowImage;

  @NonNull
  public final ImageView rightArrowImage;

  @NonNull
  public final PagerIndicator pageIndicator;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * The views are stored as given. coverLayout and imageLayout are both FrameLayouts, and
   * infoLayout and bottomLayout are both RelativeLayouts, so swapped arguments would still
   * compile.
   */
  protected ProductDetailFocusViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout coverLayout, TextView titleText, RelativeLayout infoLayout,
      ViewPager focusPager, FrameLayout imageLayout, ImageView leftArrowImage,
      ImageView rightArrowImage, PagerIndicator pageIndicator, RelativeLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverLayout = coverLayout;
    this.titleText = titleText;
    this.infoLayout = infoLayout;
    this.focusPager = focusPager;
    this.imageLayout = imageLayout;
    this.leftArrowImage = leftArrowImage;
    this.rightArrowImage = rightArrowImage;
    this.pageIndicator = pageIndicator;
    this.bottomLayout = bottomLayout;
  }

  @NonNull
  public static ProductDetailFocusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component. When attachToRoot is false, root only supplies
    // LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailFocusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here is what makes the nine fields correspond to product_detail_focus_view.
    return ViewDataBinding.<ProductDetailFocusViewBinding>inflateInternal(inflater, R.layout.product_detail_focus_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDetailFocusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, this goes through inflateWithComponent with the default component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailFocusViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned view has no parent, and its root layout_* attributes are not applied until it
    // is added to one.
    return ViewDataBinding.<ProductDetailFocusViewBinding>inflateInternal(inflater, R.layout.product_detail_focus_view, null, false, component);
  }

  public static ProductDetailFocusViewBinding bind(@NonNull View view) {
    // This wraps a view already inflated from this layout, passing the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailFocusViewBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast is required because the base bind returns ViewDataBinding.
    return (ProductDetailFocusViewBinding)bind(component, view, R.layout.product_detail_focus_view);
  }
}
