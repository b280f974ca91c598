/*
 * Keeps typed references to the four views of edit_good_price_goods_price (an EditText and three
 * TextViews), plus two bindable variables: a CSGGoodsInfo and an EditGoodPriceViewModel. Both
 * setters are abstract and left to a concrete subclass, and the getters only read the protected
 * fields. Inflate builds the layout from the resource and bind wraps an existing view. The short
 * overloads pass DataBindingUtil's default component to the deprecated ones that take a component
 * object.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.checkprice.bean.CSGGoodsInfo;
import com.obtavel.android.editor.vm.EditGoodPriceViewModel;

public abstract class EditGoodPriceGoodsPriceBinding extends ViewDataBinding {

  @androidx.annotation.NonNull public final TextView discountText;

  @androidx.annotation.NonNull public final EditText priceEdit;

  @androidx.annotation.NonNull public final TextView marketPriceText;

  @androidx.annotation.NonNull public final TextView priceText;

  /**
   * Starts null and is set through the subclass's setGoodsInfo; getGoodsInfo returns it unchanged.
   */
  @androidx.databinding.Bindable protected CSGGoodsInfo goodsInfo;

  @androidx.databinding.Bindable protected EditGoodPriceViewModel viewModel;

  /**
   * The EditText comes first, unlike the field order. The three TextView arguments can be swapped
   * without a compile error, so a subclass must keep this order.
   */
  protected EditGoodPriceGoodsPriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount , EditText priceEdit, TextView discountText,
      TextView marketPriceText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceEdit = priceEdit;
    this.discountText = discountText;
    this.marketPriceText = marketPriceText;
    this.priceText = priceText;
  }

  /**
   * Abstract: null is allowed, and the subclass decides how the value reaches the views.
   */
  public abstract void setGoodsInfo(@androidx.annotation.Nullable CSGGoodsInfo goodsInfo);

  @androidx.annotation.Nullable
  public CSGGoodsInfo getGoodsInfo() {
    return goodsInfo;
  }

  /**
   * Same contract as setGoodsInfo, applied to the view model.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable EditGoodPriceViewModel viewModel);

  @androidx.annotation.Nullable
  public EditGoodPriceViewModel getViewModel() {
    return viewModel;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout params
   * for the top element.
   */
  @androidx.annotation.NonNull
  public static EditGoodPriceGoodsPriceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static EditGoodPriceGoodsPriceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (EditGoodPriceGoodsPriceBinding) ViewDataBinding.inflateInternal(inflater, com.obtavel.android.R.layout.edit_good_price_goods_price, root, attachToRoot, component);
  }

  /**
   * There is no parent, so the top element's layout_* attributes are not applied.
   */
  @androidx.annotation.NonNull
  public static EditGoodPriceGoodsPriceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static EditGoodPriceGoodsPriceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (EditGoodPriceGoodsPriceBinding) ViewDataBinding.inflateInternal(inflater, com.obtavel.android.R.layout.edit_good_price_goods_price, null, false, component);
  }

  public static EditGoodPriceGoodsPriceBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static EditGoodPriceGoodsPriceBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Casts ViewDataBinding's bind result for this layout id; a view that is already bound yields
    // its existing binding.
    return (EditGoodPriceGoodsPriceBinding)bind(component, view, com.obtavel.android.R.layout.edit_good_price_goods_price);
  }
}
