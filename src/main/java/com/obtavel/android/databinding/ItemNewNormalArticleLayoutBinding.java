/*
 * Exposes eleven views of the item_new_normal_article_layout layout and a bindable
 * NormalArticleBean. The views are a cover image, a LinearLayout holding three more rounded
 * images, an info RelativeLayout and five text fields. Construction and factory routing mirror
 * ItemContentNormalArticleLayoutBinding: bindView and the inflate methods pass this layout id to
 * ViewDataBinding's bind or inflateInternal. They also substitute
 * DataBindingUtil.getDefaultComponent() where no component is given. Only the bean type and the
 * layout resource differ, so the two binding types cannot be used in place of one another.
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
import com.obtavel.android.renew.news.model.articlebean.NormalArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class ItemNewNormalArticleLayoutBinding extends ViewDataBinding {

  /**
   * View fields are final and set once in the constructor, so they keep pointing at the same
   * inflated tree.
   */
  @NonNull
  public final RoundAngleImageView coverImage;

  /**
   * Holds the second, third and fourth images, which are exposed individually below.
   */
  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final RoundAngleImageView secondImage;

  @NonNull
  public final RoundAngleImageView thirdImage;

  @NonNull
  public final RoundAngleImageView fourthImage;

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
  protected NormalArticleBean normalArticle;

  protected ItemNewNormalArticleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundAngleImageView coverImage, LinearLayout imageContainer,
      RoundAngleImageView secondImage, RoundAngleImageView thirdImage,
      RoundAngleImageView fourthImage, RelativeLayout infoLayout, TextView titleText,
      TextView sourceText, TextView timeText, TextView commentText, TextView readText) {
    // The base constructor runs before the eleven view arguments are stored, and their order must
    // match the fields they are assigned to.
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
   * Abstract; the concrete binding returned by the factories applies the bean, or null, to the
   * views.
   */
  public abstract void setNormalArticle(@Nullable NormalArticleBean normalArticle);

  @Nullable
  public NormalArticleBean getNormalArticle() {
    // Returns the stored bean or null.
    return normalArticle;
  }

  public static ItemNewNormalArticleLayoutBinding bindView(@NonNull View view) {
    // Forwards the registered default component, which may be null.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewNormalArticleLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Only a tree from R.layout.item_new_normal_article_layout resolves to this type.
    return (ItemNewNormalArticleLayoutBinding)
        bind(component, view, R.layout.item_new_normal_article_layout);
  }

  @NonNull
  public static ItemNewNormalArticleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewNormalArticleLayoutBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null and attachToParent is true, the inflated root is added to parent.
    return inflateWithParentAndComponent(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewNormalArticleLayoutBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ItemNewNormalArticleLayoutBinding)
        inflateInternal(inflater, R.layout.item_new_normal_article_layout, parent, attachToParent,
            component);
  }

  @Deprecated
  @NonNull
  public static ItemNewNormalArticleLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the root detached from any parent, so its XML layout parameters are not applied
    // until it is added to a container.
    return (ItemNewNormalArticleLayoutBinding)
        inflateInternal(inflater, R.layout.item_new_normal_article_layout, null, false, component);
  }
}
