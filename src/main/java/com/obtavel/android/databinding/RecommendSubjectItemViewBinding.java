/*
 * Binds the recommend_subject_item_view layout, exposing its cover image, icon, title, description
 * and container as final fields, with no bindable variables. A binding is produced by inflating
 * the layout or by attaching to a view already inflated from it. Each overload without a component
 * argument inserts DataBindingUtil.getDefaultComponent() and forwards to the overload that takes
 * one.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class RecommendSubjectItemViewBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final RoundAngleImageView coverImageView;

  @androidx.annotation.NonNull
  public final ImageView iconView;

  @androidx.annotation.NonNull
  public final TextView titleView;

  @androidx.annotation.NonNull
  public final TextView descriptionView;

  @androidx.annotation.NonNull
  public final RelativeLayout containerLayout;

  /**
   * Arguments are positional and follow a different order from the field declarations. titleView
   * is 1st and descriptionView 5th, both TextView, so exchanging them compiles but swaps which
   * text each field controls.
   */
  protected RecommendSubjectItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, RoundAngleImageView coverImageView,
      RelativeLayout containerLayout, ImageView iconView, TextView descriptionView) {
    // _localFieldCount goes to ViewDataBinding first; each final view field is then assigned once,
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.coverImageView = coverImageView;
    this.containerLayout = containerLayout;
    this.iconView = iconView;
    this.descriptionView = descriptionView;
  }

  @androidx.annotation.NonNull
  public static RecommendSubjectItemViewBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static RecommendSubjectItemViewBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null root with attachToRoot false returns an unattached view, so the caller must add it to
    // a parent.
    return ViewDataBinding.<RecommendSubjectItemViewBinding>inflateInternal(inflater, R.layout.recommend_subject_item_view, null, false, component);
  }

  @androidx.annotation.NonNull
  public static RecommendSubjectItemViewBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static RecommendSubjectItemViewBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Forwards root and attachToRoot unchanged; the inflated view joins root only when both are
    // set.
    return ViewDataBinding.<RecommendSubjectItemViewBinding>inflateInternal(inflater, R.layout.recommend_subject_item_view, root, attachToRoot, component);
  }

  public static RecommendSubjectItemViewBinding bindView(@androidx.annotation.NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendSubjectItemViewBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Attaches to a view inflated earlier from recommend_subject_item_view; that layout id selects
    // the binding to build.
    return (RecommendSubjectItemViewBinding)ViewDataBinding.bind(component, view, R.layout.recommend_subject_item_view);
  }
}
