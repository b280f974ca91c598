/*
 * Data-binding holder for float_product_list_view, exposing six views: a DragViewGroup, a
 * FloatViewGroup, a FloatHeaderView, a NewsRecyleView list, an ImageView and a plain View named
 * floatDivider. It binds no variables. inflateView creates the layout and bindView wraps an
 * existing one, each delegating to ViewDataBinding with DataBindingUtil's default component.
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
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.video.videoFloat.view.DragViewGroup;
import com.obtavel.android.video.videoFloat.view.FloatHeaderView;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;

public abstract class FloatProductListViewBinding extends ViewDataBinding {
  @NonNull
  public final DragViewGroup dragContainer;

  @NonNull
  public final ImageView floatImage;

  @NonNull
  public final FloatHeaderView floatHeader;

  @NonNull
  public final NewsRecyleView productList;

  @NonNull
  public final FloatViewGroup floatContainer;

  /**
   * Typed as a plain View, so only base View operations such as visibility are available without a
   * cast.
   */
  @NonNull
  public final View floatDivider;

  /**
   * The parameters line up with the field order, from dragContainer through floatDivider.
   */
  protected FloatProductListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DragViewGroup dragContainer, ImageView floatImage, FloatHeaderView floatHeader,
      NewsRecyleView productList, FloatViewGroup floatContainer, View floatDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragContainer = dragContainer;
    this.floatImage = floatImage;
    this.floatHeader = floatHeader;
    this.productList = productList;
    this.floatContainer = floatContainer;
    this.floatDivider = floatDivider;
  }

  @NonNull
  public static FloatProductListViewBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FloatProductListViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the given parent and attach flag. A non-null parent supplies the layout
    // params.
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatProductListViewBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FloatProductListViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.float_product_list_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FloatProductListViewBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the root's XML layout params are dropped and the caller
    // must attach the view.
    return (FloatProductListViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.float_product_list_view, null, false, bindingComponent);
  }

  public static FloatProductListViewBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatProductListViewBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind is given the float_product_list_view id so it builds the matching binding for a view
    // already inflated from that layout.
    return (FloatProductListViewBinding)bind(bindingComponent, view, R.layout.float_product_list_view);
  }
}
