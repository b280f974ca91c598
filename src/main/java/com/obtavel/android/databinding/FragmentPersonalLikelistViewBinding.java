/*
 * Holds typed references to the status view and the recycler list of the
 * R.layout.fragment_personal_likelist_view layout, plus the PersonalLikeViewModel that the
 * layout's expressions read. An instance comes either from an inflateView overload, which inflates
 * the layout, or from bindView, which attaches to a view already inflated from it. Every overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and delegates to the
 * deprecated form that takes one, so all paths end in ViewDataBinding.inflateInternal or bind. The
 * view model is supplied through setViewModel, whose body a concrete subclass provides, and is
 * read back through getViewModel.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalLikeViewModel;
import com.obtavel.android.view.DataStatusView;

public abstract class FragmentPersonalLikelistViewBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final DataStatusView dataStatusView;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.databinding.Bindable
  protected PersonalLikeViewModel viewModel;

  protected FragmentPersonalLikelistViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DataStatusView dataStatusView, RecyclerView recyclerView) {
    // The base constructor keeps the component and root and reserves listener slots for
    // _localFieldCount observed fields; the two views passed in are taken from the already
    // inflated tree, which is why the fields can be declared non-null.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataStatusView = dataStatusView;
    this.recyclerView = recyclerView;
  }

  /**
   * Declared nullable, so clearing the view model with null is allowed; the body belongs to a
   * concrete subclass.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable PersonalLikeViewModel viewModel);

  @androidx.annotation.Nullable
  public PersonalLikeViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static FragmentPersonalLikelistViewBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the returned root is detached and its layout params are not resolved against any
    // parent.
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentPersonalLikelistViewBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form but with the default binding component filled in.
    return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentPersonalLikelistViewBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root as a child; the cast holds
    // because the layout id names this binding's layout.
    return (FragmentPersonalLikelistViewBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.fragment_personal_likelist_view, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentPersonalLikelistViewBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // A null parent means LayoutInflater ignores the root element's layout params until the caller
    // adds the view somewhere.
    return (FragmentPersonalLikelistViewBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.fragment_personal_likelist_view, null, false, component);
  }

  /**
   * Expects the root view of this layout, not an arbitrary view; the default component is supplied
   * here.
   */
  public static FragmentPersonalLikelistViewBinding bindView(@androidx.annotation.NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalLikelistViewBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // bind looks up the binding for the given layout id on an existing view instead of inflating a
    // new tree.
    return (FragmentPersonalLikelistViewBinding)bind(component, view, R.layout.fragment_personal_likelist_view);
  }
}
