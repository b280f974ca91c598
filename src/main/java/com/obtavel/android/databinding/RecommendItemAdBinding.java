/*
 * Binds the recommend_item_ad layout, exposing its two image views, two text views and the
 * ConstraintLayout container, and carries one bindable ContentBean. Callers get an instance
 * through inflate or bind, then hand it a ContentBean through setContent. The setter is abstract,
 * so storing the value and refreshing the views are left to the concrete subclass; getContent
 * reads the stored field back.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.ContentBean;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;

public abstract class RecommendItemAdBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected ContentBean content;

  @androidx.annotation.NonNull
  public final RoundImageView coverImage;

  @androidx.annotation.NonNull
  public final ConstraintLayout container;

  @androidx.annotation.NonNull
  public final RoundAngleImageView thumbImage;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final TextView sourceText;

  /**
   * The constructor stores the view references only; content stays null until something assigns
   * it.
   */
  protected RecommendItemAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView coverImage, ConstraintLayout container, RoundAngleImageView thumbImage,
      TextView titleText, TextView sourceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.container = container;
    this.thumbImage = thumbImage;
    this.titleText = titleText;
    this.sourceText = sourceText;
  }

  /**
   * This method is abstract, so each concrete subclass decides how the value is stored and which
   * views it updates; null is allowed.
   */
  public abstract void setContent(@androidx.annotation.Nullable ContentBean content);

  @androidx.annotation.Nullable
  public ContentBean getContent() {
    // Returns the field itself, which is null until something assigns it.
    return content;
  }

  @androidx.annotation.NonNull
  public static RecommendItemAdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static RecommendItemAdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<RecommendItemAdBinding>inflateInternal(inflater, R.layout.recommend_item_ad, null, false, component);
  }

  @androidx.annotation.NonNull
  public static RecommendItemAdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static RecommendItemAdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // A given parent with attachToRoot false still lets the root's layout parameters be built from
    // that parent, without adding the view to it.
    return ViewDataBinding.<RecommendItemAdBinding>inflateInternal(inflater, R.layout.recommend_item_ad, root, attachToRoot, component);
  }

  public static RecommendItemAdBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendItemAdBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (RecommendItemAdBinding)bind(component, view, R.layout.recommend_item_ad);
  }
}
