/*
 * Binds the fragment_collect_product_list_layout resource to a CollectProductListViewModel and
 * keeps nine views from it. Among them are a refresh wrapper, a swipe-enabled list, an empty-state
 * image, a custom success view and bottom texts. The views are fixed when the constructor runs,
 * while the view model is read by a getter and set through an abstract method that a subclass
 * implements. Static methods either inflate the layout or wrap an existing view. The plain
 * versions forward DataBindingUtil's default component to deprecated overloads, which are the only
 * places naming the layout id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.ui.detail.list.ProductDetailAddListSuccessView;
import com.obtavel.android.favorites.CollectProductListViewModel;

public abstract class FragmentCollectProductListLayoutBinding extends ViewDataBinding {
  /**
   * Typed as a custom view class from the product-detail package, so its own API, not
   * ViewDataBinding, controls what it shows.
   */
  @NonNull
  public final ProductDetailAddListSuccessView addSuccessView;

  @NonNull
  public final LinearLayout collectBottomLayout;

  @NonNull
  public final TextView collectActionText;

  @NonNull
  public final ConstraintLayout collectRootLayout;

  @NonNull
  public final ImageView collectEmptyImage;

  /**
   * A SwipeRecyclerView from the yanzhenjie library, kept as its own type so callers can use its
   * swipe-specific methods without casting.
   */
  @NonNull
  public final SwipeRecyclerView collectRecyclerView;

  /**
   * The SmartRefreshLayout handle, typed precisely so refresh and load-more controls can be driven
   * without a cast.
   */
  @NonNull
  public final SmartRefreshLayout collectRefreshLayout;

  @NonNull
  public final TextView collectCountText;

  @NonNull
  public final TextView collectTitleText;

  /**
   * Null until a subclass's setter stores a view model. The getter hands back this field as it is.
   */
  @Bindable
  protected CollectProductListViewModel collectProductListViewModel;

  /**
   * The super call gets only the root and the observed-field count. The nine views follow in an
   * order unlike the field declarations, so arguments must be matched by parameter position.
   */
  protected FragmentCollectProductListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout collectRootLayout, ImageView collectEmptyImage,
      ProductDetailAddListSuccessView addSuccessView, LinearLayout collectBottomLayout,
      SwipeRecyclerView collectRecyclerView, SmartRefreshLayout collectRefreshLayout,
      TextView collectCountText, TextView collectTitleText, TextView collectActionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectRootLayout = collectRootLayout;
    this.collectEmptyImage = collectEmptyImage;
    this.addSuccessView = addSuccessView;
    this.collectBottomLayout = collectBottomLayout;
    this.collectRecyclerView = collectRecyclerView;
    this.collectRefreshLayout = collectRefreshLayout;
    this.collectCountText = collectCountText;
    this.collectTitleText = collectTitleText;
    this.collectActionText = collectActionText;
  }

  @Nullable
  public CollectProductListViewModel getCollectProductListViewModel() {
    return collectProductListViewModel;
  }

  /**
   * Abstract: how a new or null view model reaches the nine views is decided by the subclass, not
   * here.
   */
  public abstract void setCollectProductListViewModel(
      @Nullable CollectProductListViewModel collectProductListViewModel);

  /**
   * Inflates without a parent, so the root's layout_ attributes take effect only once the caller
   * adds it to a container.
   */
  @NonNull
  public static FragmentCollectProductListLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToParent true adds the root at once. False uses parent only for LayoutParams, and with a
   * null parent neither step happens.
   */
  @NonNull
  public static FragmentCollectProductListLayoutBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCollectProductListLayoutBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectProductListLayoutBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentCollectProductListLayoutBinding>inflateInternal(inflater, R.layout.fragment_collect_product_list_layout, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentCollectProductListLayoutBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentCollectProductListLayoutBinding>inflateInternal(inflater, R.layout.fragment_collect_product_list_layout, parent, attachToParent, bindingComponent);
  }

  /**
   * The view must come from fragment_collect_product_list_layout, because the lookup is keyed by
   * that layout id.
   */
  @Deprecated
  public static FragmentCollectProductListLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentCollectProductListLayoutBinding>bind(bindingComponent, view, R.layout.fragment_collect_product_list_layout);
  }
}
