/*
 * Binds the personal_collect_content_item_multi layout: an item with an avatar, a VIP badge, three
 * rounded photos, title, author, time, count, comment, like, share and date text, two Lottie
 * animation views and two rounded card containers. Besides the view fields it declares one
 * bindable variable, personalContent. That variable is written through an abstract setter that the
 * library's subclass implements and read back through a plain getter. Instances come from the
 * static inflate or bind methods; the variable can be assigned only once an instance exists.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.bean.PersonalContentBean;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class PersonalCollectItemMultiBinding extends ViewDataBinding {
  @NonNull
  public final View dividerTop;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final ImageView vipBadge;

  @NonNull
  public final View divider;

  /**
   * Unlike the other fields, this one is itself a binding, for a nested layout. Its views are
   * reached through its own fields, not through this class.
   */
  @NonNull
  public final ItemRecommendDiscussBinding infoLayout;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final RoundAngleImageView photo1;

  @NonNull
  public final RoundAngleImageView photo2;

  @NonNull
  public final RoundAngleImageView photo3;

  @NonNull
  public final LinearLayout photoContainer;

  @NonNull
  public final RoundRelativeLayout cardLayout;

  @NonNull
  public final RoundRelativeLayout cardLayoutAlt;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RoundTextView actionText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LottieAnimationView selectAnimation;

  @Bindable
  protected PersonalContentBean personalContent;

  /**
   * The view arguments are copied by position. photo1 to photo3, cardLayout and cardLayoutAlt, the
   * two Lottie views and the many TextViews share types. A swapped argument would still compile
   * but would point a field at the wrong view.
   */
  protected PersonalCollectItemMultiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerTop, LottieAnimationView loadingAnimation,
      RoundImageView avatarImage, ImageView vipBadge, View divider,
      ItemRecommendDiscussBinding infoLayout, LinearLayout tagContainer,
      RoundAngleImageView photo1, RoundAngleImageView photo2, RoundAngleImageView photo3,
      LinearLayout photoContainer, RoundRelativeLayout cardLayout,
      RoundRelativeLayout cardLayoutAlt, RelativeLayout headerLayout, TextView titleText,
      TextView authorText, TextView timeText, RoundTextView actionText, TextView countText,
      TextView commentText, TextView likeText, TextView shareText, TextView dateText,
      LottieAnimationView selectAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerTop = dividerTop;
    this.loadingAnimation = loadingAnimation;
    this.avatarImage = avatarImage;
    this.vipBadge = vipBadge;
    this.divider = divider;
    this.infoLayout = infoLayout;
    this.tagContainer = tagContainer;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photoContainer = photoContainer;
    this.cardLayout = cardLayout;
    this.cardLayoutAlt = cardLayoutAlt;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.authorText = authorText;
    this.timeText = timeText;
    this.actionText = actionText;
    this.countText = countText;
    this.commentText = commentText;
    this.likeText = likeText;
    this.shareText = shareText;
    this.dateText = dateText;
    this.selectAnimation = selectAnimation;
  }

  /**
   * Declared abstract so that the library's subclass supplies the body. The annotation allows
   * null.
   */
  public abstract void setPersonalContent(@Nullable PersonalContentBean personalContent);

  @Nullable
  public PersonalContentBean getPersonalContent() {
    // Returns the protected field as it stands, so the result is null until something assigns it.
    return personalContent;
  }

  @NonNull
  public static PersonalCollectItemMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. It ends in the same inflateInternal call as the
    // deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalCollectItemMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the item root is detached. Inside a list, the overload with a parent
    // and attachToRoot false is the one that lets the root element's layout_ attributes take
    // effect.
    return ViewDataBinding.<PersonalCollectItemMultiBinding>inflateInternal(inflater, R.layout.personal_collect_content_item_multi, null, false, bindingComponent);
  }

  @NonNull
  public static PersonalCollectItemMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards, so a caller with a parent never has to use the
    // deprecated four-argument form directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalCollectItemMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PersonalCollectItemMultiBinding>inflateInternal(inflater, R.layout.personal_collect_content_item_multi, root, attachToRoot, bindingComponent);
  }

  public static PersonalCollectItemMultiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalCollectItemMultiBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library builds the binding for this layout id. view must be the root of a
    // personal_collect_content_item_multi hierarchy for the cast to hold.
    return (PersonalCollectItemMultiBinding)bind(bindingComponent, view, R.layout.personal_collect_content_item_multi);
  }
}
