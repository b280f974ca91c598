/*
 * Binds the edit_good_price_discern layout to an EditGoodPriceDiscernViewModel and keeps four
 * handles: an image, a text input, a submit control and a nested binding of type
 * EditGoodPriceInfoBinding. The handles are set once in the constructor. The view model is read by
 * a getter and written through an abstract setter, which a subclass implements. Static methods
 * inflate the layout or wrap an existing view, sending the default component to deprecated
 * overloads that name the layout id.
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
import com.obtavel.android.editor.vm.EditGoodPriceDiscernViewModel;
import com.obtavel.android.widget.roundview.RoundEditTextView;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class EditGoodPriceDiscernBinding extends ViewDataBinding {
  @NonNull
  public final ImageView priceDiscernImage;

  /**
   * Typed as another binding class rather than a view, so the nested section's own views are
   * reached through this object and not as fields of this class.
   */
  @NonNull
  public final EditGoodPriceInfoBinding priceDiscernInclude;

  @NonNull
  public final RoundEditTextView priceDiscernInput;

  @NonNull
  public final RoundTextView priceDiscernSubmitButton;

  /**
   * Null until a subclass's setter stores a view model. Because the getter returns this field
   * unchanged, a null here is what callers see.
   */
  @Bindable
  protected EditGoodPriceDiscernViewModel editGoodPriceDiscernViewModel;

  /**
   * The nested binding is passed in like the views, and the super call receives only the root and
   * the observed-field count.
   */
  protected EditGoodPriceDiscernBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView priceDiscernImage, RoundTextView priceDiscernSubmitButton,
      RoundEditTextView priceDiscernInput, EditGoodPriceInfoBinding priceDiscernInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceDiscernImage = priceDiscernImage;
    this.priceDiscernSubmitButton = priceDiscernSubmitButton;
    this.priceDiscernInput = priceDiscernInput;
    this.priceDiscernInclude = priceDiscernInclude;
  }

  @Nullable
  public EditGoodPriceDiscernViewModel getEditGoodPriceDiscernViewModel() {
    return editGoodPriceDiscernViewModel;
  }

  /**
   * Abstract, so this class neither stores the view model nor refreshes the views. Both depend on
   * the subclass, and null is allowed to clear it.
   */
  public abstract void setEditGoodPriceDiscernViewModel(
      @Nullable EditGoodPriceDiscernViewModel editGoodPriceDiscernViewModel);

  @NonNull
  public static EditGoodPriceDiscernBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToParent true adds the root to parent immediately. False only borrows parent's
   * LayoutParams, and a null parent skips both.
   */
  @NonNull
  public static EditGoodPriceDiscernBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static EditGoodPriceDiscernBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditGoodPriceDiscernBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<EditGoodPriceDiscernBinding>inflateInternal(inflater, R.layout.edit_good_price_discern, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static EditGoodPriceDiscernBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<EditGoodPriceDiscernBinding>inflateInternal(inflater, R.layout.edit_good_price_discern, parent, attachToParent, bindingComponent);
  }

  /**
   * Wraps a view already inflated from edit_good_price_discern. The view must match that layout id
   * for the lookup to succeed.
   */
  @Deprecated
  public static EditGoodPriceDiscernBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<EditGoodPriceDiscernBinding>bind(bindingComponent, view, R.layout.edit_good_price_discern);
  }
}
