/*
 * Connects item_new_video_article_layout to a FrameLayout, a RelativeLayout container and four
 * text views. It also carries one bindable SingleVideoArticleBean. The four inflate overloads and
 * the two bind overloads all reach ViewDataBinding with this layout id and return the same binding
 * type. The video bean is supplied separately through setVideo and read back through getVideo, and
 * it is null until that call.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.SingleVideoArticleBean;

public abstract class ItemNewVideoArticleBinding extends ViewDataBinding {
  /**
   * The FrameLayout is exposed as a plain container. What it holds is decided by code that uses
   * this binding.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @Bindable
  protected SingleVideoArticleBean mVideo;

  /**
   * Only views are passed in. The video bean never arrives through the constructor, so a new
   * binding always starts without one.
   */
  protected ItemNewVideoArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, RelativeLayout container, TextView titleText, TextView sourceText,
      TextView timeText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.container = container;
    this.titleText = titleText;
    this.sourceText = sourceText;
    this.timeText = timeText;
    this.countText = countText;
  }

  /**
   * Abstract. The object returned by inflate or bind decides how a new video is stored and shown.
   */
  public abstract void setVideo(@Nullable SingleVideoArticleBean video);

  @Nullable
  public SingleVideoArticleBean getVideo() {
    // Returns the last stored bean, which is null before any setVideo call.
    return mVideo;
  }

  @NonNull
  public static ItemNewVideoArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewVideoArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, with unresolved layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_new_video_article_layout, null, false, component);
  }

  @NonNull
  public static ItemNewVideoArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewVideoArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params. With
    // true, the hierarchy is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_new_video_article_layout, root, attachToRoot, component);
  }

  public static ItemNewVideoArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewVideoArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result of ViewDataBinding.bind is inferred as this class. The view should be the
    // root of this layout.
    return ViewDataBinding.bind(component, view, R.layout.item_new_video_article_layout);
  }
}
