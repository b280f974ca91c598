/*
 * Keeps typed references to the views of edit_content_goods_detail (three ImageViews, a RatingBar
 * and four TextViews), plus two bindable variables: a CSGProductItem item and an
 * EditContentViewModel. Both setters are abstract, so a concrete subclass decides how values are
 * stored and shown in the views, while the getters only read the protected fields. Inflate builds
 * the layout from the resource and bind wraps an existing view. The short overloads pass
 * DataBindingUtil's default component to the deprecated ones that take a component object.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.editor.bean.CSGProductItem;
import com.obtavel.android.editor.vm.EditContentViewModel;

public abstract class EditContentGoodsDetailBinding extends ViewDataBinding {

  @androidx.annotation.NonNull public final ImageView coverImage;

  @androidx.annotation.NonNull public final ImageView deleteImage;

  @androidx.annotation.NonNull public final ImageView editImage;

  @androidx.annotation.NonNull public final RatingBar ratingBar;

  @androidx.annotation.NonNull public final TextView brandText;

  @androidx.annotation.NonNull public final TextView nameText;

  @androidx.annotation.NonNull public final TextView priceText;

  @androidx.annotation.NonNull public final TextView scoreText;

  /**
   * Starts null and is written through the subclass's setItem; getItem returns it unchanged.
   */
  @androidx.databinding.Bindable protected CSGProductItem item;

  /**
   * Same pattern as item, applied to the view model.
   */
  @androidx.databinding.Bindable protected EditContentViewModel viewModel;

  /**
   * The RatingBar comes first, then the ImageViews and TextViews. The three ImageView and four
   * TextView arguments can be swapped without a compile error, so a subclass must keep this order
   * or fields will point at the wrong views.
   */
  protected EditContentGoodsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount , RatingBar ratingBar, ImageView coverImage, ImageView deleteImage,
      ImageView editImage, TextView brandText,
      TextView nameText, TextView priceText, TextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.coverImage = coverImage;
    this.deleteImage = deleteImage;
    this.editImage = editImage;
    this.brandText = brandText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.scoreText = scoreText;
  }

  /**
   * Abstract: null is allowed, and storing the value and updating views is left to the subclass.
   */
  public abstract void setItem(@androidx.annotation.Nullable CSGProductItem item);

  @androidx.annotation.Nullable
  public CSGProductItem getItem() {
    return item;
  }

  /**
   * Same contract as setItem, applied to the view model.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable EditContentViewModel viewModel);

  @androidx.annotation.Nullable
  public EditContentViewModel getViewModel() {
    return viewModel;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout params
   * for the top element.
   */
  @androidx.annotation.NonNull
  public static EditContentGoodsDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static EditContentGoodsDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (EditContentGoodsDetailBinding) ViewDataBinding.inflateInternal(inflater, com.obtavel.android.R.layout.edit_content_goods_detail, root, attachToRoot, component);
  }

  /**
   * There is no parent, so the top element's layout_* attributes are not applied.
   */
  @androidx.annotation.NonNull
  public static EditContentGoodsDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static EditContentGoodsDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (EditContentGoodsDetailBinding) ViewDataBinding.inflateInternal(inflater, com.obtavel.android.R.layout.edit_content_goods_detail, null, false, component);
  }

  public static EditContentGoodsDetailBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static EditContentGoodsDetailBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Casts ViewDataBinding's bind result for this layout id; a view that is already bound yields
    // its existing binding.
    return (EditContentGoodsDetailBinding)bind(component, view, com.obtavel.android.R.layout.edit_content_goods_detail);
  }
}
