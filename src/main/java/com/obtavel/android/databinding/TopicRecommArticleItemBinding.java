/*
 * Binds the image, container, title and summary views of the item_topic_recomm_article_750_layout
 * layout, and holds a TopicRecommentBean as its bindable topic. Unlike the other bindings here,
 * the single-view binder is bindView, which delegates to bindViewWithComponent. The one-argument
 * inflate delegates to inflateWithComponent, while the three-argument inflate still delegates to
 * the four-argument inflate. All paths reach ViewDataBinding with that one layout id, using
 * DataBindingUtil's default component when none is given.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.TopicRecommentBean;
import com.obtavel.android.util.image.RoundAngleImageView;

/**
 * The class name differs from its layout, item_topic_recomm_article_750_layout, so looking it up
 * by layout name will not find this class.
 */
public abstract class TopicRecommArticleItemBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final RoundAngleImageView articleImage;

  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final TextView summary;

  @androidx.annotation.NonNull
  public final TextView title;

  /**
   * Null until setTopic stores a bean; getTopic returns it unchanged.
   */
  @androidx.databinding.Bindable
  protected TopicRecommentBean topic;

  /**
   * root, v and i go to ViewDataBinding as binding component, root view and local field count. The
   * four views fill the final fields, and topic stays null.
   */
  protected TopicRecommArticleItemBinding(Object root, View v, int i,
      RoundAngleImageView articleImage, RelativeLayout container, TextView title,
      TextView summary) {
    super(root, v, i);
    this.articleImage = articleImage;
    this.container = container;
    this.title = title;
    this.summary = summary;
  }

  /**
   * Named bindView rather than bind; it passes DataBindingUtil's default component to
   * bindViewWithComponent.
   */
  public static TopicRecommArticleItemBinding bindView(@androidx.annotation.NonNull View v) {
    return bindViewWithComponent(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicRecommArticleItemBinding bindViewWithComponent(
      @androidx.annotation.NonNull View v, @androidx.annotation.Nullable Object component) {
    // The cast holds only when v comes from item_topic_recomm_article_750_layout.
    return (TopicRecommArticleItemBinding)bind(component, v, R.layout.item_topic_recomm_article_750_layout);
  }

  @androidx.annotation.NonNull
  public static TopicRecommArticleItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Routes through inflateWithComponent, not a same-named overload, with no parent and no
    // attachment.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static TopicRecommArticleItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attach) {
    // With attach false, root only lends layout parameters, and the caller adds the view.
    return inflate(inflater, root, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TopicRecommArticleItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attach, @androidx.annotation.Nullable Object component) {
    return (TopicRecommArticleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_topic_recomm_article_750_layout, root, attach, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TopicRecommArticleItemBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // A null parent means the root's layout_ attributes are not resolved here.
    return (TopicRecommArticleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_topic_recomm_article_750_layout, null, false, component);
  }

  @androidx.annotation.Nullable
  public TopicRecommentBean getTopic() {
    return this.topic;
  }

  /**
   * Abstract and nullable; the subclass decides how a new topic is stored.
   */
  public abstract void setTopic(@androidx.annotation.Nullable TopicRecommentBean topic);
}
