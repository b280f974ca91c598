/*
 * Holds twenty-one views of R.layout.item_small_video_detail and a VideoDataModel variable. The
 * views include a player container, a SmallVideoDetailControlView, an ExpandableTextView2 and
 * several RoundTextView buttons. A caller gets an instance from an inflate overload, which builds
 * the tree, or from bind, which wraps one that exists. Both routes pass this layout id and a
 * binding component to ViewDataBinding. A concrete subclass implements setVideoData and stores the
 * model that getVideoData returns. All view fields are final and are set exactly once in the
 * constructor.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.video.model.VideoDataModel;
import com.obtavel.android.video.widget.component.SmallVideoDetailControlView;
import com.obtavel.android.widget.ExpandableTextView2;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class SmallVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final View topDivider;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RoundTextView followButton;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RoundTextView likeButton;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SmallVideoDetailControlView controlView;

  @NonNull
  public final RoundTextView tagButton;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView authorNameText;

  @NonNull
  public final ExpandableTextView2 descriptionText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RoundTextView commentButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView likeText;

  @Bindable
  protected VideoDataModel videoData;

  protected SmallVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, RelativeLayout headerLayout, RoundTextView followButton,
      FrameLayout playerContainer, ImageView avatarImage, RoundTextView likeButton,
      ImageView shareIcon, LinearLayout actionLayout, LinearLayout commentLayout,
      LinearLayout bottomLayout, TextView titleText, SmallVideoDetailControlView controlView,
      RoundTextView tagButton, View bottomDivider, TextView authorNameText,
      ExpandableTextView2 descriptionText, TextView timeText, RoundTextView commentButton,
      TextView countText, TextView shareText, TextView likeText) {
    // The base class gets the component, root and local field count first. Then the twenty-one
    // views are stored strictly in parameter order. There are four RoundTextViews, two plain Views
    // and many TextViews, so swapping same-typed arguments would compile while attaching, for
    // example, likeButton's reference to commentButton.
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.headerLayout = headerLayout;
    this.followButton = followButton;
    this.playerContainer = playerContainer;
    this.avatarImage = avatarImage;
    this.likeButton = likeButton;
    this.shareIcon = shareIcon;
    this.actionLayout = actionLayout;
    this.commentLayout = commentLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.controlView = controlView;
    this.tagButton = tagButton;
    this.bottomDivider = bottomDivider;
    this.authorNameText = authorNameText;
    this.descriptionText = descriptionText;
    this.timeText = timeText;
    this.commentButton = commentButton;
    this.countText = countText;
    this.shareText = shareText;
    this.likeText = likeText;
  }

  /**
   * A concrete subclass defines what a new or null model does to the views.
   */
  public abstract void setVideoData(@Nullable VideoDataModel videoData);

  @Nullable
  public VideoDataModel getVideoData() {
    return videoData;
  }

  @NonNull
  public static SmallVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and reaches inflateInternal with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmallVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component while keeping the caller's root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmallVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters. When
    // attachToRoot is true, the tree is added under root.
    return ViewDataBinding.<SmallVideoDetailBinding>inflateInternal(inflater, R.layout.item_small_video_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SmallVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root view's layout_ attributes have no
    // parent to produce layout parameters.
    return ViewDataBinding.<SmallVideoDetailBinding>inflateInternal(inflater, R.layout.item_small_video_detail, null, false, component);
  }

  public static SmallVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because item_small_video_detail maps to this binding class.
    return (SmallVideoDetailBinding)bind(component, view, R.layout.item_small_video_detail);
  }
}
