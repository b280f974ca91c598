/*
 * Keeps typed references to the views of community_recomm_item_video, including cover, avatar and
 * text views and two Lottie animation views, plus one bindable CommunityBean.ListBean item. A
 * concrete subclass implements setItem and decides how the item reaches the views, while getItem
 * only returns the stored field. The static inflate overloads build the layout from the resource,
 * and bind wraps a view that already holds it. Each short overload passes DataBindingUtil's
 * default component to the deprecated overload that takes a component object.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class CommunityRecommItemVideoBinding extends ViewDataBinding {

  /**
   * All view fields are final and annotated non-null, and each is set once in the constructor.
   */
  @androidx.annotation.NonNull public final RoundAngleImageView avatarImage;

  @androidx.annotation.NonNull public final RoundRelativeLayout coverLayout;

  @androidx.annotation.NonNull public final RoundImageView coverImage;

  @androidx.annotation.NonNull public final LinearLayout infoLayout;

  @androidx.annotation.NonNull public final TextView authorText;

  @androidx.annotation.NonNull public final TextView commentText;

  @androidx.annotation.NonNull public final TextView countText;

  @androidx.annotation.NonNull public final TextView durationText;

  @androidx.annotation.NonNull public final RoundTextView labelText;

  @androidx.annotation.NonNull public final TextView likeText;

  @androidx.annotation.NonNull public final RelativeLayout bottomLayout;

  @androidx.annotation.NonNull public final RelativeLayout middleLayout;

  @androidx.annotation.NonNull public final RelativeLayout topLayout;

  /**
   * The only bindable variable, declared among the view fields; it starts null and is written
   * through the subclass's setItem.
   */
  @androidx.databinding.Bindable protected CommunityBean.ListBean item;

  @androidx.annotation.NonNull public final LottieAnimationView loadingAnimation;

  @androidx.annotation.NonNull public final LottieAnimationView lottieView;

  @androidx.annotation.NonNull public final ImageView playIcon;

  @androidx.annotation.NonNull public final TextView shareText;

  @androidx.annotation.NonNull public final TextView summaryText;

  @androidx.annotation.NonNull public final TextView tagText;

  @androidx.annotation.NonNull public final TextView timeText;

  @androidx.annotation.NonNull public final TextView titleText;

  /**
   * The parameters follow neither the field order nor any grouping. The two LottieAnimationView
   * arguments (loadingAnimation first, lottieView last) and the many TextView arguments can be
   * swapped without a compile error, silently pointing fields at the wrong views, so a subclass
   * must keep this exact order.
   */
  protected CommunityRecommItemVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount , LottieAnimationView loadingAnimation, RoundTextView labelText,
      RoundImageView coverImage, ImageView playIcon, LinearLayout infoLayout,
      RoundRelativeLayout coverLayout, RelativeLayout bottomLayout, RelativeLayout middleLayout,
      RelativeLayout topLayout, TextView authorText, TextView commentText, TextView countText,
      TextView durationText, TextView likeText, TextView shareText, TextView summaryText,
      TextView tagText, TextView timeText, TextView titleText,
      RoundAngleImageView avatarImage, LottieAnimationView lottieView) {
    // The base constructor runs first, as Java requires; the local field count sizes the base
    // class's observer array.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.labelText = labelText;
    this.coverImage = coverImage;
    this.playIcon = playIcon;
    this.infoLayout = infoLayout;
    this.coverLayout = coverLayout;
    this.bottomLayout = bottomLayout;
    this.middleLayout = middleLayout;
    this.topLayout = topLayout;
    this.authorText = authorText;
    this.commentText = commentText;
    this.countText = countText;
    this.durationText = durationText;
    this.likeText = likeText;
    this.shareText = shareText;
    this.summaryText = summaryText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.lottieView = lottieView;
  }

  /**
   * Abstract: the subclass stores the item and updates dependent views, and null is allowed.
   */
  public abstract void setItem(@androidx.annotation.Nullable CommunityBean.ListBean item);

  /**
   * A plain read of the field, which is null until an item is stored.
   */
  @androidx.annotation.Nullable
  public CommunityBean.ListBean getItem() {
    return item;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root is only used to build
   * layout params for the top element.
   */
  @androidx.annotation.NonNull
  public static CommunityRecommItemVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding registered for this layout id, hence the cast; component may be null.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static CommunityRecommItemVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (CommunityRecommItemVideoBinding) ViewDataBinding.inflateInternal(inflater, com.obtavel.android.R.layout.community_recomm_item_video, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout_* attributes on the top element are not applied.
   */
  @androidx.annotation.NonNull
  public static CommunityRecommItemVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument variant with a null root and attachToRoot false.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static CommunityRecommItemVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (CommunityRecommItemVideoBinding) ViewDataBinding.inflateInternal(inflater, com.obtavel.android.R.layout.community_recomm_item_video, null, false, component);
  }

  /**
   * Wraps an existing view of this layout using the default component.
   */
  public static CommunityRecommItemVideoBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CommunityRecommItemVideoBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Casts the binding that ViewDataBinding's bind returns for this layout id; a view that is
    // already bound yields its existing binding.
    return (CommunityRecommItemVideoBinding)bind(component, view, com.obtavel.android.R.layout.community_recomm_item_video);
  }
}
