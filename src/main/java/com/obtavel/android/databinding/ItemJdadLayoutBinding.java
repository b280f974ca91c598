/*
 * Gives typed access to the views of the item_jdad_layout layout, organised as four numbered
 * slots, each with a rounded image, a RelativeLayout and a TextView, all inside one LinearLayout.
 * A bindable JDADModel backs each slot. Each slot has its own abstract setter and plain getter, so
 * the four models are independent and any of them may be null. Instances come from bindView or the
 * inflate methods. These pass the item_jdad_layout id to ViewDataBinding's bind or
 * inflateInternal, filling in DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.util.JDADLoader.JDADModel;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class ItemJdadLayoutBinding extends ViewDataBinding {

  /**
   * The suffix 1 to 4 lines up across adImage, adLayout, adText and jdadModel, so the fields
   * sharing a number belong to the same slot.
   */
  @NonNull
  public final RoundAngleImageView adImage1;

  @NonNull
  public final RoundAngleImageView adImage2;

  @NonNull
  public final RoundAngleImageView adImage3;

  @NonNull
  public final RoundAngleImageView adImage4;

  /**
   * Parent container of the four slot layouts.
   */
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final RelativeLayout adLayout1;

  @NonNull
  public final RelativeLayout adLayout2;

  @NonNull
  public final RelativeLayout adLayout3;

  @NonNull
  public final RelativeLayout adLayout4;

  @NonNull
  public final TextView adText1;

  @NonNull
  public final TextView adText2;

  @NonNull
  public final TextView adText3;

  @NonNull
  public final TextView adText4;

  @Bindable
  protected JDADModel jdadModel1;

  @Bindable
  protected JDADModel jdadModel2;

  @Bindable
  protected JDADModel jdadModel3;

  @Bindable
  protected JDADModel jdadModel4;

  protected ItemJdadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundAngleImageView adImage1, RoundAngleImageView adImage2, RoundAngleImageView adImage3,
      RoundAngleImageView adImage4, LinearLayout adContainer, RelativeLayout adLayout1,
      RelativeLayout adLayout2, RelativeLayout adLayout3, RelativeLayout adLayout4, TextView adText1,
      TextView adText2, TextView adText3, TextView adText4) {
    // After the base constructor, the constructor stores the thirteen view arguments; a mismatch
    // between parameter order and field would wire a slot to the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage1 = adImage1;
    this.adImage2 = adImage2;
    this.adImage3 = adImage3;
    this.adImage4 = adImage4;
    this.adContainer = adContainer;
    this.adLayout1 = adLayout1;
    this.adLayout2 = adLayout2;
    this.adLayout3 = adLayout3;
    this.adLayout4 = adLayout4;
    this.adText1 = adText1;
    this.adText2 = adText2;
    this.adText3 = adText3;
    this.adText4 = adText4;
  }

  /**
   * Abstract per-slot setter; the concrete binding from the factories decides how slot 1 reacts to
   * a model or to null.
   */
  public abstract void setJdadModel1(@Nullable JDADModel jdadModel1);

  @Nullable
  public JDADModel getJdadModel1() {
    // Returns slot 1's model, or null if it was never set.
    return jdadModel1;
  }

  /**
   * Slot 2 follows the same contract as slot 1.
   */
  public abstract void setJdadModel2(@Nullable JDADModel jdadModel2);

  @Nullable
  public JDADModel getJdadModel2() {
    return jdadModel2;
  }

  /**
   * Slot 3 follows the same contract as slot 1.
   */
  public abstract void setJdadModel3(@Nullable JDADModel jdadModel3);

  @Nullable
  public JDADModel getJdadModel3() {
    return jdadModel3;
  }

  /**
   * Slot 4 follows the same contract as slot 1.
   */
  public abstract void setJdadModel4(@Nullable JDADModel jdadModel4);

  @Nullable
  public JDADModel getJdadModel4() {
    return jdadModel4;
  }

  public static ItemJdadLayoutBinding bindView(@NonNull View view) {
    // Uses whatever default component is registered, including null.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJdadLayoutBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a tree inflated from R.layout.item_jdad_layout.
    return (ItemJdadLayoutBinding)
        bind(component, view, R.layout.item_jdad_layout);
  }

  @NonNull
  public static ItemJdadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemJdadLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent makes attachToParent irrelevant, and the root is returned unattached.
    return inflateWithParentAndComponent(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemJdadLayoutBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemJdadLayoutBinding)
        inflateInternal(inflater, R.layout.item_jdad_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemJdadLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, handing the caller a free-standing root.
    return (ItemJdadLayoutBinding)
        inflateInternal(inflater, R.layout.item_jdad_layout, null, false, component);
  }
}
