/*
 * Gives typed access to the eleven views of the item_content_normal_article_layout layout and a
 * bindable ArticleBean. The views are a cover image, a container holding three further rounded
 * images, an info layout and five text fields. Callers obtain an instance from bindView for an
 * existing tree, or from one of the inflate methods. Each of these funnels into ViewDataBinding's
 * bind or inflateInternal with the layout id and casts the result to this type. The article can be
 * replaced at any time through setArticle, while the view references stay fixed for the life of
 * the binding.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public abstract class ItemContentNormalArticleLayoutBinding extends ViewDataBinding {

  /**
   * Each view field is final and non-null, so the constructor must receive every view of the
   * layout.
   */
  @NonNull
  public final RoundAngleImageView coverImage;

  /**
   * Container for the secondary images; secondImage, thirdImage and fourthImage are tracked
   * separately from coverImage.
   */
  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final RoundAngleImageView secondImage;

  @NonNull
  public final RoundAngleImageView thirdImage;

  @NonNull
  public final RoundAngleImageView fourthImage;

  /**
   * Groups the text fields that follow; titleText, sourceText, timeText, commentText and readText
   * are each exposed on their own for direct updates.
   */
  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView readText;

  @Bindable
  protected ArticleBean article;

  protected ItemContentNormalArticleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundAngleImageView coverImage, LinearLayout imageContainer,
      RoundAngleImageView secondImage, RoundAngleImageView thirdImage,
      RoundAngleImageView fourthImage, RelativeLayout infoLayout, TextView titleText,
      TextView sourceText, TextView timeText, TextView commentText, TextView readText) {
    // The base constructor runs first. The eleven view arguments are then stored in the same order
    // as they are declared in the parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.imageContainer = imageContainer;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.sourceText = sourceText;
    this.timeText = timeText;
    this.commentText = commentText;
    this.readText = readText;
  }

  /**
   * Abstract, so updating the views from an article, including a null one, is left to the concrete
   * binding returned by the factories.
   */
  public abstract void setArticle(@Nullable ArticleBean article);

  @Nullable
  public ArticleBean getArticle() {
    // Returns the current article or null, with no fallback value.
    return article;
  }

  public static ItemContentNormalArticleLayoutBinding bindView(@NonNull View view) {
    // Passes the registered default component, which may be null.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContentNormalArticleLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a tree inflated from R.layout.item_content_normal_article_layout; views from
    // another layout do not resolve to this type.
    return (ItemContentNormalArticleLayoutBinding)
        bind(component, view, R.layout.item_content_normal_article_layout);
  }

  @NonNull
  public static ItemContentNormalArticleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContentNormalArticleLayoutBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is filled in here. When parent is non-null and attachToParent is true,
    // the root is also added to parent.
    return inflateWithParentAndComponent(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContentNormalArticleLayoutBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ItemContentNormalArticleLayoutBinding)
        inflateInternal(inflater, R.layout.item_content_normal_article_layout, parent, attachToParent,
            component);
  }

  @Deprecated
  @NonNull
  public static ItemContentNormalArticleLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root with no parent, so the XML layout parameters of the root are not
    // applied until the caller adds it to a container.
    return (ItemContentNormalArticleLayoutBinding)
        inflateInternal(inflater, R.layout.item_content_normal_article_layout, null, false, component);
  }
}
