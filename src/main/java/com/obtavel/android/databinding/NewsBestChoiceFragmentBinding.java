/*
 * Wraps the news_best_choice_fragment layout, exposing its status view and recycler view as final
 * fields alongside a bindable CSGProductChannelViewModel. Instances come from inflating that
 * layout or from binding an already inflated view. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking overloads, which call
 * into ViewDataBinding with R.layout.news_best_choice_fragment. Writing the model is left to the
 * concrete subclass, while getViewModel reads the protected field.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.vm.CSGProductChannelViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public abstract class NewsBestChoiceFragmentBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final DataStatusView dataStatusView;

  @androidx.annotation.NonNull
  public final LRecyclerView recyclerView;

  @Bindable
  protected CSGProductChannelViewModel viewModel;

  /**
   * Stores the two view references exactly as passed; they are final, so this constructor is the
   * only place they are set.
   */
  protected NewsBestChoiceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DataStatusView dataStatusView, LRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataStatusView = dataStatusView;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is stored and applied; the
   * annotation allows null.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable CSGProductChannelViewModel viewModel);

  @androidx.annotation.Nullable
  public CSGProductChannelViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static NewsBestChoiceFragmentBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static NewsBestChoiceFragmentBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<NewsBestChoiceFragmentBinding>inflateInternal(inflater, R.layout.news_best_choice_fragment, null, false, component);
  }

  @androidx.annotation.NonNull
  public static NewsBestChoiceFragmentBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default component.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static NewsBestChoiceFragmentBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // If root is given but attachToRoot is false, root only supplies layout parameters and the
    // returned view stays detached.
    return ViewDataBinding.<NewsBestChoiceFragmentBinding>inflateInternal(inflater, R.layout.news_best_choice_fragment, root, attachToRoot, component);
  }

  public static NewsBestChoiceFragmentBinding bindView(@androidx.annotation.NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsBestChoiceFragmentBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds to a view that already exists; it should be inflated from news_best_choice_fragment,
    // since that layout id selects the binding.
    return (NewsBestChoiceFragmentBinding)ViewDataBinding.bind(component, view, R.layout.news_best_choice_fragment);
  }
}
