/*
 * Wraps the personal_zuopin_item_video layout, the largest binding here, with 26 final view fields
 * and no bindable variables. Among the fields are ten text views, two LottieAnimationView
 * instances, two RoundRelativeLayout containers and three separate divider views. Callers fill,
 * show or animate these views through the fields after creating the binding. inflate builds a new
 * tree for this layout id, and bind wraps one already inflated from it. Each path uses the default
 * component unless one is passed in.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class PersonalZuopinItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  /**
   * divider, topDivider and bottomDivider are three distinct views, so hiding one leaves the
   * others visible.
   */
  @NonNull
  public final View divider;

  /**
   * lottieView and playAnimation are two separate animation views. Starting or stopping one has no
   * effect on the other.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * videoRoundLayout and coverRoundLayout share a type, so code that toggles one must pick the
   * right field by name.
   */
  @NonNull
  public final RoundRelativeLayout videoRoundLayout;

  @NonNull
  public final RoundRelativeLayout coverRoundLayout;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView viewText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RoundAngleImageView coverImage;

  @NonNull
  public final LottieAnimationView playAnimation;

  /**
   * All 26 view arguments are assigned by position. Because many share a type, a reordering of
   * same-typed parameters would compile yet swap the views the fields point to.
   */
  protected PersonalZuopinItemVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameText, View divider, LottieAnimationView lottieView,
      TextView timeText, RoundImageView avatarImage, ImageView moreImage, View topDivider,
      View bottomDivider, LinearLayout tagLayout, ImageView playImage, LinearLayout infoLayout,
      RoundRelativeLayout videoRoundLayout, RoundRelativeLayout coverRoundLayout,
      RelativeLayout leftLayout, RelativeLayout rightLayout, TextView likeText,
      TextView commentText, TextView shareText, TextView viewText, TextView tagText,
      TextView priceText, TextView dateText, TextView authorText, RelativeLayout bottomLayout,
      RoundAngleImageView coverImage, LottieAnimationView playAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.divider = divider;
    this.lottieView = lottieView;
    this.timeText = timeText;
    this.avatarImage = avatarImage;
    this.moreImage = moreImage;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.tagLayout = tagLayout;
    this.playImage = playImage;
    this.infoLayout = infoLayout;
    this.videoRoundLayout = videoRoundLayout;
    this.coverRoundLayout = coverRoundLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.likeText = likeText;
    this.commentText = commentText;
    this.shareText = shareText;
    this.viewText = viewText;
    this.tagText = tagText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.authorText = authorText;
    this.bottomLayout = bottomLayout;
    this.coverImage = coverImage;
    this.playAnimation = playAnimation;
  }

  @NonNull
  public static PersonalZuopinItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component. root lends LayoutParams, and it also receives the view when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalZuopinItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only a tree built from personal_zuopin_item_video yields views that match these 26 fields.
    return ViewDataBinding.<PersonalZuopinItemVideoBinding>inflateInternal(inflater, R.layout.personal_zuopin_item_video, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalZuopinItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // For the parent-less case, this delegates to inflateWithComponent with the default component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalZuopinItemVideoBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach return an unparented view whose root layout_* attributes are
    // ignored.
    return ViewDataBinding.<PersonalZuopinItemVideoBinding>inflateInternal(inflater, R.layout.personal_zuopin_item_video, null, false, component);
  }

  public static PersonalZuopinItemVideoBinding bind(@NonNull View view) {
    // This wraps an existing item view with the default component instead of inflating a new one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalZuopinItemVideoBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result to this class.
    return (PersonalZuopinItemVideoBinding)bind(component, view, R.layout.personal_zuopin_item_video);
  }
}
