/*
 * Binds the look_around_float_product_item layout, exposing two ImageViews and carrying one
 * LookAroundPictureItem.GoodsListDTO as its data. A caller gets an instance from a static factory,
 * which inflates or binds with the fixed layout id, and then passes the item to the abstract
 * setGoodsItem. getGoodsItem reads the protected goodsItem field back, so it returns null until
 * something stores an item there.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.lookAround.bean.LookAroundPictureItem;

public abstract class LookAroundFloatProductItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView badge;

  @Bindable
  protected LookAroundPictureItem.GoodsListDTO goodsItem;

  protected LookAroundFloatProductItemBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, ImageView icon, ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.badge = badge;
  }

  /**
   * Abstract, so storing the item and refreshing icon and badge are left to a subclass. A null
   * item is allowed by the annotation.
   */
  public abstract void setGoodsItem(@Nullable LookAroundPictureItem.GoodsListDTO goodsItem);

  @Nullable
  public LookAroundPictureItem.GoodsListDTO getGoodsItem() {
    return this.goodsItem;
  }

  @NonNull
  public static LookAroundFloatProductItemBinding inflateFrom(@NonNull LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookAroundFloatProductItemBinding inflateFromGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent at once. When it is false, parent
    // only supplies layout params, which suits list rows that an adapter attaches itself.
    return inflateFromGroupWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static LookAroundFloatProductItemBinding bindFromView(@NonNull View view) {
    return bindFromViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LookAroundFloatProductItemBinding inflateWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent returns an unattached root. The cast succeeds only if the layout's
    // binding class extends this one.
    return (LookAroundFloatProductItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.look_around_float_product_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LookAroundFloatProductItemBinding inflateFromGroupWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (LookAroundFloatProductItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.look_around_float_product_item, parent, attachToParent, component);
  }

  @Deprecated
  public static LookAroundFloatProductItemBinding bindFromViewWith(@NonNull View view,
      @Nullable Object component) {
    // The layout id is fixed, so the view passed in must be the root of a
    // look_around_float_product_item inflation.
    return (LookAroundFloatProductItemBinding)bind(component, view, R.layout.look_around_float_product_item);
  }
}
