/*
 * Connects hot_sale_list_layout to its views: a status view, a nested header binding, a sliding
 * tab strip, a search container, two icons and a ViewPager. It also carries one bindable
 * HotSaleTabViewModel. The object is created by an inflate or bind overload, each of which reaches
 * ViewDataBinding with this layout id. The tab model is supplied afterwards through setTabModel
 * and read back through getTabModel.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.R;
import com.obtavel.android.hotSale.viewmodel.HotSaleTabViewModel;
import com.obtavel.android.view.DataStatusView;

public abstract class HotSaleListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DataStatusView statusView;

  /**
   * This is a binding for an included layout rather than a plain view, so the header's own views
   * are reached through this object.
   */
  @NonNull
  public final HeaderLayoutBinding titleBar;

  /**
   * The tab strip type comes from the flyco tab layout library, not from the Android framework.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ViewPager pager;

  /**
   * Left unassigned by the constructor, so it stays null until setTabModel runs.
   */
  @Bindable
  protected HotSaleTabViewModel mTabModel;

  /**
   * Views arrive already resolved from the inflated hierarchy and are each stored once in final
   * fields.
   */
  protected HotSaleListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataStatusView statusView, HeaderLayoutBinding titleBar, SlidingTabLayout tabLayout,
      RelativeLayout searchContainer, ImageView menuIcon, ImageView shareIcon, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusView = statusView;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.searchContainer = searchContainer;
    this.menuIcon = menuIcon;
    this.shareIcon = shareIcon;
    this.pager = pager;
  }

  /**
   * Abstract. The object returned by inflate or bind decides how a new tab model is stored and
   * applied.
   */
  public abstract void setTabModel(@Nullable HotSaleTabViewModel tabModel);

  @Nullable
  public HotSaleTabViewModel getTabModel() {
    return mTabModel;
  }

  @NonNull
  public static HotSaleListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, null if none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotSaleListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is not inside any
    // container yet.
    return ViewDataBinding.inflateInternal(inflater, R.layout.hot_sale_list_layout, null, false, component);
  }

  @NonNull
  public static HotSaleListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotSaleListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout params. With true, the
    // hierarchy is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.hot_sale_list_layout, root, attachToRoot, component);
  }

  public static HotSaleListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotSaleListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result of ViewDataBinding.bind is inferred as this type. The view should be the
    // root of a hot_sale_list_layout hierarchy.
    return ViewDataBinding.bind(component, view, R.layout.hot_sale_list_layout);
  }
}
