/*
 * Binds the multi_select_preview layout, exposing a FrameLayout, the app's HeaderView, a TextView,
 * a RoundTextView and a PreviewViewPager from the picture library, with a MultiSelectViewModel as
 * its data. Static factories inflate the layout or attach to an existing root, always under that
 * one layout id, and cast the library's result to this type. The view model is supplied afterwards
 * through the abstract setViewModel. getViewModel returns the protected field, which is null until
 * assigned.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.widget.PreviewViewPager;
import com.obtavel.android.R;
import com.obtavel.android.media.vm.MultiSelectViewModel;
import com.obtavel.android.widget.HeaderView;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class MultiSelectPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Typed as the app's own HeaderView rather than a plain View, so callers can use its methods
   * without a cast.
   */
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as RoundTextView rather than TextView, so members that RoundTextView itself declares can
   * be called without a cast.
   */
  @NonNull
  public final RoundTextView actionButton;

  /**
   * Only the reference is held; any pager adapter has to be set by the caller.
   */
  @NonNull
  public final PreviewViewPager previewPager;

  @Bindable
  protected MultiSelectViewModel viewModel;

  /**
   * The arguments are positional and each view has a distinct declared type, so a misordered call
   * fails to compile rather than wiring the wrong view.
   */
  protected MultiSelectPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      FrameLayout container, HeaderView headerView, TextView titleText, RoundTextView actionButton,
                                      PreviewViewPager previewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headerView = headerView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.previewPager = previewPager;
  }

  /**
   * Abstract; a subclass decides how the model is stored and applied. A null model is permitted.
   */
  public abstract void setViewModel(@Nullable MultiSelectViewModel viewModel);

  @Nullable
  public MultiSelectViewModel getViewModel() {
    return this.viewModel;
  }

  @NonNull
  public static MultiSelectPreviewBinding inflateFrom(@NonNull LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultiSelectPreviewBinding inflateFromGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root joins parent immediately. With false, parent only shapes
    // the layout params and the caller adds the view.
    return inflateFromGroupWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static MultiSelectPreviewBinding bindFromView(@NonNull View view) {
    return bindFromViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultiSelectPreviewBinding inflateWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, and its layout_ attributes are not applied until it is placed
    // in a container.
    return (MultiSelectPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.multi_select_preview, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MultiSelectPreviewBinding inflateFromGroupWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (MultiSelectPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.multi_select_preview, parent, attachToParent, component);
  }

  @Deprecated
  public static MultiSelectPreviewBinding bindFromViewWith(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of a multi_select_preview inflation, since that layout
    // id is fixed here.
    return (MultiSelectPreviewBinding)bind(component, view, R.layout.multi_select_preview);
  }
}
