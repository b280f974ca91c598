/*
 * Holds the views of the topic_list_header_layout header, rooted in a RoundRelativeLayout,
 * together with a TopicInfo variable. A subclass implements setTopicInfo, and getTopicInfo reads
 * back the stored field. The static inflate overloads go through inflateInternal, and the bind
 * overloads wrap a view that already exists. Both pass the layout id and fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.TopicInfo;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class TopicListHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundRelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Null until a subclass setTopicInfo stores a value; the getter has no fallback.
   */
  @Bindable
  protected TopicInfo mTopicInfo;

  /**
   * Nine views are assigned one to one from the parameters, and the count passed up tells the base
   * class how many observed fields to track.
   */
  protected TopicListHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundRelativeLayout rootLayout, TextView titleText,
      FrameLayout iconContainer, TextView subtitleText, ImageView coverImage,
      RelativeLayout bottomLayout, ImageView leftIcon, ImageView rightIcon,
      RelativeLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconContainer = iconContainer;
    this.subtitleText = subtitleText;
    this.coverImage = coverImage;
    this.bottomLayout = bottomLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.headerLayout = headerLayout;
  }

  /**
   * Abstract, so the subclass decides how the topic data reaches the views and when a rebind
   * happens.
   */
  public abstract void setTopicInfo(@Nullable TopicInfo topicInfo);

  @Nullable
  public TopicInfo getTopicInfo() {
    return mTopicInfo;
  }

  @NonNull
  public static TopicListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the header comes back detached and must be
    // added by the caller, for example as a list header.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopicListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The downcast holds because the layout id maps to a binding that extends this class.
    return (TopicListHeaderLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.topic_list_header_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TopicListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TopicListHeaderLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.topic_list_header_layout, null, false, component);
  }

  public static TopicListHeaderLayoutBinding bind(@NonNull View view) {
    // The view must be the root of topic_list_header_layout for the downcast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicListHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopicListHeaderLayoutBinding)bind(component, view, R.layout.topic_list_header_layout);
  }
}
