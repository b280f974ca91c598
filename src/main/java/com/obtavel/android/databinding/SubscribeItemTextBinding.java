/*
 * Binds the subscribe_item_text layout: two Lottie animation views, round image and text views,
 * five label TextViews, and several panels and layouts. One bindable SubscribeContentBean feeds
 * it. A caller creates the binding through inflate or bind, sets the bean with setSubscribeContent
 * and reads it back with getSubscribeContent. The setter is abstract, so a concrete subclass does
 * the storing and the view updates, while this class only fixes the fields and the factory
 * methods.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class SubscribeItemTextBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final LottieAnimationView likeAnimation;

  @androidx.annotation.NonNull
  public final RoundTextView followButton;

  @androidx.annotation.NonNull
  public final RoundImageView avatarImage;

  @androidx.annotation.NonNull
  public final LinearLayout infoLayout;

  @androidx.annotation.NonNull
  public final LinearLayout tagLayout;

  @androidx.annotation.NonNull
  public final RoundRelativeLayout leftPanel;

  @androidx.annotation.NonNull
  public final RoundRelativeLayout rightPanel;

  @androidx.annotation.NonNull
  public final RelativeLayout headerLayout;

  @androidx.annotation.NonNull
  public final RoundAngleImageView coverImage;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final TextView subtitleText;

  @androidx.annotation.NonNull
  public final TextView timeText;

  @androidx.annotation.NonNull
  public final TextView countText;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final RoundTextView actionButton;

  @androidx.annotation.NonNull
  public final TextView labelOne;

  @androidx.annotation.NonNull
  public final TextView labelTwo;

  @androidx.annotation.NonNull
  public final TextView labelThree;

  @androidx.annotation.NonNull
  public final TextView labelFour;

  @androidx.annotation.NonNull
  public final TextView labelFive;

  @androidx.annotation.NonNull
  public final LinearLayout bottomLayout;

  @androidx.databinding.Bindable
  protected SubscribeContentBean subscribeContent;

  @androidx.annotation.NonNull
  public final LottieAnimationView shareAnimation;

  /**
   * Arguments are positional and many share a type; ten of them are TextViews. A swapped argument
   * would put a view in the wrong field with no error.
   */
  protected SubscribeItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView likeAnimation, RoundTextView followButton, RoundImageView avatarImage,
      LinearLayout infoLayout, LinearLayout tagLayout, RoundRelativeLayout leftPanel,
      RoundRelativeLayout rightPanel, RelativeLayout headerLayout, RoundAngleImageView coverImage,
      TextView titleText, TextView subtitleText, TextView timeText, TextView countText,
      TextView nameText, RoundTextView actionButton, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive, LinearLayout bottomLayout,
      LottieAnimationView shareAnimation) {
    // ViewDataBinding receives the component, the root and the tracked-field count before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.likeAnimation = likeAnimation;
    this.followButton = followButton;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.tagLayout = tagLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.headerLayout = headerLayout;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.countText = countText;
    this.nameText = nameText;
    this.actionButton = actionButton;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.bottomLayout = bottomLayout;
    this.shareAnimation = shareAnimation;
  }

  /**
   * Null is accepted; the concrete subclass decides how a null bean is shown.
   */
  public abstract void setSubscribeContent(@androidx.annotation.Nullable SubscribeContentBean subscribeContent);

  @androidx.annotation.Nullable
  public SubscribeContentBean getSubscribeContent() {
    // Returns the field itself, which is null until a value is assigned.
    return subscribeContent;
  }

  @androidx.annotation.NonNull
  public static SubscribeItemTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, which is null if none was
    // registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SubscribeItemTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // No parent is passed, so the root comes back detached and its own layout parameters are not
    // applied.
    return ViewDataBinding.<SubscribeItemTextBinding>inflateInternal(inflater, R.layout.subscribe_item_text, null, false, component);
  }

  @androidx.annotation.NonNull
  public static SubscribeItemTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SubscribeItemTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // A given root supplies layout parameters; with attachToRoot true the view is also added to
    // it.
    return ViewDataBinding.<SubscribeItemTextBinding>inflateInternal(inflater, R.layout.subscribe_item_text, root, attachToRoot, component);
  }

  public static SubscribeItemTextBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscribeItemTextBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The concrete binding is resolved from the layout id, and the cast narrows it to this type.
    return (SubscribeItemTextBinding)bind(component, view, R.layout.subscribe_item_text);
  }
}
