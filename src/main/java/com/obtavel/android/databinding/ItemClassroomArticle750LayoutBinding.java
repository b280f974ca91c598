/*
 * Binds a ClassroomArticleBean to the R.layout.item_classroom_article_750_layout item, which shows
 * a title, a rounded cover image, a summary, two side containers, a play icon and a time text.
 * Callers create the binding through inflateView, typically with a parent and attachToRoot false,
 * or reuse an inflated root with bindView, then hand each item's data to setArticle. The bean
 * lives in the bindable article field and is read back by getArticle; the views are fixed at
 * construction and never change for the lifetime of the binding. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms.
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
import com.obtavel.android.renew.news.model.articlebean.ClassroomArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class ItemClassroomArticle750LayoutBinding extends ViewDataBinding {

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
   * Bindable so the layout expressions that read the article refresh when it changes; null until
   * setArticle runs.
   */
  @androidx.databinding.Bindable
  protected ClassroomArticleBean article;

  protected ItemClassroomArticle750LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, RoundAngleImageView coverImage, TextView summaryText,
      RelativeLayout leftContainer, RelativeLayout rightContainer, ImageView playIcon,
      TextView timeText) {
    // Views are looked up in the inflated tree before construction, so every final view field is
    // non-null from here on; _localFieldCount tells the base class how many observed fields to
    // track.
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
   * Nullable per its annotation, so an item can be cleared by passing null; a concrete subclass
   * implements the storing and rebinding.
   */
  public abstract void setArticle(@androidx.annotation.Nullable ClassroomArticleBean article);

  @androidx.annotation.Nullable
  public ClassroomArticleBean getArticle() {
    return article;
  }

  @androidx.annotation.NonNull
  public static ItemClassroomArticle750LayoutBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false through the two-argument overload, leaving
    // the item detached.
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemClassroomArticle750LayoutBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and otherwise behaves like the four-argument overload.
    return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemClassroomArticle750LayoutBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Passing the list's parent with attachToRoot false keeps the item's layout params resolved
    // while leaving attachment to the caller.
    return (ItemClassroomArticle750LayoutBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.item_classroom_article_750_layout, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemClassroomArticle750LayoutBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // No parent is given, so the root element's layout params are ignored at inflation.
    return (ItemClassroomArticle750LayoutBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.item_classroom_article_750_layout, null, false, component);
  }

  /**
   * Expects the root of this item layout; fills in the default component.
   */
  public static ItemClassroomArticle750LayoutBinding bindView(@androidx.annotation.NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassroomArticle750LayoutBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Wraps an existing view instead of inflating; the cast holds only for a view inflated from
    // this layout id.
    return (ItemClassroomArticle750LayoutBinding)bind(component, view, R.layout.item_classroom_article_750_layout);
  }
}
