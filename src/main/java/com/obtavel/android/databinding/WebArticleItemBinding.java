/*
 * Binds the item_web_750_layout layout, whose views are title, source and time text, a rounded
 * cover image, a play icon, and top and bottom RelativeLayouts. It declares one bindable variable,
 * articleBean, of type WebArticleBean. That variable is written through the abstract
 * setArticleBean that the library's subclass implements and read back through getArticleBean.
 * Instances come from the static inflate or bind methods, which pass the layout id to the data
 * binding library.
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
import com.obtavel.android.renew.news.model.articlebean.WebArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class WebArticleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundAngleImageView coverImage;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected WebArticleBean articleBean;

  /**
   * Each view is stored by position. titleText, sourceText and timeText are all TextViews, and the
   * two RelativeLayouts share a type, so a swapped argument would compile but bind the wrong view.
   */
  protected WebArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RoundAngleImageView coverImage, TextView sourceText,
      RelativeLayout topLayout, RelativeLayout bottomLayout, ImageView playIcon, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.sourceText = sourceText;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.playIcon = playIcon;
    this.timeText = timeText;
  }

  /**
   * Abstract because the library's subclass implements it. The annotation allows a null bean.
   */
  public abstract void setArticleBean(@Nullable WebArticleBean articleBean);

  @Nullable
  public WebArticleBean getArticleBean() {
    // Returns the field as stored, which is null before any bean has been assigned.
    return articleBean;
  }

  @NonNull
  public static WebArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the item root is detached. In a list, use the overload with a
    // parent and attachToRoot false so the root element's layout_ attributes take effect.
    return ViewDataBinding.<WebArticleItemBinding>inflateInternal(inflater, R.layout.item_web_750_layout, null, false, bindingComponent);
  }

  @NonNull
  public static WebArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<WebArticleItemBinding>inflateInternal(inflater, R.layout.item_web_750_layout, root, attachToRoot, bindingComponent);
  }

  public static WebArticleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebArticleItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id decides which binding the library builds. view must be the root of an
    // item_web_750_layout hierarchy for the cast to succeed.
    return (WebArticleItemBinding)bind(bindingComponent, view, R.layout.item_web_750_layout);
  }
}
