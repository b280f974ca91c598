/*
 * Connects item_content_web_article_layout to a rounded-corner cover image, a RelativeLayout
 * container and two text views. It also carries one bindable ArticleBean. A caller obtains the
 * object through inflate or bind and then gives it an article with setArticle. getArticle hands
 * back the stored field. Until the setter runs, the article is null, so code that reads it right
 * after creation must handle that.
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
import com.obtavel.android.renew.news.model.newbean.ArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class ItemContentWebArticleBinding extends ViewDataBinding {
  /**
   * Typed as the app's RoundAngleImageView rather than a plain ImageView, so its own methods are
   * callable without a cast.
   */
  @NonNull
  public final RoundAngleImageView coverImage;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sourceText;

  @Bindable
  protected ArticleBean mArticle;

  /**
   * The constructor only stores views. It does not touch mArticle.
   */
  protected ItemContentWebArticleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundAngleImageView coverImage, RelativeLayout container,
      TextView titleText, TextView sourceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.container = container;
    this.titleText = titleText;
    this.sourceText = sourceText;
  }

  /**
   * Abstract. Storing and applying the article is done by the object that inflate or bind returns.
   */
  public abstract void setArticle(@Nullable ArticleBean article);

  @Nullable
  public ArticleBean getArticle() {
    // Null until an article has been set, or after null has been set.
    return mArticle;
  }

  @NonNull
  public static ItemContentWebArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds DataBindingUtil's default component, null unless registered, and forwards.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContentWebArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached, with no parent layout params applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_content_web_article_layout, null, false, component);
  }

  @NonNull
  public static ItemContentWebArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContentWebArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the hierarchy is added to root during inflation. When false, root
    // only provides layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_content_web_article_layout, root, attachToRoot, component);
  }

  public static ItemContentWebArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContentWebArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_content_web_article_layout hierarchy. The generic
    // result is inferred as this class.
    return ViewDataBinding.bind(component, view, R.layout.item_content_web_article_layout);
  }
}
