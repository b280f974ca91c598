/*
 * Binds a ProductSkuRecomBean and a SkuDialogViewModel to the R.layout.item_product_sku_recom_view
 * item, which has a title, a cover image, a LabelsView, an info container, price, shop and tag
 * texts, a RoundTextView action button and a bottom bar. Callers obtain it with inflateView or
 * bindView, then supply the bean through setRecomBean and the view model through setViewModel; the
 * two setters are independent, so either can be called first and either value may be null in
 * between. The getters return whatever was last stored. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.newcheckprice.bean.ProductSkuRecomBean;
import com.obtavel.android.checkprice.newcheckprice.skudialog.SkuDialogViewModel;
import com.obtavel.android.widget.LabelsView;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class ItemProductSkuRecomViewBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final ImageView coverImage;

  @androidx.annotation.NonNull
  public final LabelsView labelsView;

  @androidx.annotation.NonNull
  public final LinearLayout infoContainer;

  @androidx.annotation.NonNull
  public final TextView priceText;

  @androidx.annotation.NonNull
  public final TextView shopText;

  @androidx.annotation.NonNull
  public final TextView tagText;

  @androidx.annotation.NonNull
  public final RoundTextView actionButton;

  @androidx.annotation.NonNull
  public final RelativeLayout bottomBar;

  /**
   * Bindable, so the item's expressions refresh when a new recommendation bean is set; null until
   * setRecomBean is called.
   */
  @androidx.databinding.Bindable
  protected ProductSkuRecomBean recomBean;

  /**
   * Also bindable and independent of recomBean; layout expressions that use both see null for
   * whichever has not been set yet.
   */
  @androidx.databinding.Bindable
  protected SkuDialogViewModel viewModel;

  protected ItemProductSkuRecomViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ImageView coverImage, LabelsView labelsView,
      LinearLayout infoContainer, TextView priceText, TextView shopText, TextView tagText,
      RoundTextView actionButton, RelativeLayout bottomBar) {
    // The base class records the component and root and reserves _localFieldCount observer slots;
    // the nine views are resolved from the inflated tree before this call, so all view fields are
    // non-null.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.labelsView = labelsView;
    this.infoContainer = infoContainer;
    this.priceText = priceText;
    this.shopText = shopText;
    this.tagText = tagText;
    this.actionButton = actionButton;
    this.bottomBar = bottomBar;
  }

  /**
   * Nullable per its annotation; the storing body comes from a concrete subclass.
   */
  public abstract void setRecomBean(@androidx.annotation.Nullable ProductSkuRecomBean recomBean);

  @androidx.annotation.Nullable
  public ProductSkuRecomBean getRecomBean() {
    return recomBean;
  }

  /**
   * Like setRecomBean, accepts null and relies on a concrete subclass for its body.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable SkuDialogViewModel viewModel);

  @androidx.annotation.Nullable
  public SkuDialogViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static ItemProductSkuRecomViewBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false through the two-argument overload, so the
    // item is detached.
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemProductSkuRecomViewBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only supplies the default binding component before delegating.
    return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemProductSkuRecomViewBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // attachToRoot true makes the item a child of root; with false, root still resolves the item's
    // layout params.
    return (ItemProductSkuRecomViewBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.item_product_sku_recom_view, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemProductSkuRecomViewBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // A null parent drops the root element's layout params during inflation.
    return (ItemProductSkuRecomViewBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.item_product_sku_recom_view, null, false, component);
  }

  public static ItemProductSkuRecomViewBinding bindView(@androidx.annotation.NonNull View view) {
    // Expects the root view of this item layout; fills in the default component.
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductSkuRecomViewBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Looks up the binding for an existing view tree by layout id instead of inflating.
    return (ItemProductSkuRecomViewBinding)bind(component, view, R.layout.item_product_sku_recom_view);
  }
}
