/*
 * Binds the recommend_item_subject layout, exposing a cover image, title and description texts, a
 * PagerIndicator and a ViewPager. No bindable variable is declared, so callers set every view
 * through the final fields. Instances come from inflate or bind. The default-component overloads
 * forward to deprecated Object-typed ones that pass R.layout.recommend_item_subject to
 * ViewDataBinding.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.widget.PagerIndicator;

public abstract class RecommendItemSubjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textDesc;

  /**
   * No code here links pagerIndicator to viewPager. Any link between them has to be set up by the
   * caller.
   */
  @NonNull
  public final PagerIndicator pagerIndicator;

  /**
   * No adapter is set on viewPager here. Until the caller sets one, the pager shows no pages.
   */
  @NonNull
  public final ViewPager viewPager;

  protected RecommendItemSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCover, TextView textTitle, TextView textDesc, PagerIndicator pagerIndicator,
      ViewPager viewPager) {
    // The super call must come first. It records the component, root and observed-field count
    // before the five view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCover = imageCover;
    this.textTitle = textTitle;
    this.textDesc = textDesc;
    this.pagerIndicator = pagerIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static RecommendItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RecommendItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no attach, so the caller places the root view.
    return ViewDataBinding.<RecommendItemSubjectBinding>inflateInternal(inflater, R.layout.recommend_item_subject, null, false, component);
  }

  @NonNull
  public static RecommendItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RecommendItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only contributes layout parameters and the
    // view is not added to it.
    return ViewDataBinding.<RecommendItemSubjectBinding>inflateInternal(inflater, R.layout.recommend_item_subject, root, attachToRoot, component);
  }

  public static RecommendItemSubjectBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil at the moment of the call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RecommendItemSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind. The view must have been inflated from
    // recommend_item_subject.
    return (RecommendItemSubjectBinding)bind(component, view, R.layout.recommend_item_subject);
  }
}
