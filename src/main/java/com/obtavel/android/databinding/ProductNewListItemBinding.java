/*
 * Connects six views of R.layout.item_product_new_list and one CSGProductInfo variable. The
 * inflate overloads create the view tree and bind wraps an existing one. Each hands this layout id
 * and a component to ViewDataBinding, using DataBindingUtil's default when none is given.
 * setProductInfo is implemented by a concrete subclass, and getProductInfo returns its stored
 * value.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.CSGProductInfo;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class ProductNewListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RoundRelativeLayout containerLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView countText;

  @Bindable
  protected CSGProductInfo productInfo;

  protected ProductNewListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView productImage, RoundRelativeLayout containerLayout, TextView priceText,
      TextView nameText, TextView tagText, TextView countText) {
    // Four TextViews follow among the parameters, so their order decides which view becomes
    // priceText, nameText, tagText or countText.
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.containerLayout = containerLayout;
    this.priceText = priceText;
    this.nameText = nameText;
    this.tagText = tagText;
    this.countText = countText;
  }

  /**
   * Declared abstract, so behavior on a new or a null product is defined by the implementing
   * subclass.
   */
  public abstract void setProductInfo(@Nullable CSGProductInfo productInfo);

  @Nullable
  public CSGProductInfo getProductInfo() {
    return productInfo;
  }

  @NonNull
  public static ProductNewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, ending in inflateInternal with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductNewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductNewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A given root with attachToRoot false only shapes layout parameters. With true the inflated
    // tree is added to it.
    return ViewDataBinding.<ProductNewListItemBinding>inflateInternal(inflater, R.layout.item_product_new_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProductNewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductNewListItemBinding>inflateInternal(inflater, R.layout.item_product_new_list, null, false, component);
  }

  public static ProductNewListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductNewListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on item_product_new_list resolving to this binding type.
    return (ProductNewListItemBinding)bind(component, view, R.layout.item_product_new_list);
  }
}
