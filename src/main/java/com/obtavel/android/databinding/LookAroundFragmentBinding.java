/*
 * Holds typed references to the views of the look_around_fragment layout plus a bindable
 * LookAroundViewModel, and builds instances either by inflating that layout or by attaching to a
 * view already inflated from it. Every inflateView or bindView overload without a component
 * argument fetches DataBindingUtil.getDefaultComponent() and delegates to the overload that takes
 * one. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.look_around_fragment. The concrete subclass implements setViewModel, and getViewModel
 * only reads the protected field.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.lookAround.vm.LookAroundViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public abstract class LookAroundFragmentBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final DataStatusView dataStatusView;

  @androidx.annotation.NonNull
  public final LRecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final TextView textView;

  @Bindable
  protected LookAroundViewModel viewModel;

  /**
   * The view arguments after _localFieldCount are stored as given, by position; _localFieldCount
   * goes first to ViewDataBinding, which uses it to size its tracking of observable local fields.
   */
  protected LookAroundFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataStatusView dataStatusView, LRecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataStatusView = dataStatusView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable LookAroundViewModel viewModel);

  @androidx.annotation.Nullable
  public LookAroundViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static LookAroundFragmentBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LookAroundFragmentBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null root with attachToRoot false inflates the layout unattached, so the caller must add
    // the returned binding's root view to a parent.
    return ViewDataBinding.<LookAroundFragmentBinding>inflateInternal(inflater, R.layout.look_around_fragment, null, false, component);
  }

  @androidx.annotation.NonNull
  public static LookAroundFragmentBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LookAroundFragmentBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<LookAroundFragmentBinding>inflateInternal(inflater, R.layout.look_around_fragment, root, attachToRoot, component);
  }

  public static LookAroundFragmentBinding bindView(@androidx.annotation.NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LookAroundFragmentBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Attaches to an existing view instead of inflating; the layout id tells data binding which
    // binding to build, so the view should come from look_around_fragment.
    return (LookAroundFragmentBinding)ViewDataBinding.bind(component, view, R.layout.look_around_fragment);
  }
}
