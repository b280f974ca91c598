/*
 * Exposes the DataStatusView and RecyclerView of the fragment_personal_haojialist_view layout
 * together with a bindable PersonalHaojiaViewModel. Binding or inflation is routed through the
 * shared ViewDataBinding helpers with that layout id. Calls that take no component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated component-taking methods,
 * which perform the cast.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalHaojiaViewModel;
import com.obtavel.android.view.DataStatusView;

public abstract class FragmentPersonalHaojialistViewBinding extends ViewDataBinding {

  @NonNull
  public final DataStatusView dataStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected PersonalHaojiaViewModel viewModel;

  protected FragmentPersonalHaojialistViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DataStatusView dataStatusView, RecyclerView recyclerView) {
    // The base must be initialised before the view fields are assigned, and the local field count
    // goes straight to it.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataStatusView = dataStatusView;
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation of this abstract setter lives in the concrete binding produced by the
   * factories below.
   */
  public abstract void setViewModel(@Nullable PersonalHaojiaViewModel viewModel);

  @Nullable
  public PersonalHaojiaViewModel getViewModel() {
    // May return null; nothing here forces a model to be present.
    return viewModel;
  }

  public static FragmentPersonalHaojialistViewBinding bindView(@NonNull View view) {
    // Forwards whatever default component is registered, possibly null.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalHaojialistViewBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Casting is valid only for views built from R.layout.fragment_personal_haojialist_view.
    return (FragmentPersonalHaojialistViewBinding)
        bind(component, view, R.layout.fragment_personal_haojialist_view);
  }

  @NonNull
  public static FragmentPersonalHaojialistViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPersonalHaojialistViewBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is non-null, the inflated root is added to parent
    // before the binding is returned.
    return inflateWithParentAndComponent(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalHaojialistViewBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentPersonalHaojialistViewBinding)
        inflateInternal(inflater, R.layout.fragment_personal_haojialist_view, parent, attachToParent,
            component);
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalHaojialistViewBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to add the root to a
    // container.
    return (FragmentPersonalHaojialistViewBinding)
        inflateInternal(inflater, R.layout.fragment_personal_haojialist_view, null, false, component);
  }
}
