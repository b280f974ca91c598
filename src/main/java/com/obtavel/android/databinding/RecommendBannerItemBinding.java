/*
 * Wraps the recommend_banner_item layout, whose only exposed view is a banner ImageView, and has
 * no bindable variables. Instances are made by inflating the layout or by attaching to a view
 * already inflated from it. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to those that take one.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class RecommendBannerItemBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView bannerImageView;

  /**
   * Stores the single banner view as a final field after ViewDataBinding has been set up with
   * _localFieldCount.
   */
  protected RecommendBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImageView = bannerImageView;
  }

  @androidx.annotation.NonNull
  public static RecommendBannerItemBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static RecommendBannerItemBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null root with attachToRoot false gives a detached view, which the caller adds to a parent
    // itself.
    return ViewDataBinding.<RecommendBannerItemBinding>inflateInternal(inflater, R.layout.recommend_banner_item, null, false, component);
  }

  @androidx.annotation.NonNull
  public static RecommendBannerItemBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static RecommendBannerItemBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // When root is non-null, it provides layout parameters; the view is added to root only if
    // attachToRoot is true.
    return ViewDataBinding.<RecommendBannerItemBinding>inflateInternal(inflater, R.layout.recommend_banner_item, root, attachToRoot, component);
  }

  public static RecommendBannerItemBinding bindView(@androidx.annotation.NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendBannerItemBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Builds the binding around a view already inflated from recommend_banner_item, rather than
    // inflating a new one.
    return (RecommendBannerItemBinding)ViewDataBinding.bind(component, view, R.layout.recommend_banner_item);
  }
}
