/*
 * Gives typed access to the views of hot_sale_list_item: a tag flexbox, name, avatar, price,
 * image, tag text and a divider. It declares no data variable and no setter, so callers write to
 * the views through these fields directly. Instances come from inflate, which builds a new tree,
 * or from bind, which wraps an existing root; both end in ViewDataBinding with the same layout.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundImageView;

public abstract class HotSaleListItemBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flexTags;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View divider;

  /**
   * Assigns each view once to its final field; the base class receives _localFieldCount for its
   * observed-field table.
   */
  protected HotSaleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flexTags, TextView tvName, RoundImageView ivAvatar, TextView tvPrice,
      RoundImageView ivImage, TextView tvTag, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexTags = flexTags;
    this.tvName = tvName;
    this.ivAvatar = ivAvatar;
    this.tvPrice = tvPrice;
    this.ivImage = ivImage;
    this.tvTag = tvTag;
    this.divider = divider;
  }

  /**
   * Uses the default component. attachToRoot true with a non-null root adds the tree to root,
   * while false leaves it detached and uses root only for layout parameters.
   */
  @NonNull
  public static HotSaleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HotSaleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view is expected to be the root of hot_sale_list_item; no new views are created.
   */
  public static HotSaleListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotSaleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HotSaleListItemBinding>inflateInternal(inflater, R.layout.hot_sale_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HotSaleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HotSaleListItemBinding>inflateInternal(inflater, R.layout.hot_sale_list_item, null, false, component);
  }

  @Deprecated
  public static HotSaleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HotSaleListItemBinding)bind(component, view, R.layout.hot_sale_list_item);
  }
}
