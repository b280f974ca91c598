/*
 * Wraps the public_try_detail_layout screen. It exposes fourteen views, among them a
 * NestedScrollWebView with a ProgressBar, a PublicTryTaskView, three image views, title and price
 * texts and a RoundTextView submit button, plus one bindable PublicTryDetailViewModel. The model
 * is handed in through an abstract setter that a subclass implements, and the getter reads it
 * back. Creation follows the same paths as the other bindings: inflate builds a new tree for this
 * layout id, and bind wraps an existing one.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.publictry.ui.PublicTryTaskView;
import com.obtavel.android.publictry.vm.PublicTryDetailViewModel;
import com.obtavel.android.widget.NestedScrollWebView;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class PublicTryDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final PublicTryTaskView taskView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RoundTextView submitButton;

  @NonNull
  public final NestedScrollWebView detailWebView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is null until the subclass setter stores a model, so layout expressions that read it see
   * null before that.
   */
  @Bindable
  protected PublicTryDetailViewModel publicTryDetailViewModel;

  /**
   * The fourteen views are stored in the order given. The three ImageViews, and the RelativeLayout
   * pair rootLayout and buttonLayout, would compile if swapped but would then point the fields at
   * the wrong views.
   */
  protected PublicTryDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, FrameLayout contentLayout, PublicTryTaskView taskView,
      ImageView topImage, ImageView shareImage, ImageView backImage, View divider,
      LinearLayout bottomLayout, RelativeLayout buttonLayout, TextView titleText,
      TextView priceText, RoundTextView submitButton, NestedScrollWebView detailWebView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.taskView = taskView;
    this.topImage = topImage;
    this.shareImage = shareImage;
    this.backImage = backImage;
    this.divider = divider;
    this.bottomLayout = bottomLayout;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.submitButton = submitButton;
    this.detailWebView = detailWebView;
    this.progressBar = progressBar;
  }

  /**
   * The setter is abstract, so how and when the views pick up a new model is decided by the
   * subclass.
   */
  public abstract void setPublicTryDetailViewModel(
      @Nullable PublicTryDetailViewModel publicTryDetailViewModel);

  /**
   * This returns the stored model without starting any rebinding, and returns null before any
   * assignment.
   */
  @Nullable
  public PublicTryDetailViewModel getPublicTryDetailViewModel() {
    return publicTryDetailViewModel;
  }

  @NonNull
  public static PublicTryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component. root lends LayoutParams and, with attachToRoot true, also
    // receives the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PublicTryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties every field to public_try_detail_layout, so a tree from another layout
    // would not match them.
    return ViewDataBinding.<PublicTryDetailLayoutBinding>inflateInternal(inflater, R.layout.public_try_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PublicTryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // For the parent-less case, this delegates to inflateWithComponent with the default component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PublicTryDetailLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach give a detached view, so its root layout_* attributes are
    // ignored until it is added to a parent.
    return ViewDataBinding.<PublicTryDetailLayoutBinding>inflateInternal(inflater, R.layout.public_try_detail_layout, null, false, component);
  }

  public static PublicTryDetailLayoutBinding bind(@NonNull View view) {
    // This wraps an existing view of this layout, such as a content view set elsewhere, using the
    // default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublicTryDetailLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base bind result from ViewDataBinding to this class.
    return (PublicTryDetailLayoutBinding)bind(component, view, R.layout.public_try_detail_layout);
  }
}
