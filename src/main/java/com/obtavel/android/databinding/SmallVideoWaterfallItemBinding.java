/*
 * Connects the item_content_small_video_waterfall_layout view tree to typed fields and to one
 * ArticleBean variable. inflate builds a new tree and bind wraps an existing root; every overload
 * delegates to ViewDataBinding with that layout. The returned object exposes the title, cover,
 * author, duration, play icon and two containers as final fields. Article data enters through the
 * abstract setArticle and is read back with getArticle.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.ArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class SmallVideoWaterfallItemBinding extends ViewDataBinding {
  /**
   * Only a subclass can assign this field, so getArticle returns null until an article has been
   * set.
   */
  @Bindable
  protected ArticleBean article;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RoundAngleImageView ivCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvDuration;

  /**
   * Each view is stored once in a final field; _localFieldCount tells the base class how many
   * observed fields to track.
   */
  protected SmallVideoWaterfallItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle, RoundAngleImageView ivCover, TextView tvAuthor,
      RelativeLayout rlVideo, RelativeLayout rlRoot, ImageView ivPlay, TextView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.ivCover = ivCover;
    this.tvAuthor = tvAuthor;
    this.rlVideo = rlVideo;
    this.rlRoot = rlRoot;
    this.ivPlay = ivPlay;
    this.tvDuration = tvDuration;
  }

  public abstract void setArticle(@Nullable ArticleBean article);

  @Nullable
  public ArticleBean getArticle() {
    return article;
  }

  @NonNull
  public static SmallVideoWaterfallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, returning a detached root without parent layout parameters.
   */
  @NonNull
  public static SmallVideoWaterfallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SmallVideoWaterfallItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as a plain Object and passed unchanged to ViewDataBinding, along with
   * the layout, root and attach flag.
   */
  @NonNull
  @Deprecated
  public static SmallVideoWaterfallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmallVideoWaterfallItemBinding>inflateInternal(inflater, R.layout.item_content_small_video_waterfall_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SmallVideoWaterfallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmallVideoWaterfallItemBinding>inflateInternal(inflater, R.layout.item_content_small_video_waterfall_layout, null, false, component);
  }

  /**
   * Casts the base result; view is expected to be the root of
   * item_content_small_video_waterfall_layout.
   */
  @Deprecated
  public static SmallVideoWaterfallItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmallVideoWaterfallItemBinding)bind(component, view, R.layout.item_content_small_video_waterfall_layout);
  }
}
