/*
 * Gives typed access to the views of the fragment_main_newest_article layout and to a bindable
 * ChannelTabViewModel. Static factories either bind an existing view tree or inflate the layout.
 * Each factory without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * component-taking variant. That variant calls ViewDataBinding's bind or inflateInternal with the
 * layout id and casts the result to this type. The five view references are fixed once
 * constructed, while the view model can be swapped at any time through setViewModel.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelTabViewModel;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.AutoCenterHorizontalScrollView;
import com.obtavel.android.widget.NoScrollViewPager;

public abstract class FragmentMainNewestArticleBinding extends ViewDataBinding {

  @NonNull
  public final DataStatusView dataStatusView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final AutoCenterHorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NoScrollViewPager viewPager;

  @Bindable
  protected ChannelTabViewModel viewModel;

  protected FragmentMainNewestArticleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DataStatusView dataStatusView, ImageView headerImage,
      AutoCenterHorizontalScrollView scrollView, LinearLayout container,
      NoScrollViewPager viewPager) {
    // Java requires the base constructor to run first; it receives the binding component, the root
    // view and how many local fields the base tracks for observation.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataStatusView = dataStatusView;
    this.headerImage = headerImage;
    this.scrollView = scrollView;
    this.container = container;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so the concrete binding object returned by bindView or the inflate methods decides
   * how a new model, including null, reaches the views.
   */
  public abstract void setViewModel(@Nullable ChannelTabViewModel viewModel);

  @Nullable
  public ChannelTabViewModel getViewModel() {
    // Returns the field as it stands, so callers must handle null before any model has been set.
    return viewModel;
  }

  /**
   * The default component is null unless one was installed through
   * DataBindingUtil.setDefaultComponent, and that value is passed on unchanged.
   */
  public static FragmentMainNewestArticleBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainNewestArticleBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from R.layout.fragment_main_newest_article; binding
    // a tree inflated from another layout does not yield this type.
    return (FragmentMainNewestArticleBinding)
        bind(component, view, R.layout.fragment_main_newest_article);
  }

  @NonNull
  public static FragmentMainNewestArticleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainNewestArticleBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, attachToParent has no effect and the root comes back unattached.
    return inflateWithParentAndComponent(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainNewestArticleBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentMainNewestArticleBinding)
        inflateInternal(inflater, R.layout.fragment_main_newest_article, parent, attachToParent,
            component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainNewestArticleBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the root is returned detached, and the root's XML layout
    // parameters are not applied because no parent generates them.
    return (FragmentMainNewestArticleBinding)
        inflateInternal(inflater, R.layout.fragment_main_newest_article, null, false, component);
  }
}
