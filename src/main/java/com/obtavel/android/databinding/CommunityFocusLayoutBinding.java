/*
 * Data-binding holder for the community_focus_layout layout, whose only exposed view is the
 * RecyclerViewBanner held in focusBanner. The static factories either inflate the layout or bind
 * an existing view. Every overload ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id, and uses DataBindingUtil's default component when none is given.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.publictry.banner.RecyclerViewBanner;

public abstract class CommunityFocusLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewBanner focusBanner;

  protected CommunityFocusLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerViewBanner focusBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.focusBanner = focusBanner;
  }

  @NonNull
  public static CommunityFocusLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    // The one-argument form yields a root with no parent, because it reaches the overload that
    // passes null and attachToRoot false.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommunityFocusLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityFocusLayoutBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated tree is added to root. The binding object is returned
    // in both cases.
    return (CommunityFocusLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.community_focus_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CommunityFocusLayoutBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (CommunityFocusLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.community_focus_layout, null, false, bindingComponent);
  }

  public static CommunityFocusLayoutBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFocusLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind is given the community_focus_layout id so it picks the matching binding for a view
    // already inflated from that layout.
    return (CommunityFocusLayoutBinding)bind(bindingComponent, view, R.layout.community_focus_layout);
  }
}
