/*
 * Wraps the look_around_head_model layout as a typed binding. Every factory inflates or binds that
 * one layout id and casts the result to this class. Five LinearLayout containers are exposed as
 * final fields, and a single LookAroundHeaderView is pushed in through an abstract setter. The
 * subclass implements that setter, and getViewModel only reads the protected field it fills.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.lookAround.vm.LookAroundHeaderView;

public abstract class LookAroundHeadModelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final LinearLayout fifthLayout;

  /**
   * Null until setViewModel stores a value, so callers of getViewModel must allow for null.
   */
  @Bindable
  protected LookAroundHeaderView viewModel;

  /**
   * The five layouts arrive in the order first to fifth and are stored under matching fields.
   * Passing them in another order would make the fields point at the wrong views without any
   * error.
   */
  protected LookAroundHeadModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
      LinearLayout fourthLayout, LinearLayout fifthLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
  }

  /**
   * Abstract, so the subclass decides how the header view model is stored and applied to the five
   * layouts.
   */
  public abstract void setViewModel(@Nullable LookAroundHeaderView viewModel);

  @Nullable
  public LookAroundHeaderView getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LookAroundHeadModelBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LookAroundHeadModelBinding inflateViewNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (LookAroundHeadModelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.look_around_head_model, null, false, _bindingComponent);
  }

  /**
   * Uses the default component. When attachToParent is false the parent only supplies layout
   * params. When it is true the inflated root is added to parent, yet the returned binding still
   * wraps the inflated layout rather than the parent.
   */
  @NonNull
  public static LookAroundHeadModelBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LookAroundHeadModelBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (LookAroundHeadModelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.look_around_head_model, parent, attachToParent, _bindingComponent);
  }

  /**
   * Forwards to bindViewWithComponent with the default component. The view passed in must be the
   * root of a look_around_head_model layout for the cast to hold.
   */
  public static LookAroundHeadModelBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LookAroundHeadModelBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (LookAroundHeadModelBinding)bind(_bindingComponent, view, R.layout.look_around_head_model);
  }
}
