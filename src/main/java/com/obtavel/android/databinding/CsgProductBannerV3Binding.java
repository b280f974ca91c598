/*
 * Keeps typed references to the two views of csg_product_banner_v3, a RecyclerViewBanner and an
 * ImageView, and declares no bindable variables. The inflate overloads build the layout from the
 * resource and bind wraps an existing view. The short overloads pass DataBindingUtil's default
 * component to the deprecated ones that take a component object.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.publictry.banner.RecyclerViewBanner;

public abstract class CsgProductBannerV3Binding extends ViewDataBinding {

  @androidx.annotation.NonNull public final RecyclerViewBanner banner;

  @androidx.annotation.NonNull public final ImageView bannerImage;

  /**
   * Both view fields are final and are set only here, each exactly once, after the base
   * constructor has received the local field count.
   */
  protected CsgProductBannerV3Binding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerViewBanner banner, ImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerImage = bannerImage;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout params
   * for the top element.
   */
  @androidx.annotation.NonNull
  public static CsgProductBannerV3Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static CsgProductBannerV3Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (CsgProductBannerV3Binding) ViewDataBinding.inflateInternal(inflater, com.obtavel.android.R.layout.csg_product_banner_v3, root, attachToRoot, component);
  }

  /**
   * A null parent leaves the top element's layout_* attributes unapplied, so whoever adds the view
   * must supply layout params.
   */
  @androidx.annotation.NonNull
  public static CsgProductBannerV3Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form of the null-root, non-attaching inflate that carries the component as Object.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static CsgProductBannerV3Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (CsgProductBannerV3Binding) ViewDataBinding.inflateInternal(inflater, com.obtavel.android.R.layout.csg_product_banner_v3, null, false, component);
  }

  public static CsgProductBannerV3Binding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CsgProductBannerV3Binding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Casts ViewDataBinding's bind result for this layout id; a view that is already bound yields
    // its existing binding.
    return (CsgProductBannerV3Binding)bind(component, view, com.obtavel.android.R.layout.csg_product_banner_v3);
  }
}
