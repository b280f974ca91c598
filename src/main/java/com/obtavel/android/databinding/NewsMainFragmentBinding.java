/*
 * Connects the fragment_news_main_layout_750_2 view tree to typed fields and to two variables, a
 * NewsChannelPage and a NewsTopViewModel. inflate builds the tree and bind wraps an existing root;
 * both reach ViewDataBinding with that layout. The result carries the top bar, tab strip,
 * ViewPager and included header as final fields. The two variables are set independently through
 * abstract setters and read through getters over protected fields.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.channel.NewsChannelPage;
import com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel;

public abstract class NewsMainFragmentBinding extends ViewDataBinding {
  /**
   * Both variables can be assigned only from a subclass; each getter returns null until its own
   * setter has been called with a value.
   */
  @Bindable
  protected NewsChannelPage pageModel;

  @Bindable
  protected NewsTopViewModel channelModel;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Held as a RenewsTopBinding instead of a view, so the included header's parts are reached
   * through this object.
   */
  @NonNull
  public final RenewsTopBinding includedHeader;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Keeps each of the eleven arguments in a final field; _localFieldCount is forwarded so the base
   * class can size its observed-field table.
   */
  protected NewsMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearch, ImageView ivMessage, LinearLayout llTabContainer,
      SlidingTabLayout tabLayout, ImageView ivEdit, RelativeLayout rlTopBar,
      RelativeLayout rlContent, RenewsTopBinding includedHeader, ImageView ivAvatar,
      TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.ivMessage = ivMessage;
    this.llTabContainer = llTabContainer;
    this.tabLayout = tabLayout;
    this.ivEdit = ivEdit;
    this.rlTopBar = rlTopBar;
    this.rlContent = rlContent;
    this.includedHeader = includedHeader;
    this.ivAvatar = ivAvatar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Abstract; the concrete subclass decides how the page model reaches the views.
   */
  public abstract void setPageModel(@Nullable NewsChannelPage pageModel);

  @Nullable
  public NewsChannelPage getPageModel() {
    return pageModel;
  }

  public abstract void setChannelModel(@Nullable NewsTopViewModel channelModel);

  @Nullable
  public NewsTopViewModel getChannelModel() {
    return channelModel;
  }

  @NonNull
  public static NewsMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent, so the root is neither attached nor given parent layout
   * parameters.
   */
  @NonNull
  public static NewsMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NewsMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsMainFragmentBinding>inflateInternal(inflater, R.layout.fragment_news_main_layout_750_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsMainFragmentBinding>inflateInternal(inflater, R.layout.fragment_news_main_layout_750_2, null, false, component);
  }

  /**
   * Casts the ViewDataBinding returned for view; view is expected to be the root of
   * fragment_news_main_layout_750_2.
   */
  @Deprecated
  public static NewsMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsMainFragmentBinding)bind(component, view, R.layout.fragment_news_main_layout_750_2);
  }
}
