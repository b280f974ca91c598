/*
 * Binds R.layout.item_content_live_article_layout to six view fields and an ArticleBean variable.
 * inflate creates the tree and bind adopts an existing one, and each passes this layout id plus a
 * component to ViewDataBinding. When the caller gives no component, the overloads supply
 * DataBindingUtil's default. A concrete subclass implements setArticle, and getArticle returns the
 * bean that the subclass stored.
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
import com.obtavel.android.renew.news.model.newbean.ArticleBean;

public abstract class LiveArticleItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView commentCountText;

  @Bindable
  protected ArticleBean article;

  protected LiveArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, RelativeLayout bottomLayout, TextView titleText,
      TextView timeText, TextView sourceText, TextView commentCountText) {
    // Four of the parameters are TextViews, so the argument order alone decides which text lands
    // in titleText, timeText, sourceText and commentCountText.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.timeText = timeText;
    this.sourceText = sourceText;
    this.commentCountText = commentCountText;
  }

  public abstract void setArticle(@Nullable ArticleBean article);

  @Nullable
  public ArticleBean getArticle() {
    return article;
  }

  @NonNull
  public static LiveArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component, then inflates with no parent view and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false a non-null root lends only layout parameters. With true the new tree
    // becomes its child.
    return ViewDataBinding.<LiveArticleItemBinding>inflateInternal(inflater, R.layout.item_content_live_article_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveArticleItemBinding>inflateInternal(inflater, R.layout.item_content_live_article_layout, null, false, component);
  }

  public static LiveArticleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveArticleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here is what makes the cast to this type valid.
    return (LiveArticleItemBinding)bind(component, view, R.layout.item_content_live_article_layout);
  }
}
