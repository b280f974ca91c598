/*
 * Abstract binding for topic_detail_live_item. It holds final references to its title, subtitle
 * and three image views, assigned once by the protected constructor, plus static factories. The
 * factories either bind an existing view or inflate the layout, filling in DataBindingUtil's
 * default component when none is passed. Every path ends in bind or inflateInternal with the same
 * layout id. No bindable variable is declared, so content reaches these views only through code
 * that uses the public fields.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class TopicDetailLiveItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  protected TopicDetailLiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage) {
    // Forwards the observable-field count so the base class can size its listener table.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }

  public static TopicDetailLiveItemBinding bindView(@NonNull View root) {
    // The default component is null unless one has been set through DataBindingUtil.
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated

  public static TopicDetailLiveItemBinding bindView(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The cast assumes root comes from topic_detail_live_item.
    return (TopicDetailLiveItemBinding)bind(bindingComponent, root, R.layout.topic_detail_live_item);
  }

  @NonNull

  public static TopicDetailLiveItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  public static TopicDetailLiveItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, keeping the caller's parent and attach choice.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull

  public static TopicDetailLiveItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (TopicDetailLiveItemBinding)inflateInternal(inflater, R.layout.topic_detail_live_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull

  public static TopicDetailLiveItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return (TopicDetailLiveItemBinding)inflateInternal(inflater, R.layout.topic_detail_live_item, null, false, bindingComponent);
  }
}
