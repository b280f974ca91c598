/*
 * Gathers the views of the personal_zuopin_item_multi layout into final fields. These cover text
 * rows, a cover image with a play icon, three thumbnails inside a multi-image layout, three item
 * layouts, footer and bottom areas, and two Lottie animation views. It declares no bindable
 * variable, so it carries views only. The static inflate and bind methods all end in
 * ViewDataBinding with the personal_zuopin_item_multi layout id, taking DataBindingUtil's default
 * component when none is passed.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

/**
 * The class is abstract but declares no abstract method, so an instance is always of a subclass.
 */
public abstract class PersonalZuopinItemMultiBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final RoundTextView actionButton;

  /**
   * One of two LottieAnimationView fields, the other being loadingView. Choose by field name,
   * since the type does not tell them apart.
   */
  @androidx.annotation.NonNull
  public final LottieAnimationView animationView;

  @androidx.annotation.NonNull
  public final TextView authorText;

  @androidx.annotation.NonNull
  public final RelativeLayout bottomLayout;

  @androidx.annotation.NonNull
  public final TextView categoryText;

  @androidx.annotation.NonNull
  public final TextView commentText;

  /**
   * A RoundImageView, a different class from the RoundAngleImageView thumbnails, so code written
   * for those does not apply unchanged.
   */
  @androidx.annotation.NonNull
  public final RoundImageView coverImage;

  @androidx.annotation.NonNull
  public final TextView countText;

  @androidx.annotation.NonNull
  public final TextView dateText;

  /**
   * divider1 and divider2 are plain Views that share a type and differ only by name.
   */
  @androidx.annotation.NonNull
  public final View divider1;

  @androidx.annotation.NonNull
  public final View divider2;

  @androidx.annotation.NonNull
  public final RelativeLayout footerLayout;

  @androidx.annotation.NonNull
  public final LinearLayout infoLayout;

  /**
   * Fields are declared in the order One, Three, Two, but the constructor takes them as One, Two,
   * Three. Match them by name, not position.
   */
  @androidx.annotation.NonNull
  public final RoundRelativeLayout itemLayoutOne;

  @androidx.annotation.NonNull
  public final RoundRelativeLayout itemLayoutThree;

  @androidx.annotation.NonNull
  public final RoundRelativeLayout itemLayoutTwo;

  /**
   * leftThumb, middleThumb and rightThumb are all RoundAngleImageView, so mixing them up compiles
   * without error.
   */
  @androidx.annotation.NonNull
  public final RoundAngleImageView leftThumb;

  @androidx.annotation.NonNull
  public final TextView likeText;

  /**
   * The second LottieAnimationView; it is independent of animationView, and neither is started or
   * stopped here.
   */
  @androidx.annotation.NonNull
  public final LottieAnimationView loadingView;

  @androidx.annotation.NonNull
  public final TextView locationText;

  @androidx.annotation.NonNull
  public final RoundAngleImageView middleThumb;

  /**
   * A LinearLayout, which is also the type of infoLayout; the two are told apart only by name.
   */
  @androidx.annotation.NonNull
  public final LinearLayout multiImageLayout;

  @androidx.annotation.NonNull
  public final ImageView playIcon;

  @androidx.annotation.NonNull
  public final TextView publishTimeText;

  @androidx.annotation.NonNull
  public final RoundAngleImageView rightThumb;

  @androidx.annotation.NonNull
  public final TextView shareText;

  @androidx.annotation.NonNull
  public final TextView subtitleText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * root, v and i go to ViewDataBinding as binding component, root view and local field count. The
   * 28 views follow in an order that differs from the field declarations. Many neighbours share a
   * type, for example commentText, countText, dateText and likeText, so a swapped argument would
   * still compile. Match parameters by name when building an instance by hand.
   */
  protected PersonalZuopinItemMultiBinding(Object root, View v, int i, TextView authorText,
      LottieAnimationView loadingView, TextView categoryText, RoundImageView coverImage,
      View divider1, View divider2, LinearLayout infoLayout, ImageView playIcon,
      RoundAngleImageView leftThumb, RoundAngleImageView middleThumb,
      RoundAngleImageView rightThumb, LinearLayout multiImageLayout,
      RoundRelativeLayout itemLayoutOne, RoundRelativeLayout itemLayoutTwo,
      RoundRelativeLayout itemLayoutThree, RelativeLayout footerLayout, TextView commentText,
      TextView countText, TextView dateText, TextView likeText, RoundTextView actionButton,
      TextView locationText, TextView publishTimeText, TextView shareText,
      TextView subtitleText, TextView titleText, RelativeLayout bottomLayout,
      LottieAnimationView animationView) {
    super(root, v, i);
    this.authorText = authorText;
    this.loadingView = loadingView;
    this.categoryText = categoryText;
    this.coverImage = coverImage;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.infoLayout = infoLayout;
    this.playIcon = playIcon;
    this.leftThumb = leftThumb;
    this.middleThumb = middleThumb;
    this.rightThumb = rightThumb;
    this.multiImageLayout = multiImageLayout;
    this.itemLayoutOne = itemLayoutOne;
    this.itemLayoutTwo = itemLayoutTwo;
    this.itemLayoutThree = itemLayoutThree;
    this.footerLayout = footerLayout;
    this.commentText = commentText;
    this.countText = countText;
    this.dateText = dateText;
    this.likeText = likeText;
    this.actionButton = actionButton;
    this.locationText = locationText;
    this.publishTimeText = publishTimeText;
    this.shareText = shareText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.bottomLayout = bottomLayout;
    this.animationView = animationView;
  }

  /**
   * Binds an already inflated view using DataBindingUtil's default component.
   */
  public static PersonalZuopinItemMultiBinding bind(@androidx.annotation.NonNull View v) {
    return bind(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalZuopinItemMultiBinding bind(@androidx.annotation.NonNull View v,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only if v is the root of personal_zuopin_item_multi.
    return (PersonalZuopinItemMultiBinding)bind(component, v, R.layout.personal_zuopin_item_multi);
  }

  @androidx.annotation.NonNull
  public static PersonalZuopinItemMultiBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, via the component overload.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static PersonalZuopinItemMultiBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attach) {
    // attach true adds the tree to root; false leaves root supplying only layout parameters.
    return inflate(inflater, root, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static PersonalZuopinItemMultiBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attach,
      @androidx.annotation.Nullable Object component) {
    // Every undeprecated inflate path with a parent ends here with the default component.
    return (PersonalZuopinItemMultiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_zuopin_item_multi, root, attach, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static PersonalZuopinItemMultiBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent means the layout root's layout_ attributes are not resolved here.
    return (PersonalZuopinItemMultiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_zuopin_item_multi, null, false, component);
  }
}
