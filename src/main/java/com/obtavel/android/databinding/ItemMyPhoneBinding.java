/*
 * Connects item_my_phone_layout to thirteen views: cards, images, layouts, text views and two
 * rounded text buttons. It carries three bindable variables: a BoughtPhoneBean held as
 * holdPhoneInfo, a BuyPhoneBean, and a MyBuyListViewModel. The object is created by an inflate or
 * bind overload, and then each variable is given through its own abstract setter. Each getter
 * reads back only its own protected field. Setting one variable therefore leaves the other fields
 * as they were, and any field not yet set reads as null.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.favorites.BuyPhoneBean;
import com.obtavel.android.favorites.BoughtPhoneBean;
import com.obtavel.android.favorites.MyBuyListViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

/**
 * Three bindable variables are declared here, so a row can hold a bought-phone record, a buy-phone
 * record and a shared list model side by side.
 */
public abstract class ItemMyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout phoneCard;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final ConstraintLayout priceCard;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RoundTextView statusButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RoundTextView actionButton;

  /**
   * The field name says hold while the type is BoughtPhoneBean. The setter and getter keep the
   * same pairing.
   */
  @Bindable
  protected BoughtPhoneBean mHoldPhoneInfo;

  /**
   * This is a separate bean type from the one above. Both fields can be non-null at once, since
   * nothing shown clears one when the other is set.
   */
  @Bindable
  protected BuyPhoneBean mBuyPhoneBean;

  /**
   * Stored like the two beans, so the same model object can be passed to many rows. The
   * constructor leaves it null.
   */
  @Bindable
  protected MyBuyListViewModel mMyBuyListViewModel;

  /**
   * Views are stored in the same order as the parameters. Swapping two arguments of the same type,
   * such as priceText and dateText, would compile but point the fields at the wrong views.
   */
  protected ItemMyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ConstraintLayout phoneCard, ImageView phoneImage,
      ImageView brandImage, ConstraintLayout priceCard, LinearLayout infoLayout,
      LinearLayout tagLayout, TextView nameText, RoundTextView statusButton, TextView priceText,
      TextView dateText, TextView countText, RoundTextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.phoneCard = phoneCard;
    this.phoneImage = phoneImage;
    this.brandImage = brandImage;
    this.priceCard = priceCard;
    this.infoLayout = infoLayout;
    this.tagLayout = tagLayout;
    this.nameText = nameText;
    this.statusButton = statusButton;
    this.priceText = priceText;
    this.dateText = dateText;
    this.countText = countText;
    this.actionButton = actionButton;
  }

  /**
   * Abstract, as are the other two setters. Their effect on the views comes from the object that
   * inflate or bind returns.
   */
  public abstract void setHoldPhoneInfo(@Nullable BoughtPhoneBean holdPhoneInfo);

  @Nullable
  public BoughtPhoneBean getHoldPhoneInfo() {
    // Null until setHoldPhoneInfo has run on this binding.
    return mHoldPhoneInfo;
  }

  public abstract void setBuyPhoneBean(@Nullable BuyPhoneBean buyPhoneBean);

  @Nullable
  public BuyPhoneBean getBuyPhoneBean() {
    return mBuyPhoneBean;
  }

  public abstract void setMyBuyListViewModel(@Nullable MyBuyListViewModel myBuyListViewModel);

  @Nullable
  public MyBuyListViewModel getMyBuyListViewModel() {
    // Reads only the list model field. The two bean fields have their own getters.
    return mMyBuyListViewModel;
  }

  @NonNull
  public static ItemMyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Looks up DataBindingUtil's default component, null unless registered, and passes it to the
    // two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the row's root comes back detached and its layout params are not
    // resolved.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_phone_layout, null, false, component);
  }

  @NonNull
  public static ItemMyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the call above, with the same layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_phone_layout, root, attachToRoot, component);
  }

  public static ItemMyPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result of ViewDataBinding.bind is inferred as this type. The view should be the
    // root of an item_my_phone_layout hierarchy.
    return ViewDataBinding.bind(component, view, R.layout.item_my_phone_layout);
  }
}
