/*
 * Binds one item_vote_article_750_layout row. Final fields reference its title, rounded cover,
 * summary, left and right layouts, badge and source views, and mVoteArticle holds the
 * VoteArticleBean bound to the row. The bean goes in through the abstract setVoteArticle, which a
 * concrete subclass implements, and comes back out of getVoteArticle. Every inflate overload ends
 * in inflateInternal with R.layout.item_vote_article_750_layout, and every bind overload ends in
 * the superclass bind with that id.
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
import com.obtavel.android.renew.news.model.articlebean.VoteArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class VoteArticleItemBinding extends ViewDataBinding {
  @Bindable
   protected VoteArticleBean mVoteArticle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundAngleImageView cover;

  @NonNull
  public final TextView summary;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView source;

  protected VoteArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, RoundAngleImageView cover, TextView summary, RelativeLayout leftLayout,
      RelativeLayout rightLayout, ImageView badge, TextView source) {
    // The superclass sizes its observer tracking from the local field count; then the seven view
    // arguments are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.cover = cover;
    this.summary = summary;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.badge = badge;
    this.source = source;
  }

  public abstract void setVoteArticle(@Nullable VoteArticleBean VoteArticle);

  @Nullable
  public VoteArticleBean getVoteArticle() {
    return mVoteArticle;
  }

  @NonNull
  public static VoteArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VoteArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoteArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false with a root still lets root build its layout
    // params.
    return ViewDataBinding.<VoteArticleItemBinding>inflateInternal(inflater, R.layout.item_vote_article_750_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VoteArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VoteArticleItemBinding>inflateInternal(inflater, R.layout.item_vote_article_750_layout, null, false, component);
  }

  public static VoteArticleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoteArticleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this row layout.
    return (VoteArticleItemBinding)bind(component, view, R.layout.item_vote_article_750_layout);
  }
}
