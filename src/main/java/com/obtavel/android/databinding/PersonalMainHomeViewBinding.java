/*
 * Binds the personal_main_home_view layout, giving typed access to its drawer, refresh layout and
 * header, recycler view, nested scroll layout and surrounding layouts, plus a bindable
 * PersonalHomeViewModel. A binding is produced by inflating the layout or by attaching to a view
 * already inflated from it. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to those that take one. These call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.personal_main_home_view.
 * The subclass implements setViewModel; getViewModel returns the protected field.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.view.NestedScrollLayout;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalHomeViewModel;
import com.obtavel.android.renew.news.ui.view.refresh.NewsRefreshHeaderSmart;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.view.smartrefresh.layout.SmartRefreshLayout;

public abstract class PersonalMainHomeViewBinding extends ViewDataBinding {
  /**
   * Typed with the androidx DrawerLayout, so drawer opening and closing go through that class's
   * API.
   */
  @androidx.annotation.NonNull
  public final DrawerLayout drawerLayout;

  @androidx.annotation.NonNull
  public final DataStatusView dataStatusView;

  @androidx.annotation.NonNull
  public final RelativeLayout topLayout;

  @androidx.annotation.NonNull
  public final ImageView imageView;

  /**
   * A project-specific refresh container; refreshHeader below is held separately as its own field.
   */
  @androidx.annotation.NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @androidx.annotation.NonNull
  public final FrameLayout frameLayout;

  /**
   * The plain androidx RecyclerView, unlike the LRecyclerView used in other bindings of this
   * package.
   */
  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final NewsRefreshHeaderSmart refreshHeader;

  @androidx.annotation.NonNull
  public final RelativeLayout bottomLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout contentLayout;

  @androidx.annotation.NonNull
  public final NestedScrollLayout nestedScrollLayout;

  @androidx.annotation.NonNull
  public final TextView textView;

  @androidx.annotation.NonNull
  public final View dividerView;

  @Bindable
  protected PersonalHomeViewModel viewModel;

  /**
   * View arguments are positional. topLayout (3rd), bottomLayout (9th) and contentLayout (10th)
   * are all RelativeLayout, so reordering them compiles but swaps which view each field refers to.
   * The same applies to the two plain View-typed or ViewGroup-like arguments if edited. The field
   * order below matches this parameter order.
   */
  protected PersonalMainHomeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, DataStatusView dataStatusView, RelativeLayout topLayout,
      ImageView imageView, SmartRefreshLayout smartRefreshLayout, FrameLayout frameLayout,
      RecyclerView recyclerView, NewsRefreshHeaderSmart refreshHeader,
      RelativeLayout bottomLayout, RelativeLayout contentLayout,
      NestedScrollLayout nestedScrollLayout, TextView textView, View dividerView) {
    // _localFieldCount reaches ViewDataBinding before any field is assigned; each view field is
    // final and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.dataStatusView = dataStatusView;
    this.topLayout = topLayout;
    this.imageView = imageView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.nestedScrollLayout = nestedScrollLayout;
    this.textView = textView;
    this.dividerView = dividerView;
  }

  /**
   * Abstract: the concrete binding decides how a model, or null as the annotation allows, is
   * stored and applied to the views.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable PersonalHomeViewModel viewModel);

  @androidx.annotation.Nullable
  public PersonalHomeViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static PersonalMainHomeViewBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static PersonalMainHomeViewBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null root with attachToRoot false returns a detached hierarchy; the caller must place its
    // root view, for example as a fragment's content.
    return ViewDataBinding.<PersonalMainHomeViewBinding>inflateInternal(inflater, R.layout.personal_main_home_view, null, false, component);
  }

  @androidx.annotation.NonNull
  public static PersonalMainHomeViewBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static PersonalMainHomeViewBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Passes root and attachToRoot through unchanged; only when both are set does the inflated
    // layout join root.
    return ViewDataBinding.<PersonalMainHomeViewBinding>inflateInternal(inflater, R.layout.personal_main_home_view, root, attachToRoot, component);
  }

  public static PersonalMainHomeViewBinding bindView(@androidx.annotation.NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalMainHomeViewBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Builds the binding around a view inflated earlier from personal_main_home_view, rather than
    // inflating a new one.
    return (PersonalMainHomeViewBinding)ViewDataBinding.bind(component, view, R.layout.personal_main_home_view);
  }
}
