/*
 * Binds the manu_sub_fragment layout, holding two TextViews, a RelativeLayout, a RecyclerView and
 * an ImageView, plus a ManuSubViewModel as its data. The static factories reach
 * ViewDataBinding.inflateInternal or bind with that fixed layout id and cast the result. A caller
 * then supplies the view model through the abstract setViewModel. getViewModel reads the protected
 * viewModel field, which stays null until it is assigned.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.vm.ManuSubViewModel;

/**
 * Abstract; the views come in through the constructor and the view model through a subclass's
 * setViewModel.
 */
public abstract class ManuSubFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout container;

  /**
   * Only the reference is held here. No adapter or layout manager is set in this class, and a
   * RecyclerView without a layout manager shows no items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageView;

  @Bindable
  protected ManuSubViewModel viewModel;

  /**
   * The arguments are positional, and titleText and subtitleText share a type, so swapping them
   * compiles but wires the wrong view.
   */
  protected ManuSubFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView titleText, TextView subtitleText, RelativeLayout container, RecyclerView recyclerView,
                                   ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
  }

  /**
   * Abstract; how the model is stored and pushed into the views is up to the subclass. Null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable ManuSubViewModel viewModel);

  @Nullable
  public ManuSubViewModel getViewModel() {
    return this.viewModel;
  }

  @NonNull
  public static ManuSubFragmentBinding inflateFrom(@NonNull LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ManuSubFragmentBinding inflateFromGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // In a fragment's onCreateView, attachToParent should be false, because the fragment adds the
    // returned root to its container itself.
    return inflateFromGroupWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ManuSubFragmentBinding bindFromView(@NonNull View view) {
    return bindFromViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManuSubFragmentBinding inflateWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the root's layout_ attributes have nothing to resolve against until a
    // caller attaches the view.
    return (ManuSubFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.manu_sub_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ManuSubFragmentBinding inflateFromGroupWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ManuSubFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.manu_sub_fragment, parent, attachToParent, component);
  }

  @Deprecated
  public static ManuSubFragmentBinding bindFromViewWith(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from manu_sub_fragment instead of inflating a new tree.
    // The layout id is fixed here.
    return (ManuSubFragmentBinding)bind(component, view, R.layout.manu_sub_fragment);
  }
}
