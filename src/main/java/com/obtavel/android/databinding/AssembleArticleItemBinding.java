/*
 * Gives typed access to the views of R.layout.item_assemble_article_750_layout and to one
 * AssembleArticleBean variable. An instance comes from an inflate overload, which builds a new
 * view tree, or from bind, which wraps a tree that already exists. Both routes end in
 * ViewDataBinding with this layout id and a binding component. A concrete subclass implements
 * setArticle and stores the value that getArticle hands back.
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
import com.obtavel.android.renew.news.model.articlebean.AssembleArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class AssembleArticleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundAngleImageView coverImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView countText;

  @Bindable
  protected AssembleArticleBean article;

  protected AssembleArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RoundAngleImageView coverImage, TextView dateText,
      RelativeLayout contentLayout, RelativeLayout videoLayout, ImageView playIcon,
      TextView countText) {
    // The base class takes the component and the root view, and sizes its tracking of observed
    // fields from the local field count. Several parameters share a type, so a wrong argument
    // order would still compile but would wire the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.dateText = dateText;
    this.contentLayout = contentLayout;
    this.videoLayout = videoLayout;
    this.playIcon = playIcon;
    this.countText = countText;
  }

  public abstract void setArticle(@Nullable AssembleArticleBean article);

  @Nullable
  public AssembleArticleBean getArticle() {
    return article;
  }

  @NonNull
  public static AssembleArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the app-wide default component, so the tree is inflated with a null root and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssembleArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssembleArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a root is given and attachToRoot is false, the root only lends layout parameters. When
    // attachToRoot is true, the new tree is added under it.
    return ViewDataBinding.<AssembleArticleItemBinding>inflateInternal(inflater, R.layout.item_assemble_article_750_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AssembleArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AssembleArticleItemBinding>inflateInternal(inflater, R.layout.item_assemble_article_750_layout, null, false, component);
  }

  public static AssembleArticleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssembleArticleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout id maps to this binding type.
    return (AssembleArticleItemBinding)bind(component, view, R.layout.item_assemble_article_750_layout);
  }
}
