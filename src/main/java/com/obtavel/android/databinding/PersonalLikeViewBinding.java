/*
 * Holds typed references to the views of the personal_like_view layout and one bindable
 * VideoListViewModel, and offers the static entry points that create or attach such a binding.
 * Each inflate or bind overload without a component argument reads
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated Object-typed twin. Only
 * those twins call into ViewDataBinding with R.layout.personal_like_view. The ten view references
 * are set once in the constructor and never change. Only the model can change later, through the
 * abstract setModel that a concrete subclass must supply.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.v760.articles.VideoListViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public abstract class PersonalLikeViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final DataStatusView dataStatusView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final LRecyclerView recyclerView;

  /**
   * Stays null until setModel runs. It is protected so the implementing subclass can store into
   * it, and getModel only reads it back.
   */
  @Bindable
  protected VideoListViewModel model;

  protected PersonalLikeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, DataStatusView dataStatusView, RelativeLayout containerLayout,
      ImageView imageIcon, LinearLayout layoutFirst, TextView textTitle, ImageView imageArrow,
      LinearLayout layoutSecond, TextView textSubtitle, LRecyclerView recyclerView) {
    // Java requires the super call first. It hands ViewDataBinding the binding component, the
    // inflated root view and the count of observed local fields before any view reference is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.dataStatusView = dataStatusView;
    this.containerLayout = containerLayout;
    this.imageIcon = imageIcon;
    this.layoutFirst = layoutFirst;
    this.textTitle = textTitle;
    this.imageArrow = imageArrow;
    this.layoutSecond = layoutSecond;
    this.textSubtitle = textSubtitle;
    this.recyclerView = recyclerView;
  }

  /**
   * A concrete subclass decides how a new model, including null, is stored and applied to the
   * views.
   */
  public abstract void setModel(@Nullable VideoListViewModel model);

  @Nullable
  public VideoListViewModel getModel() {
    return model;
  }

  @NonNull
  public static PersonalLikeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout_ attributes have no container to resolve against.
    // Callers that need them should use the three-argument overload with a real root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PersonalLikeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the returned root view is detached, and the caller must
    // add it to a hierarchy itself.
    return ViewDataBinding.<PersonalLikeViewBinding>inflateInternal(inflater, R.layout.personal_like_view, null, false, component);
  }

  @NonNull
  public static PersonalLikeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PersonalLikeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is true, the inflated view is added to root. If
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<PersonalLikeViewBinding>inflateInternal(inflater, R.layout.personal_like_view, root, attachToRoot, component);
  }

  public static PersonalLikeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PersonalLikeViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from personal_like_view. A view from another layout will not
    // yield this binding type.
    return (PersonalLikeViewBinding)bind(component, view, R.layout.personal_like_view);
  }
}
