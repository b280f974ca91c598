/*
 * Wraps the recommend_item_banner layout, exposing a RecyclerViewBanner and an ImageView as final
 * fields. No bindable variable is declared, so callers drive the banner and image directly after
 * inflating or binding. Every factory uses this one layout id and casts the result to this class.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.publictry.banner.RecyclerViewBanner;

public abstract class RecommendItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewBanner banner;

  @NonNull
  public final ImageView imageView;

  /**
   * Forwards the field count to ViewDataBinding and stores the banner and the image.
   */
  protected RecommendItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewBanner banner, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.imageView = imageView;
  }

  /**
   * Inflates with no parent and no attachment, using the default component, which may be null.
   */
  @NonNull
  public static RecommendItemBannerBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendItemBannerBinding inflateViewNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (RecommendItemBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_item_banner, null, false, _bindingComponent);
  }

  @NonNull
  public static RecommendItemBannerBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent gives the root no container layout params. A true attachToParent adds the root
   * to parent.
   */
  @Deprecated
  @NonNull
  public static RecommendItemBannerBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return (RecommendItemBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_item_banner, parent, attachToParent, _bindingComponent);
  }

  public static RecommendItemBannerBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a recommend_item_banner layout for the cast to hold.
   */
  @Deprecated
  public static RecommendItemBannerBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (RecommendItemBannerBinding)bind(_bindingComponent, view, R.layout.recommend_item_banner);
  }
}
