/*
 * Binds the fragment_news_main_layout_750_3 resource to two variables, newsTabItem of type
 * NewsChannelPage and newsPageItem of type NewsTopViewModel. It keeps eleven handles, among them a
 * ViewPager, a SlidingTabLayout, header and footer containers, several images and a nested
 * RenewsTopBinding. Handles are fixed by the constructor, and both variables are read through
 * getters and written through abstract setters that a subclass implements. Static methods inflate
 * the layout or wrap an existing view, forwarding the default component to deprecated overloads
 * that hold the layout id.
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

public abstract class FragmentNewsMainLayout7503Binding extends ViewDataBinding {
  @NonNull
  public final ImageView newsSearchImage;

  @NonNull
  public final ImageView newsMessageImage;

  @NonNull
  public final ImageView newsAvatarImage;

  @NonNull
  public final ImageView newsMenuImage;

  @NonNull
  public final LinearLayout newsTabContainer;

  /**
   * A SlidingTabLayout from the flyco library. Its type is kept so callers can attach it to
   * newsViewPager or style its tabs without casting.
   */
  @NonNull
  public final SlidingTabLayout newsSlidingTabs;

  /**
   * A nested binding object rather than a view, so the floating section's own views are reached
   * through it.
   */
  @NonNull
  public final RenewsTopBinding newsFloatingView;

  @NonNull
  public final RelativeLayout newsHeaderLayout;

  @NonNull
  public final RelativeLayout newsFooterLayout;

  @NonNull
  public final TextView newsTitleText;

  @NonNull
  public final ViewPager newsViewPager;

  /**
   * The tab item and the page item below are separate bindable variables, so each can be null or
   * set on its own.
   */
  @Bindable
  protected NewsChannelPage newsTabItem;

  @Bindable
  protected NewsTopViewModel newsPageItem;

  /**
   * Eleven handles arrive after the root and observed-field count. Their order differs from the
   * field declarations, so a caller must match by parameter position.
   */
  protected FragmentNewsMainLayout7503Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView newsSearchImage, ImageView newsMessageImage,
      LinearLayout newsTabContainer, SlidingTabLayout newsSlidingTabs, ImageView newsAvatarImage,
      RelativeLayout newsHeaderLayout, RelativeLayout newsFooterLayout,
      RenewsTopBinding newsFloatingView, ImageView newsMenuImage, TextView newsTitleText,
      ViewPager newsViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsSearchImage = newsSearchImage;
    this.newsMessageImage = newsMessageImage;
    this.newsTabContainer = newsTabContainer;
    this.newsSlidingTabs = newsSlidingTabs;
    this.newsAvatarImage = newsAvatarImage;
    this.newsHeaderLayout = newsHeaderLayout;
    this.newsFooterLayout = newsFooterLayout;
    this.newsFloatingView = newsFloatingView;
    this.newsMenuImage = newsMenuImage;
    this.newsTitleText = newsTitleText;
    this.newsViewPager = newsViewPager;
  }

  /**
   * Returns the field as stored: null before setNewsTabItem runs or after it is given null.
   */
  @Nullable
  public NewsChannelPage getNewsTabItem() {
    return newsTabItem;
  }

  @Nullable
  public NewsTopViewModel getNewsPageItem() {
    return newsPageItem;
  }

  /**
   * Both setters are abstract. This class never writes newsTabItem or newsPageItem, so their
   * values depend entirely on the subclass.
   */
  public abstract void setNewsTabItem(@Nullable NewsChannelPage newsTabItem);

  public abstract void setNewsPageItem(@Nullable NewsTopViewModel newsPageItem);

  @NonNull
  public static FragmentNewsMainLayout7503Binding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToParent true adds the root to parent right away. False only borrows LayoutParams, and a
   * null parent skips both.
   */
  @NonNull
  public static FragmentNewsMainLayout7503Binding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view rather than inflating one, and the view must stem from
   * fragment_news_main_layout_750_3.
   */
  public static FragmentNewsMainLayout7503Binding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsMainLayout7503Binding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentNewsMainLayout7503Binding>inflateInternal(inflater, R.layout.fragment_news_main_layout_750_3, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentNewsMainLayout7503Binding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentNewsMainLayout7503Binding>inflateInternal(inflater, R.layout.fragment_news_main_layout_750_3, parent, attachToParent, bindingComponent);
  }

  /**
   * The type argument makes ViewDataBinding's result come back as
   * FragmentNewsMainLayout7503Binding, with no cast at the call site.
   */
  @Deprecated
  public static FragmentNewsMainLayout7503Binding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentNewsMainLayout7503Binding>bind(bindingComponent, view, R.layout.fragment_news_main_layout_750_3);
  }
}
