/*
 * Binds the csg_sub_list_item layout to one CSGGoodsInfo variable and keeps four of its views: a
 * thumbnail and three text views. Views come in through the constructor and are fixed for the life
 * of the binding. The goods info is read by a getter and written through an abstract setter that a
 * subclass supplies. Static methods create the binding by inflating the layout or by wrapping an
 * existing view, and the default versions forward DataBindingUtil's default component to
 * deprecated overloads that carry the layout id.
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
import com.obtavel.android.checkprice.bean.CSGGoodsInfo;

public abstract class CsgSubListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final TextView goodsStatusText;

  @NonNull
  public final ImageView goodsThumbImage;

  /**
   * Holds the item currently shown. It is null until a subclass's setGoodsInfo stores one, and
   * nothing in this class changes it.
   */
  @Bindable
  protected CSGGoodsInfo goodsInfo;

  /**
   * The views arrive in the order name, thumbnail, price, status, which differs from the field
   * order, so a caller must follow the parameter positions.
   */
  protected CsgSubListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goodsNameText, ImageView goodsThumbImage, TextView goodsPriceText,
      TextView goodsStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsNameText = goodsNameText;
    this.goodsThumbImage = goodsThumbImage;
    this.goodsPriceText = goodsPriceText;
    this.goodsStatusText = goodsStatusText;
  }

  /**
   * Returns the field directly, so it is null before any set and reflects the latest value the
   * subclass stored.
   */
  @Nullable
  public CSGGoodsInfo getGoodsInfo() {
    return goodsInfo;
  }

  public abstract void setGoodsInfo(@Nullable CSGGoodsInfo goodsInfo);

  @NonNull
  public static CsgSubListItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToParent false with a non-null parent gives the root proper LayoutParams without
   * adding it, which a RecyclerView requires of its item views.
   */
  @NonNull
  public static CsgSubListItemBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static CsgSubListItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CsgSubListItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CsgSubListItemBinding>inflateInternal(inflater, R.layout.csg_sub_list_item, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CsgSubListItemBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CsgSubListItemBinding>inflateInternal(inflater, R.layout.csg_sub_list_item, parent, attachToParent, bindingComponent);
  }

  /**
   * The view passed in must come from csg_sub_list_item, since the lookup is keyed by that layout
   * id.
   */
  @Deprecated
  public static CsgSubListItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CsgSubListItemBinding>bind(bindingComponent, view, R.layout.csg_sub_list_item);
  }
}
