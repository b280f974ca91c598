/*
 * Binds the video article item layout. Its views are a title, a rounded cover image, a duration
 * text, a play layout with a play icon, a container and a view count text. One bindable
 * VideoArticleBean reaches the layout through an abstract setter that a concrete subclass
 * implements, and the getter only returns the protected field. bindView wraps an existing view and
 * the inflate methods build a new one. All of them reach ViewDataBinding with this layout's
 * resource id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.VideoArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class ItemVideoArticle750LayoutBinding extends ViewDataBinding {
  // variables
  @androidx.databinding.Bindable
  protected VideoArticleBean videoArticle;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final RoundAngleImageView coverImage;

  @androidx.annotation.NonNull
  public final TextView durationText;

  @androidx.annotation.NonNull
  public final RelativeLayout playLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final ImageView playIcon;

  @androidx.annotation.NonNull
  public final TextView viewCountText;

  // constructor
  protected ItemVideoArticle750LayoutBinding(Object component,
      View view, int fieldCount, TextView titleText,
      RoundAngleImageView coverImage, TextView durationText, RelativeLayout playLayout,
      RelativeLayout container, ImageView playIcon, TextView viewCountText) {
    // The superclass receives the root view and observable field count first. The seven final view
    // fields follow in parameter order and are never reassigned.
    super(component, view, fieldCount);
    this.titleText=titleText;
    this.coverImage=coverImage;
    this.durationText=durationText;
    this.playLayout=playLayout;
    this.container=container;
    this.playIcon=playIcon;
    this.viewCountText=viewCountText;
  }


  // inflate/bind
  public static ItemVideoArticle750LayoutBinding bindView(@androidx.annotation.NonNull View view) {
      // Both bind entry points share one cast and one layout id by routing through the component
      // overload.
      return bindViewWithComponent(view,  DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoArticle750LayoutBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
      // Casting is valid only for views inflated from this video article layout, whose resource id
      // is passed here.
      return (ItemVideoArticle750LayoutBinding)bind(component, view, R.layout.item_video_article_750_layout);
  }

  @androidx.annotation.NonNull
  public static ItemVideoArticle750LayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemVideoArticle750LayoutBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies LayoutParams and the caller attaches the
    // view.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemVideoArticle750LayoutBinding inflateWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (ItemVideoArticle750LayoutBinding)inflateInternal(inflater, R.layout.item_video_article_750_layout, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemVideoArticle750LayoutBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable
      Object component) {
      // Without a parent the view is returned detached, and its top-level layout_ settings wait
      // until a parent adds it.
      return (ItemVideoArticle750LayoutBinding)inflateInternal(inflater, R.layout.item_video_article_750_layout, null, false, component);
  }


  // setters/getters
  public abstract void setVideoArticle(@androidx.annotation.Nullable VideoArticleBean videoArticle);

  /**
   * Returns the stored article, which is null if none or null was set.
   */
  @androidx.annotation.Nullable
  public VideoArticleBean getVideoArticle() {
    return videoArticle;
  }
}
