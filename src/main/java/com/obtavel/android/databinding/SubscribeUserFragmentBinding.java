/*
 * Binds the subscribe_user_fragment layout, exposing a DataStatusView, a RefreshView and an
 * LRecyclerView, and holds a SubscribeListPresenter as its bindable model. The view references are
 * final once the constructor runs. The model changes only through the abstract setModel and is
 * read with getModel. Entry points mirror each other: the component-less inflate and bind
 * overloads use DataBindingUtil.getDefaultComponent() and call the deprecated Object-typed
 * overloads, which pass R.layout.subscribe_user_fragment to ViewDataBinding.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.side.ui.view.RefreshView;
import com.obtavel.android.subscribe.SubscribeListPresenter;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public abstract class SubscribeUserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final DataStatusView dataStatusView;

  @NonNull
  public final RefreshView refreshView;

  @NonNull
  public final LRecyclerView recyclerView;

  /**
   * Typed as SubscribeListPresenter. It is null until setModel runs, so code reading getModel must
   * check for null.
   */
  @Bindable
  protected SubscribeListPresenter model;

  protected SubscribeUserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataStatusView dataStatusView, RefreshView refreshView, LRecyclerView recyclerView) {
    // The superclass receives the component, root view and observed-field count before the three
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataStatusView = dataStatusView;
    this.refreshView = refreshView;
    this.recyclerView = recyclerView;
  }

  /**
   * A concrete subclass implements how the presenter is stored and wired to the views.
   */
  public abstract void setModel(@Nullable SubscribeListPresenter model);

  @Nullable
  public SubscribeListPresenter getModel() {
    return model;
  }

  @NonNull
  public static SubscribeUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SubscribeUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and no attach leaves the caller to add the returned root.
    return ViewDataBinding.<SubscribeUserFragmentBinding>inflateInternal(inflater, R.layout.subscribe_user_fragment, null, false, component);
  }

  @NonNull
  public static SubscribeUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SubscribeUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For a fragment view, attachToRoot is normally false, because the container adds the returned
    // view itself. Adding it twice throws IllegalStateException.
    return ViewDataBinding.<SubscribeUserFragmentBinding>inflateInternal(inflater, R.layout.subscribe_user_fragment, root, attachToRoot, component);
  }

  public static SubscribeUserFragmentBinding bind(@NonNull View view) {
    // Fetches the default component now and delegates to the deprecated bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SubscribeUserFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from subscribe_user_fragment.
    return (SubscribeUserFragmentBinding)bind(component, view, R.layout.subscribe_user_fragment);
  }
}
