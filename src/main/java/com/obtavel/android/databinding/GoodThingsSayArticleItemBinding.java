/*
 * Wraps R.layout.item_goodthingsay_article_750_layout, keeping eight view references and a
 * GoodThingsSayArticleBean variable. Both inflate and bind pass this layout id and a binding
 * component to ViewDataBinding. The overloads with no component fall back to DataBindingUtil's
 * default. The abstract setArticle is where a concrete subclass records the bean, and getArticle
 * returns whatever it last stored. The Lottie view in likeAnimation comes out of the same
 * inflation as the plain views and is set once here like the rest.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.GoodThingsSayArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class GoodThingsSayArticleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundAngleImageView coverImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LottieAnimationView likeAnimation;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView countText;

  @Bindable
  protected GoodThingsSayArticleBean article;

  protected GoodThingsSayArticleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, RoundAngleImageView coverImage, TextView dateText,
      LottieAnimationView likeAnimation, RelativeLayout leftLayout, RelativeLayout rightLayout,
      ImageView iconImage, TextView countText) {
    // Fields are set in the same order as the parameters. Three TextViews and two RelativeLayouts
    // sit among them, so swapping two arguments of the same type would compile and mix up views.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.dateText = dateText;
    this.likeAnimation = likeAnimation;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.iconImage = iconImage;
    this.countText = countText;
  }

  public abstract void setArticle(@Nullable GoodThingsSayArticleBean article);

  @Nullable
  public GoodThingsSayArticleBean getArticle() {
    return article;
  }

  @NonNull
  public static GoodThingsSayArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and hands off to the overload that passes a null root and false
    // for attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodThingsSayArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodThingsSayArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the inflated root view gets no layout parameters from a parent.
    return ViewDataBinding.<GoodThingsSayArticleItemBinding>inflateInternal(inflater, R.layout.item_goodthingsay_article_750_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GoodThingsSayArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload called with a null root and attachToRoot false.
    return ViewDataBinding.<GoodThingsSayArticleItemBinding>inflateInternal(inflater, R.layout.item_goodthingsay_article_750_layout, null, false, component);
  }

  public static GoodThingsSayArticleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodThingsSayArticleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting is sound because bind resolves this layout id to this binding class.
    return (GoodThingsSayArticleItemBinding)bind(component, view, R.layout.item_goodthingsay_article_750_layout);
  }
}
