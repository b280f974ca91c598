/*
 * Connects the item_my_buy_phone_layout view tree to typed fields and to three independent
 * variables: a BuyPhoneBean, a BoughtPhoneBean and a MyBuyListViewModel. inflate builds a new tree
 * and bind wraps an existing root, and both hand the layout to ViewDataBinding. The result carries
 * the fourteen view fields set through the constructor. Each variable has its own abstract setter
 * and a getter over a protected field, so setting one does not touch the other two here.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.favorites.BoughtPhoneBean;
import com.obtavel.android.favorites.BuyPhoneBean;
import com.obtavel.android.favorites.MyBuyListViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class MyBuyPhoneItemBinding extends ViewDataBinding {
  /**
   * Each of these three fields is assigned only from a subclass and reads as null until set; they
   * are not linked to one another in this class.
   */
  @Bindable
  protected BuyPhoneBean buyPhone;

  @Bindable
  protected BoughtPhoneBean boughtPhone;

  @Bindable
  protected MyBuyListViewModel buyListModel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final RoundTextView tvTag;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final RoundTextView btnAction;

  @NonNull
  public final TextView tvFooter;

  /**
   * Stores the fourteen views in final fields in argument order. Swapping two arguments of the
   * same type, such as two TextViews, would silently bind the wrong view, because type checking
   * cannot catch it.
   */
  protected MyBuyPhoneItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView ivPhoto, ImageView ivLogo, TextView tvName,
      TextView tvPrice, TextView tvSpec, RoundTextView tvTag, TextView tvStatus, TextView tvDate,
      TextView tvCount, TextView tvLabel, TextView tvLink, RoundTextView btnAction,
      TextView tvFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivPhoto = ivPhoto;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSpec = tvSpec;
    this.tvTag = tvTag;
    this.tvStatus = tvStatus;
    this.tvDate = tvDate;
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
    this.tvLink = tvLink;
    this.btnAction = btnAction;
    this.tvFooter = tvFooter;
  }

  /**
   * Abstract: the concrete subclass decides how the value reaches the views.
   */
  public abstract void setBuyPhone(@Nullable BuyPhoneBean buyPhone);

  @Nullable
  public BuyPhoneBean getBuyPhone() {
    return buyPhone;
  }

  public abstract void setBoughtPhone(@Nullable BoughtPhoneBean boughtPhone);

  @Nullable
  public BoughtPhoneBean getBoughtPhone() {
    return boughtPhone;
  }

  public abstract void setBuyListModel(@Nullable MyBuyListViewModel buyListModel);

  @Nullable
  public MyBuyListViewModel getBuyListModel() {
    return buyListModel;
  }

  /**
   * Relies on DataBindingUtil's default component. attachToRoot adds the tree to a non-null root;
   * otherwise root only provides layout parameters.
   */
  @NonNull
  public static MyBuyPhoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyBuyPhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MyBuyPhoneItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyBuyPhoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyBuyPhoneItemBinding>inflateInternal(inflater, R.layout.item_my_buy_phone_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyBuyPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyBuyPhoneItemBinding>inflateInternal(inflater, R.layout.item_my_buy_phone_layout, null, false, component);
  }

  /**
   * The base bind returns a ViewDataBinding, which is cast to this type; view is expected to be
   * the root of item_my_buy_phone_layout.
   */
  @Deprecated
  public static MyBuyPhoneItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyBuyPhoneItemBinding)bind(component, view, R.layout.item_my_buy_phone_layout);
  }
}
