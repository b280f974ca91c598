/*
 * Data-binding holder for the csg_banner_item_v2 layout, exposing a single ImageView as
 * bannerImage and no bindable variables. The static factories either inflate the layout,
 * optionally into a parent, or bind a view already inflated from it. Each one hands the same
 * layout id to ViewDataBinding.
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

public abstract class CsgBannerItemV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  protected CsgBannerItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage) {
    // The class is abstract, so instances come from ViewDataBinding's factories rather than from
    // direct construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }

  @NonNull
  public static CsgBannerItemV2Binding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CsgBannerItemV2Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CsgBannerItemV2Binding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CsgBannerItemV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.csg_banner_item_v2, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CsgBannerItemV2Binding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes null and false, so the root is created with no parent and its XML layout params are
    // not resolved against one.
    return (CsgBannerItemV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.csg_banner_item_v2, null, false, bindingComponent);
  }

  public static CsgBannerItemV2Binding bindView(@NonNull View view) {
    // Uses the default binding component; bindViewWithComponent is the deprecated variant that
    // accepts an explicit one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CsgBannerItemV2Binding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (CsgBannerItemV2Binding)bind(bindingComponent, view, R.layout.csg_banner_item_v2);
  }
}
