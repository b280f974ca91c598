/*
 * Holds the views of the subscribe_nofollow_shequ_item layout: seven text views, three rounded
 * image views and four image containers. It also carries a CommunityInfoBean variable, which a
 * subclass binds through setCommunityInfo. The static factories resolve the layout by id through
 * inflateInternal or bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), so all creation paths meet at the two deprecated
 * overloads. getCommunityInfo only reads back the field that a subclass sets.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.CommunityInfoBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class SubscribeNofollowShequItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final RoundAngleImageView avatarImage;

  /**
   * Only two image views are exposed, while four image containers are, so code filling the third
   * or fourth slot has to reach those images through their RelativeLayout.
   */
  @NonNull
  public final RoundAngleImageView firstImage;

  @NonNull
  public final RoundAngleImageView secondImage;

  @NonNull
  public final RelativeLayout firstImageLayout;

  @NonNull
  public final RelativeLayout secondImageLayout;

  @NonNull
  public final RelativeLayout thirdImageLayout;

  @NonNull
  public final RelativeLayout fourthImageLayout;

  /**
   * Null until setCommunityInfo runs in a subclass; getCommunityInfo returns this value unchanged.
   */
  @Bindable
  protected CommunityInfoBean mCommunityInfo;

  /**
   * Fourteen views come in, in the same order as the fields, and the base class gets the root and
   * the observed-field count.
   */
  protected SubscribeNofollowShequItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameText, TextView timeText, TextView contentText,
      TextView likeText, TextView commentText, TextView shareText, TextView followText,
      RoundAngleImageView avatarImage, RoundAngleImageView firstImage,
      RoundAngleImageView secondImage, RelativeLayout firstImageLayout,
      RelativeLayout secondImageLayout, RelativeLayout thirdImageLayout,
      RelativeLayout fourthImageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.likeText = likeText;
    this.commentText = commentText;
    this.shareText = shareText;
    this.followText = followText;
    this.avatarImage = avatarImage;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstImageLayout = firstImageLayout;
    this.secondImageLayout = secondImageLayout;
    this.thirdImageLayout = thirdImageLayout;
    this.fourthImageLayout = fourthImageLayout;
  }

  /**
   * Abstract, so the binding of the community data to the views is decided by the subclass.
   */
  public abstract void setCommunityInfo(@Nullable CommunityInfoBean communityInfo);

  @Nullable
  public CommunityInfoBean getCommunityInfo() {
    return mCommunityInfo;
  }

  @NonNull
  public static SubscribeNofollowShequItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscribeNofollowShequItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is nullable; with null, attachToRoot has no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscribeNofollowShequItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding registered for this layout id, which is why the downcast
    // holds.
    return (SubscribeNofollowShequItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.subscribe_nofollow_shequ_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SubscribeNofollowShequItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SubscribeNofollowShequItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.subscribe_nofollow_shequ_item, null, false, component);
  }

  public static SubscribeNofollowShequItemBinding bind(@NonNull View view) {
    // Binds an existing view; it must be the root of subscribe_nofollow_shequ_item for the
    // downcast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscribeNofollowShequItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SubscribeNofollowShequItemBinding)bind(component, view, R.layout.subscribe_nofollow_shequ_item);
  }
}
