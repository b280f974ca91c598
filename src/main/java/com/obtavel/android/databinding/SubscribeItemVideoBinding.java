/*
 * Abstract binding for the subscribe_item_video layout. It holds final references to the layout's
 * views, each passed in once through the protected constructor, plus the bindable subscribeContent
 * value. The static factories either bind an already inflated view or inflate the layout.
 * Overloads without a component fall back to DataBindingUtil.getDefaultComponent, and every path
 * ends in bind or inflateInternal with R.layout.subscribe_item_video, with the result cast to this
 * type. Storing subscribeContent is left to the concrete setSubscribeContent; getSubscribeContent
 * only returns the stored value.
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
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class SubscribeItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final RoundTextView actionButton;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RoundRelativeLayout leftCard;

  @NonNull
  public final RoundRelativeLayout rightCard;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final RoundTextView tagButton;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView extraView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RoundAngleImageView avatarImage;

  @NonNull
  public final LottieAnimationView coverLottie;

  @Bindable
  protected SubscribeContentBean subscribeContent;

  /**
   * The views arrive already located by the concrete subclass. _localFieldCount is forwarded so
   * the base class can size its table of observable listeners.
   */
  protected SubscribeItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieAnimation, RoundTextView actionButton, RoundImageView coverImage,
      ImageView playIcon, LinearLayout topLayout, LinearLayout bottomLayout,
      RoundRelativeLayout leftCard, RoundRelativeLayout rightCard, RelativeLayout leftLayout,
      RelativeLayout rightLayout, TextView titleView, TextView subtitleView, TextView authorView,
      TextView timeView, TextView countView, TextView priceView, RoundTextView tagButton,
      TextView nameView, TextView dateView, TextView descView, TextView statusView,
      TextView extraView, LinearLayout infoLayout, RoundAngleImageView avatarImage,
      LottieAnimationView coverLottie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieAnimation = lottieAnimation;
    this.actionButton = actionButton;
    this.coverImage = coverImage;
    this.playIcon = playIcon;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.authorView = authorView;
    this.timeView = timeView;
    this.countView = countView;
    this.priceView = priceView;
    this.tagButton = tagButton;
    this.nameView = nameView;
    this.dateView = dateView;
    this.descView = descView;
    this.statusView = statusView;
    this.extraView = extraView;
    this.infoLayout = infoLayout;
    this.avatarImage = avatarImage;
    this.coverLottie = coverLottie;
  }

  /**
   * Declared only; the data for this layout is supplied through the concrete class's
   * implementation.
   */
  public abstract void setSubscribeContent(@Nullable SubscribeContentBean subscribeContent);

  @Nullable
  public SubscribeContentBean getSubscribeContent() {
    // Null until a value has been stored.
    return subscribeContent;
  }

  public static SubscribeItemVideoBinding bindView(@NonNull View root) {
    // Passes the app-wide default component, which DataBindingUtil returns as null until one has
    // been set.
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated

  public static SubscribeItemVideoBinding bindView(@NonNull View root,
      @Nullable Object bindingComponent) {
    // root is expected to be the root of an inflated subscribe_item_video layout, since the result
    // of bind is cast straight to this type.
    return (SubscribeItemVideoBinding)bind(bindingComponent, root, R.layout.subscribe_item_video);
  }

  @NonNull

  public static SubscribeItemVideoBinding inflateView(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and with attachToRoot false.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  public static SubscribeItemVideoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root can still supply layout parameters when attachToRoot is false.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull

  public static SubscribeItemVideoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // This method and the two-argument component overload below both pass the same layout id to
    // inflateInternal.
    return (SubscribeItemVideoBinding)inflateInternal(inflater, R.layout.subscribe_item_video, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull

  public static SubscribeItemVideoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the inflated root gets no parent layout parameters and is not
    // attached to anything.
    return (SubscribeItemVideoBinding)inflateInternal(inflater, R.layout.subscribe_item_video, null, false, bindingComponent);
  }
}
