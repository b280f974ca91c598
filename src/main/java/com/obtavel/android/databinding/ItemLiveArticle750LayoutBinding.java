/*
 * Binds a LiveArticleBean to the R.layout.item_live_article_750_layout item, whose views are a
 * title, a rounded cover image, a summary, two side containers, a source text, a play icon and a
 * time text. An instance comes from inflateView, which inflates the layout, or from bindView on an
 * inflated root, and then receives its data through setArticle, read back through getArticle.
 * Overloads lacking a component argument use DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated ones. Compared with the other article items, this one adds the sourceText field.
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
import com.obtavel.android.renew.news.model.articlebean.LiveArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class ItemLiveArticle750LayoutBinding extends ViewDataBinding {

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
  public final TextView sourceText;

  @androidx.annotation.NonNull
  public final ImageView playIcon;

  @androidx.annotation.NonNull
  public final TextView timeText;

  /**
   * Bindable, so a change to the live article refreshes the layout expressions; null before
   * setArticle.
   */
  @androidx.databinding.Bindable
  protected LiveArticleBean article;

  protected ItemLiveArticle750LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, RoundAngleImageView coverImage, TextView summaryText,
      RelativeLayout leftContainer, RelativeLayout rightContainer, TextView sourceText,
      ImageView playIcon, TextView timeText) {
    // The base class keeps the root and component and allocates _localFieldCount observer slots;
    // all eight views are found in the inflated tree beforehand, so the fields are non-null once
    // construction finishes.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.summaryText = summaryText;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.sourceText = sourceText;
    this.playIcon = playIcon;
    this.timeText = timeText;
  }

  /**
   * Null is permitted by the annotation; the body that stores the bean is left to a concrete
   * subclass.
   */
  public abstract void setArticle(@androidx.annotation.Nullable LiveArticleBean article);

  @androidx.annotation.Nullable
  public LiveArticleBean getArticle() {
    return article;
  }

  @androidx.annotation.NonNull
  public static ItemLiveArticle750LayoutBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflation happens with no parent and attachToRoot false via the two-argument overload, so
    // the caller must attach the view.
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemLiveArticle750LayoutBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component and otherwise matches the four-argument overload.
    return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemLiveArticle750LayoutBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // attachToRoot true adds the item to root; false still lets root resolve the item's layout
    // params.
    return (ItemLiveArticle750LayoutBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.item_live_article_750_layout, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemLiveArticle750LayoutBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // A null parent means the root element's layout params are not applied at inflation time.
    return (ItemLiveArticle750LayoutBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.item_live_article_750_layout, null, false, component);
  }

  /**
   * Expects the root of the live article layout; the default component is filled in.
   */
  public static ItemLiveArticle750LayoutBinding bindView(@androidx.annotation.NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveArticle750LayoutBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Returns the binding for an existing view tree instead of inflating a new one; the cast
    // depends on the layout id matching.
    return (ItemLiveArticle750LayoutBinding)bind(component, view, R.layout.item_live_article_750_layout);
  }
}
