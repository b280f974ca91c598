/*
 * Keeps typed references to the three views of choice_view_page_layout: a LinearLayout, a
 * ViewPager and a SlidingTabLayout. It declares no bindable variables, so the binding only spares
 * view lookups. Inflate builds the layout from the resource and bind wraps an existing view; each
 * short overload passes DataBindingUtil's default component to the deprecated one that accepts a
 * component object.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class ChoiceViewPageLayoutBinding extends ViewDataBinding {

  @androidx.annotation.NonNull public final LinearLayout contentLayout;

  @androidx.annotation.NonNull public final ViewPager viewPager;

  @androidx.annotation.NonNull public final SlidingTabLayout slidingTabs;

  /**
   * The parameter order (tabs, content, pager) differs from the field order. The three types are
   * distinct, so a mix-up fails to compile rather than binding the wrong view.
   */
  protected ChoiceViewPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , SlidingTabLayout slidingTabs, LinearLayout contentLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
    this.slidingTabs = slidingTabs;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout params
   * for the top element.
   */
  @androidx.annotation.NonNull
  public static ChoiceViewPageLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ChoiceViewPageLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (ChoiceViewPageLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.obtavel.android.R.layout.choice_view_page_layout, root, attachToRoot, component);
  }

  /**
   * A null parent means the top element's layout_* attributes are not applied, so the caller must
   * set layout params when adding the view.
   */
  @androidx.annotation.NonNull
  public static ChoiceViewPageLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ChoiceViewPageLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (ChoiceViewPageLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.obtavel.android.R.layout.choice_view_page_layout, null, false, component);
  }

  public static ChoiceViewPageLayoutBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ChoiceViewPageLayoutBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Casts what ViewDataBinding's bind returns for this layout id; a view that is already bound
    // yields its existing binding.
    return (ChoiceViewPageLayoutBinding)bind(component, view, com.obtavel.android.R.layout.choice_view_page_layout);
  }
}
