/*
 * Binds the personal_comment_goods_item layout and exposes thirteen of its views as final fields:
 * six TextViews, two image widgets, two plain Views, two RelativeLayouts and a
 * RoundRelativeLayout. No bound variable is declared, so there is no setter and no getter; content
 * is written to the views through these fields. Every factory funnels into
 * ViewDataBinding.inflateInternal or bind with the same layout id and casts the result to this
 * type. Callers without a component of their own go through the methods that pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class PersonalCommentGoodsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * RoundAngleImageView and RoundImageView are separate app types. Keep each declared type
   * matching its widget, or the cast the library performs when it builds the binding will fail.
   */
  @NonNull
  public final RoundAngleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RoundImageView productImage;

  /**
   * A plain View reference, so only View members such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Declared as RoundRelativeLayout, not RelativeLayout, so its own members can be called
   * directly.
   */
  @NonNull
  public final RoundRelativeLayout productCard;

  @NonNull
  public final RelativeLayout infoContainer;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RelativeLayout actionContainer;

  /**
   * The thirteen arguments are positional. Six of them are TextViews and two are plain Views, so
   * swapping two of the same type compiles but wires the wrong view. For example, passing nameText
   * where priceText belongs would put the price into the name field.
   */
  protected PersonalCommentGoodsItemBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, TextView titleText, RoundAngleImageView avatarImage, TextView nameText,
                                            TextView priceText, TextView countText, RoundImageView productImage, View topDivider,
                                            View bottomDivider, RoundRelativeLayout productCard, RelativeLayout infoContainer, TextView tagText,
                                            TextView statusText, RelativeLayout actionContainer) {
    // The base constructor gets the binding component, the root and the local field count before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.countText = countText;
    this.productImage = productImage;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.productCard = productCard;
    this.infoContainer = infoContainer;
    this.tagText = tagText;
    this.statusText = statusText;
    this.actionContainer = actionContainer;
  }

  @NonNull
  public static PersonalCommentGoodsItemBinding inflateFrom(@NonNull LayoutInflater inflater) {
    // The default component is null unless the app installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalCommentGoodsItemBinding inflateFromGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For adapter rows, pass the RecyclerView as parent and false for attachToParent: the row then
    // gets correct layout params, and the adapter attaches it itself.
    return inflateFromGroupWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static PersonalCommentGoodsItemBinding bindFromView(@NonNull View view) {
    return bindFromViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalCommentGoodsItemBinding inflateWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ sizes take effect only after a caller adds the
    // view to a container.
    return (PersonalCommentGoodsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_comment_goods_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PersonalCommentGoodsItemBinding inflateFromGroupWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast assumes the binding built for personal_comment_goods_item extends this class.
    // Otherwise it throws ClassCastException.
    return (PersonalCommentGoodsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_comment_goods_item, parent, attachToParent, component);
  }

  @Deprecated
  public static PersonalCommentGoodsItemBinding bindFromViewWith(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an existing root of personal_comment_goods_item instead of inflating. The layout
    // id is fixed.
    return (PersonalCommentGoodsItemBinding)bind(component, view, R.layout.personal_comment_goods_item);
  }
}
