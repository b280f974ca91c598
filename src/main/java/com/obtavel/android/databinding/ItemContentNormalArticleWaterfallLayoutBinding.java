/*
 * Binds an ArticleBean to the R.layout.item_content_normal_article_waterfall_layout item, which
 * holds a title, a rounded cover image, a summary, left and right containers, a play icon and a
 * time text. The binding is created either by inflateView, which inflates the layout, or by
 * bindView, which wraps an already inflated root; afterwards setArticle supplies the bean and
 * getArticle returns the current one. The overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that do. The view fields
 * are fixed at construction, while the article can be replaced at any time.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.ArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class ItemContentNormalArticleWaterfallLayoutBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final RoundAngleImageView coverImage;

  @androidx.annotation.NonNull
  public final TextView summaryText;

  @androidx.annotation.NonNull
  public final RelativeLayout leftContainer;

  @androidx.annotation.NonNull
  public final RelativeLayout rightContainer;

  @androidx.annotation.NonNull
  public final ImageView playIcon;

  @androidx.annotation.NonNull
  public final TextView timeText;

  @androidx.databinding.Bindable
  protected ArticleBean article;

  protected ItemContentNormalArticleWaterfallLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, RoundAngleImageView coverImage, TextView summaryText,
      RelativeLayout leftContainer, RelativeLayout rightContainer, ImageView playIcon,
      TextView timeText) {
    // The base constructor records the component and root and sets aside observer slots for
    // _localFieldCount fields; the seven views are already resolved from the inflated tree, which
    // makes the final non-null fields valid right away.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.summaryText = summaryText;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.playIcon = playIcon;
    this.timeText = timeText;
  }

  /**
   * Accepts null per its annotation; a concrete subclass provides the body that stores the bean.
   */
  public abstract void setArticle(@androidx.annotation.Nullable ArticleBean article);

  @androidx.annotation.Nullable
  public ArticleBean getArticle() {
    return article;
  }

  @androidx.annotation.NonNull
  public static ItemContentNormalArticleWaterfallLayoutBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the result is not attached anywhere.
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemContentNormalArticleWaterfallLayoutBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // Differs from the four-argument overload only in supplying the default binding component.
    return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemContentNormalArticleWaterfallLayoutBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // If attachToRoot is true the item is added to root; with false, root still provides the
    // layout params for the item's root element.
    return (ItemContentNormalArticleWaterfallLayoutBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.item_content_normal_article_waterfall_layout, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemContentNormalArticleWaterfallLayoutBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // With no parent the inflater drops the root element's layout params, which matters when the
    // item is later placed in a list.
    return (ItemContentNormalArticleWaterfallLayoutBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.item_content_normal_article_waterfall_layout, null, false, component);
  }

  public static ItemContentNormalArticleWaterfallLayoutBinding bindView(
      @androidx.annotation.NonNull View view) {
    // The view must be the root of this waterfall item layout; the default component is added
    // here.
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContentNormalArticleWaterfallLayoutBinding bindView(
      @androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // Looks up the binding for an existing view tree by layout id instead of inflating again.
    return (ItemContentNormalArticleWaterfallLayoutBinding)bind(component, view, R.layout.item_content_normal_article_waterfall_layout);
  }
}
