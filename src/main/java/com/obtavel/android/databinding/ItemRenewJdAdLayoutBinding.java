/*
 * Binds the ad item layout: an ad image, a plain View used as divider, a LinearLayout container,
 * and title and description texts. One bindable input has the nested type JDADLoader.JDADModel and
 * reaches the layout through an abstract setter that a concrete subclass implements. The getter
 * returns the protected field. The binding is made either by wrapping an already inflated view or
 * by inflating the layout. Both routes reach ViewDataBinding's bind or inflateInternal with this
 * layout's resource id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.util.JDADLoader;

public abstract class ItemRenewJdAdLayoutBinding extends ViewDataBinding {
  // variables
  @androidx.databinding.Bindable
  protected JDADLoader.JDADModel adModel;

  @androidx.annotation.NonNull
  public final ImageView adImage;

  /**
   * Typed as a plain View because the divider is exposed only as a view, with no widget-specific
   * methods.
   */
  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final TextView descText;

  // constructor
  protected ItemRenewJdAdLayoutBinding(Object component,
      View view, int fieldCount, ImageView adImage, View divider,
      LinearLayout container, TextView titleText, TextView descText) {
    // Calls the superclass with the root view and observable field count, then fixes the five view
    // references.
    super(component, view, fieldCount);
    this.adImage=adImage;
    this.divider=divider;
    this.container=container;
    this.titleText=titleText;
    this.descText=descText;
  }


  // inflate/bind
  public static ItemRenewJdAdLayoutBinding bindView(@androidx.annotation.NonNull View view) {
      return bindViewWithComponent(view,  DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRenewJdAdLayoutBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
      // The layout id chosen here decides the class returned, which is why the cast holds only for
      // views from this layout.
      return (ItemRenewJdAdLayoutBinding)bind(component, view, R.layout.item_renew_jd_ad_layout);
  }

  @androidx.annotation.NonNull
  public static ItemRenewJdAdLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemRenewJdAdLayoutBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies LayoutParams. attachToRoot decides whether the view is also added
    // to it.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemRenewJdAdLayoutBinding inflateWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (ItemRenewJdAdLayoutBinding)inflateInternal(inflater, R.layout.item_renew_jd_ad_layout, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemRenewJdAdLayoutBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable
      Object component) {
      // The view comes back with no parent, so its top element's layout_ attributes are not
      // applied until it is attached.
      return (ItemRenewJdAdLayoutBinding)inflateInternal(inflater, R.layout.item_renew_jd_ad_layout, null, false, component);
  }


  // setters/getters
  public abstract void setAdModel(@androidx.annotation.Nullable JDADLoader.JDADModel adModel);

  /**
   * Returns the model last set, or null before any call to setAdModel or after it was given null.
   */
  @androidx.annotation.Nullable
  public JDADLoader.JDADModel getAdModel() {
    return adModel;
  }
}
