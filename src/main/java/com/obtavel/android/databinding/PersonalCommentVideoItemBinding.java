/*
 * Exposes the thirteen views of the personal_comment_video_item layout as final typed fields: text
 * views, image views, layouts and two plain views. It has no bindable variables, so callers fill
 * these views in by hand through the fields. Instances are made by inflating the layout or by
 * binding a view already inflated from it. Every overload without a component argument adds
 * DataBindingUtil.getDefaultComponent() and delegates to the matching overload that takes one.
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
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class PersonalCommentVideoItemBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final RelativeLayout bottomLayout;

  @androidx.annotation.NonNull
  public final TextView countView;

  @androidx.annotation.NonNull
  public final RelativeLayout footerLayout;

  @androidx.annotation.NonNull
  public final ImageView imageView;

  @androidx.annotation.NonNull
  public final RoundAngleImageView roundAngleImageView;

  @androidx.annotation.NonNull
  public final RoundImageView roundImageView;

  @androidx.annotation.NonNull
  public final RoundRelativeLayout roundRelativeLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Typed only as View, so just the base View methods are available here without a cast.
   */
  @androidx.annotation.NonNull
  public final View separatorView;

  @androidx.annotation.NonNull
  public final View shadowView;

  @androidx.annotation.NonNull
  public final TextView subtitleView;

  @androidx.annotation.NonNull
  public final TextView timeView;

  @androidx.annotation.NonNull
  public final TextView titleTextView;

  /**
   * Arguments bind by position, not by name, and several types repeat. For example, the 4th and
   * 5th view arguments, separatorView and shadowView, are both plain View, and titleTextView,
   * subtitleView, timeView and countView are all TextView. Swapping any of these still compiles
   * but wires the fields to the wrong views. The same holds for relativeLayout, bottomLayout and
   * footerLayout.
   */
  protected PersonalCommentVideoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleTextView, RoundImageView roundImageView,
      ImageView imageView, View separatorView, View shadowView,
      RoundRelativeLayout roundRelativeLayout, RelativeLayout relativeLayout,
      RelativeLayout bottomLayout, RoundAngleImageView roundAngleImageView, TextView subtitleView,
      TextView timeView, TextView countView, RelativeLayout footerLayout) {
    // ViewDataBinding must be initialised before the fields; each final view field is then
    // assigned once, here.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.roundImageView = roundImageView;
    this.imageView = imageView;
    this.separatorView = separatorView;
    this.shadowView = shadowView;
    this.roundRelativeLayout = roundRelativeLayout;
    this.relativeLayout = relativeLayout;
    this.bottomLayout = bottomLayout;
    this.roundAngleImageView = roundAngleImageView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.countView = countView;
    this.footerLayout = footerLayout;
  }

  @androidx.annotation.NonNull
  public static PersonalCommentVideoItemBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static PersonalCommentVideoItemBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null root with attachToRoot false inflates a detached item view, so the caller attaches
    // it, for example to a list container.
    return ViewDataBinding.<PersonalCommentVideoItemBinding>inflateInternal(inflater, R.layout.personal_comment_video_item, null, false, component);
  }

  @androidx.annotation.NonNull
  public static PersonalCommentVideoItemBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static PersonalCommentVideoItemBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // When root is non-null, it supplies layout parameters; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<PersonalCommentVideoItemBinding>inflateInternal(inflater, R.layout.personal_comment_video_item, root, attachToRoot, component);
  }

  public static PersonalCommentVideoItemBinding bindView(@androidx.annotation.NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalCommentVideoItemBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Attaches to a view already inflated from personal_comment_video_item instead of creating new
    // views.
    return (PersonalCommentVideoItemBinding)ViewDataBinding.bind(component, view, R.layout.personal_comment_video_item);
  }
}
