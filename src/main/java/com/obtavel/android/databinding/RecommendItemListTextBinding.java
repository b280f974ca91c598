/*
 * Holds the views of the recommend_item_list_text layout together with a ContentBean variable for
 * a subclass to bind. Each static inflate and bind overload ends in inflateInternal or bind with
 * that layout id. The overloads without a component fill in DataBindingUtil.getDefaultComponent().
 * The constructor only stores the views that the subclass passes it, in parameter order, and the
 * base class receives the observed-field count.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.obtavel.android.renew.news.model.newbean.ContentBean;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;

public abstract class RecommendItemListTextBinding extends ViewDataBinding {
  @NonNull
  public final RoundAngleImageView avatarImage;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Backing field for getContent; it stays null until a subclass setContent writes it.
   */
  @Bindable
  protected ContentBean mContent;

  /**
   * Each view argument must already come from the inflated layout; the fields are final, so they
   * can't be swapped later.
   */
  protected RecommendItemListTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundAngleImageView avatarImage, RoundImageView coverImage, TextView titleText, View divider,
      RelativeLayout container, LinearLayout actionLayout, TextView summaryText,
      TextView sourceText, TextView timeText, LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.divider = divider;
    this.container = container;
    this.actionLayout = actionLayout;
    this.summaryText = summaryText;
    this.sourceText = sourceText;
    this.timeText = timeText;
    this.animationView = animationView;
  }

  /**
   * A subclass implements this; getContent returns only what that implementation stores in
   * mContent.
   */
  public abstract void setContent(@Nullable ContentBean content);

  @Nullable
  public ContentBean getContent() {
    return mContent;
  }

  @NonNull
  public static RecommendItemListTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload, which passes a null parent and attachToRoot false, so
    // the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendItemListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendItemListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because inflateInternal builds the binding registered for this layout
    // id, which is a subclass of this type.
    return (RecommendItemListTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_item_list_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecommendItemListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RecommendItemListTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_item_list_text, null, false, component);
  }

  /**
   * The view must be the root of an inflated recommend_item_list_text layout, since that layout id
   * decides which binding is built.
   */
  public static RecommendItemListTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendItemListTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecommendItemListTextBinding)bind(component, view, R.layout.recommend_item_list_text);
  }
}
