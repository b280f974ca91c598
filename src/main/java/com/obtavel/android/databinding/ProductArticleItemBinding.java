/*
 * Connects one item of item_product_article_750_layout to a ProductArticleBean. It exposes seven
 * views as final fields: title, cover image, price, tag, a badge image, and left and right
 * containers. Callers obtain the binding through inflate, which builds a new tree, or bind, which
 * wraps an existing one. They then pass the bean via setArticle, whose body lives in a concrete
 * subclass. getArticle reads back the last stored bean, or null before any call. Each overload
 * funnels into a ViewDataBinding helper with the default component unless one is given.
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
import com.obtavel.android.renew.news.model.articlebean.ProductArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class ProductArticleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final RoundAngleImageView coverImage;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final RelativeLayout leftContainer;

  @NonNull
  public final RelativeLayout rightContainer;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView tagView;

  @Bindable
  protected ProductArticleBean article;

  /**
   * Stores each view in declaration order. The fields are final, so the binding never switches to
   * another tree.
   */
  protected ProductArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RoundAngleImageView coverImage, TextView priceView,
      RelativeLayout leftContainer, RelativeLayout rightContainer, ImageView badgeImage,
      TextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.coverImage = coverImage;
    this.priceView = priceView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.badgeImage = badgeImage;
    this.tagView = tagView;
  }

  /**
   * Abstract, so the concrete binding supplies the body. Passing null is allowed by the
   * annotation.
   */
  public abstract void setArticle(@Nullable ProductArticleBean article);

  @Nullable
  public ProductArticleBean getArticle() {
    return article;
  }

  @NonNull
  public static ProductArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent and no attaching. The caller places the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot pass through unchanged. When attachToRoot is false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_product_article_750_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProductArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated, yet the single-argument inflate lands here, so it serves that path too.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_product_article_750_layout, null, false, component);
  }

  public static ProductArticleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductArticleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for the root view of item_product_article_750_layout, the id handed to
    // the helper.
    return (ProductArticleItemBinding)bind(component, view, R.layout.item_product_article_750_layout);
  }
}
