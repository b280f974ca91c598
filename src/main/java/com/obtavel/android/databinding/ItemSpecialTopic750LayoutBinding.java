/*
 * Binds a SpecialTopicArticleBean to the R.layout.item_special_topic_750_layout item, which
 * contains a title, a rounded cover image, a summary, two side containers, a play icon and a time
 * text. The binding is created through inflateView, which inflates the layout, or through bindView
 * on an already inflated root, after which setArticle supplies the topic and getArticle returns
 * it. Overloads without a component argument hand DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. The view set is the same as the classroom article item; only the bean type
 * differs.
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
import com.obtavel.android.renew.news.model.articlebean.SpecialTopicArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class ItemSpecialTopic750LayoutBinding extends ViewDataBinding {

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

  /**
   * Bindable, so replacing the topic re-evaluates the expressions that read it; null until
   * setArticle runs.
   */
  @androidx.databinding.Bindable
  protected SpecialTopicArticleBean article;

  protected ItemSpecialTopic750LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, RoundAngleImageView coverImage, TextView summaryText,
      RelativeLayout leftContainer, RelativeLayout rightContainer, ImageView playIcon,
      TextView timeText) {
    // The base constructor stores the component and root and allocates _localFieldCount observer
    // slots; all seven views come from the inflated tree, so the non-null fields hold from
    // construction on.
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
   * Null is allowed by the annotation; a concrete subclass supplies the body.
   */
  public abstract void setArticle(@androidx.annotation.Nullable SpecialTopicArticleBean article);

  @androidx.annotation.Nullable
  public SpecialTopicArticleBean getArticle() {
    return article;
  }

  @androidx.annotation.NonNull
  public static ItemSpecialTopic750LayoutBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, so the caller must add the returned view to
    // a hierarchy.
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemSpecialTopic750LayoutBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload apart from filling in the default component.
    return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemSpecialTopic750LayoutBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // attachToRoot true adds the item to root; false lets root supply layout params only.
    return (ItemSpecialTopic750LayoutBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.item_special_topic_750_layout, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemSpecialTopic750LayoutBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // With a null parent the inflater ignores the root element's layout params.
    return (ItemSpecialTopic750LayoutBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.item_special_topic_750_layout, null, false, component);
  }

  public static ItemSpecialTopic750LayoutBinding bindView(@androidx.annotation.NonNull View view) {
    // Needs the root of the special topic layout; the default component is filled in.
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecialTopic750LayoutBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Wraps an existing view tree rather than inflating; the cast relies on the layout id matching
    // this binding.
    return (ItemSpecialTopic750LayoutBinding)bind(component, view, R.layout.item_special_topic_750_layout);
  }
}
