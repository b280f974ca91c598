/*
 * Holds the single RoundTextView of the item_product_shop_zuidijia layout. There are no bindable
 * variables, so the class only provides typed view access and factory methods. Every factory
 * passes this layout id to ViewDataBinding's bind or inflateInternal and casts the result. When no
 * component is given, it supplies DataBindingUtil.getDefaultComponent().
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class ItemProductShopZuidijiaBinding extends ViewDataBinding {

  /**
   * Final and assigned once in the constructor, so it always refers to the view from the bound
   * tree.
   */
  @NonNull
  public final RoundTextView lowestPriceButton;

  protected ItemProductShopZuidijiaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView lowestPriceButton) {
    // The base constructor must run before the view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.lowestPriceButton = lowestPriceButton;
  }

  public static ItemProductShopZuidijiaBinding bindView(@NonNull View view) {
    // Delegates with the default component, which is null unless one has been registered.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductShopZuidijiaBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from R.layout.item_product_shop_zuidijia.
    return (ItemProductShopZuidijiaBinding)
        bind(component, view, R.layout.item_product_shop_zuidijia);
  }

  @NonNull
  public static ItemProductShopZuidijiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductShopZuidijiaBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, attachToParent is ignored and the root is returned alone.
    return inflateWithParentAndComponent(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductShopZuidijiaBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ItemProductShopZuidijiaBinding)
        inflateInternal(inflater, R.layout.item_product_shop_zuidijia, parent, attachToParent,
            component);
  }

  @Deprecated
  @NonNull
  public static ItemProductShopZuidijiaBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller receives a detached root.
    return (ItemProductShopZuidijiaBinding)
        inflateInternal(inflater, R.layout.item_product_shop_zuidijia, null, false, component);
  }
}
