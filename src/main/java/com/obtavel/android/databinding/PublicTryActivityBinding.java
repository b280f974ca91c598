/*
 * Binds the public_try_activity layout, exposing a FrameLayout root, an image view and a title
 * text as final fields. The static factories inflate or bind that layout id and cast the result to
 * this class. A PublicTryModel enters through the abstract setViewModel, which a subclass
 * implements and which fills the protected field returned by getViewModel.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.publictry.vm.PublicTryModel;

public abstract class PublicTryActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * Null until setViewModel has stored a model.
   */
  @Bindable
  protected PublicTryModel viewModel;

  /**
   * The local field count sizes ViewDataBinding's observed field table. The three views are
   * captured once and remain final.
   */
  protected PublicTryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, ImageView imageView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  /**
   * Abstract, so applying the model to the image and title is handled by the subclass.
   */
  public abstract void setViewModel(@Nullable PublicTryModel viewModel);

  @Nullable
  public PublicTryModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PublicTryActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant behind inflateView. It passes a null parent and false for attach.
   */
  @Deprecated
  @NonNull
  public static PublicTryActivityBinding inflateViewNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (PublicTryActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.public_try_activity, null, false, _bindingComponent);
  }

  @NonNull
  public static PublicTryActivityBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is true the inflated root is added to parent, yet this binding still wraps
   * that root.
   */
  @Deprecated
  @NonNull
  public static PublicTryActivityBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return (PublicTryActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.public_try_activity, parent, attachToParent, _bindingComponent);
  }

  /**
   * Forwards with the default component. The view must be a public_try_activity root.
   */
  public static PublicTryActivityBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublicTryActivityBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (PublicTryActivityBinding)bind(_bindingComponent, view, R.layout.public_try_activity);
  }
}
