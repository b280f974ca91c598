/*
 * Binds the collected product item layout on the personal page. It exposes seventeen views: a
 * Lottie animation view, a rounded product image, labels, a rating bar, several containers and
 * layouts, and text views for name, price, original price, shop, sales, review and count. One
 * bindable PersonalProductBean drives the layout through an abstract setter that a concrete
 * subclass implements, and the getter only reads the protected field back. The binding is created
 * by wrapping an inflated view or by inflating the layout. Each path hands this layout's resource
 * id to ViewDataBinding's bind or inflateInternal, with DataBindingUtil's default component when
 * none is given.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.bean.PersonalProductBean;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.widget.LabelsView;

public abstract class ItemPersonalCollectProductViewBinding extends ViewDataBinding {
  // variables
  @androidx.databinding.Bindable
  protected PersonalProductBean personalProduct;

  @androidx.annotation.NonNull
  public final LottieAnimationView animationView;

  @androidx.annotation.NonNull
  public final RoundAngleImageView productImage;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final TextView priceText;

  @androidx.annotation.NonNull
  public final LabelsView labelsView;

  @androidx.annotation.NonNull
  public final FrameLayout container;

  @androidx.annotation.NonNull
  public final RelativeLayout actionLayout;

  @androidx.annotation.NonNull
  public final TextView shopText;

  @androidx.annotation.NonNull
  public final ConstraintLayout cardLayout;

  @androidx.annotation.NonNull
  public final TextView originalPriceText;

  @androidx.annotation.NonNull
  public final TextView salesText;

  @androidx.annotation.NonNull
  public final RatingBar ratingBar;

  @androidx.annotation.NonNull
  public final LinearLayout tagLayout;

  @androidx.annotation.NonNull
  public final LinearLayout infoLayout;

  @androidx.annotation.NonNull
  public final LinearLayout bottomLayout;

  @androidx.annotation.NonNull
  public final TextView reviewText;

  @androidx.annotation.NonNull
  public final TextView countText;

  // constructor
  protected ItemPersonalCollectProductViewBinding(Object component,
      View view, int fieldCount, LottieAnimationView animationView,
      RoundAngleImageView productImage, TextView nameText, TextView priceText,
      LabelsView labelsView, FrameLayout container, RelativeLayout actionLayout, TextView shopText,
      ConstraintLayout cardLayout, TextView originalPriceText, TextView salesText,
      RatingBar ratingBar, LinearLayout tagLayout, LinearLayout infoLayout,
      LinearLayout bottomLayout, TextView reviewText, TextView countText) {
    // The superclass stores the root view and observable field count first. The seventeen view
    // fields are then assigned in parameter order, which is not the order in which they are
    // declared or laid out. Adding a view means changing this parameter list and every subclass
    // call that supplies it, keeping the positions aligned.
    super(component, view, fieldCount);
    this.animationView=animationView;
    this.productImage=productImage;
    this.nameText=nameText;
    this.priceText=priceText;
    this.labelsView=labelsView;
    this.container=container;
    this.actionLayout=actionLayout;
    this.shopText=shopText;
    this.cardLayout=cardLayout;
    this.originalPriceText=originalPriceText;
    this.salesText=salesText;
    this.ratingBar=ratingBar;
    this.tagLayout=tagLayout;
    this.infoLayout=infoLayout;
    this.bottomLayout=bottomLayout;
    this.reviewText=reviewText;
    this.countText=countText;
  }


  // inflate/bind
  public static ItemPersonalCollectProductViewBinding bindView(@androidx.annotation.NonNull View view) {
      // Delegates to the component overload so the layout id and cast appear once.
      return bindViewWithComponent(view,  DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalCollectProductViewBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
      // The cast is valid only for a view inflated from the collected product item layout. A view
      // from any other resource yields a different binding type.
      return (ItemPersonalCollectProductViewBinding)bind(component, view, R.layout.item_personal_collect_product_view);
  }

  @androidx.annotation.NonNull
  public static ItemPersonalCollectProductViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemPersonalCollectProductViewBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root. False uses root only to size the item's
    // LayoutParams and leaves the adding to the caller.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemPersonalCollectProductViewBinding inflateWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates this layout and creates the binding in one step, so all seventeen
    // view fields are set before the method returns.
    return (ItemPersonalCollectProductViewBinding)inflateInternal(inflater, R.layout.item_personal_collect_product_view, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemPersonalCollectProductViewBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable
      Object component) {
      // Passes a null root and false, so the item is returned detached and its top-level layout_
      // attributes do not take effect until a parent adds it.
      return (ItemPersonalCollectProductViewBinding)inflateInternal(inflater, R.layout.item_personal_collect_product_view, null, false, component);
  }


  // setters/getters
  public abstract void setPersonalProduct(
      @androidx.annotation.Nullable PersonalProductBean personalProduct);

  /**
   * Returns the stored bean as is, or null when nothing or null was set.
   */
  @androidx.annotation.Nullable
  public PersonalProductBean getPersonalProduct() {
    return personalProduct;
  }
}
