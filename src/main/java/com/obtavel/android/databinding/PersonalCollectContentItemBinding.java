/*
 * Binds one content item, inflated from personal_collect_content_item_text, to a
 * PersonalContentBean and exposes its parts as final fields. These include text views for name,
 * time, content, counts, share and more; round and rounded-corner images; a VIP icon; several
 * layout containers; two Lottie animation views; and a nested ItemRecommendDiscussBinding for the
 * footer. Callers create it with inflate or bind, then hand over the bean through setContent,
 * which a concrete subclass implements. getContent returns whatever was stored last, or null
 * before any call. Every creation path ends in a ViewDataBinding helper, with the default
 * component unless one is supplied.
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

public abstract class PersonalCollectContentItemBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final View divider;

  /**
   * Unlike the other fields, this is the binding of an included layout rather than a view. The
   * footer's views are reached through its own fields, not through this class.
   */
  @NonNull
  public final ItemRecommendDiscussBinding footerView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RoundRelativeLayout cardLayout;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final RoundAngleImageView coverImage;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final TextView commentCountView;

  @NonNull
  public final TextView shareView;

  @NonNull
  public final TextView moreView;

  /**
   * A separate LottieAnimationView from lottieView, with its own field. Each animation must be
   * driven through the field that holds it.
   */
  @NonNull
  public final LottieAnimationView likeAnimation;

  @Bindable
  protected PersonalContentBean content;

  /**
   * Arguments arrive in declaration order and are stored as they are. footerView arrives already
   * constructed, so this constructor does not create it.
   */
  protected PersonalCollectContentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lottieView, RoundImageView avatarImage,
      ImageView vipIcon, View divider, ItemRecommendDiscussBinding footerView,
      LinearLayout leftLayout, LinearLayout rightLayout, RoundRelativeLayout cardLayout,
      RelativeLayout actionLayout, RoundAngleImageView coverImage, TextView nameView,
      TextView timeView, TextView contentView, TextView likeCountView, TextView commentCountView,
      TextView shareView, TextView moreView, LottieAnimationView likeAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.avatarImage = avatarImage;
    this.vipIcon = vipIcon;
    this.divider = divider;
    this.footerView = footerView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.cardLayout = cardLayout;
    this.actionLayout = actionLayout;
    this.coverImage = coverImage;
    this.nameView = nameView;
    this.timeView = timeView;
    this.contentView = contentView;
    this.likeCountView = likeCountView;
    this.commentCountView = commentCountView;
    this.shareView = shareView;
    this.moreView = moreView;
    this.likeAnimation = likeAnimation;
  }

  /**
   * Abstract, so the concrete binding tied to this layout supplies the body. Null is permitted by
   * the annotation.
   */
  public abstract void setContent(@Nullable PersonalContentBean content);

  @Nullable
  public PersonalContentBean getContent() {
    return content;
  }

  @NonNull
  public static PersonalCollectContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the deprecated component overload with no parent. The caller must attach the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalCollectContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot pass through unchanged, with the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalCollectContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated, yet the three-argument inflate above reaches it, so edits here change that path
    // too.
    return ViewDataBinding.inflateInternal(inflater, R.layout.personal_collect_content_item_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonalCollectContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.personal_collect_content_item_text, null, false, component);
  }

  public static PersonalCollectContentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalCollectContentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of personal_collect_content_item_text, the id passed
    // to the helper.
    return (PersonalCollectContentItemBinding)bind(component, view, R.layout.personal_collect_content_item_text);
  }
}
