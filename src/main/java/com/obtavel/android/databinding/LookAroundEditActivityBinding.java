/*
 * Wraps R.layout.look_around_edit_activity: a search EditText, buttons, icons, a header, a
 * SwiptRecyclerView and a LookAroundEditViewModel variable. It is built through inflate or bind,
 * and each route passes this layout id to ViewDataBinding. Only toolbarLayout is itself a binding
 * object, which means its inner views are reached through it. setViewModel is left abstract for
 * the concrete subclass, and getViewModel returns what that subclass last stored.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.image.view.SwiptRecyclerView;
import com.obtavel.android.R;
import com.obtavel.android.lookAround.vm.LookAroundEditViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class LookAroundEditActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  /**
   * Its type is a separate binding class rather than a View, so code reaches the header's views
   * through this object and not through fields here.
   */
  @NonNull
  public final HeaderLayoutBinding toolbarLayout;

  @NonNull
  public final RoundTextView submitButton;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final SwiptRecyclerView mediaRecyclerView;

  @Bindable
  protected LookAroundEditViewModel viewModel;

  protected LookAroundEditActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText searchInput, HeaderLayoutBinding toolbarLayout,
      RoundTextView submitButton, ImageView clearIcon, ImageView backIcon,
      RelativeLayout headerLayout, SwiptRecyclerView mediaRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.toolbarLayout = toolbarLayout;
    this.submitButton = submitButton;
    this.clearIcon = clearIcon;
    this.backIcon = backIcon;
    this.headerLayout = headerLayout;
    this.mediaRecyclerView = mediaRecyclerView;
  }

  /**
   * A concrete subclass supplies the body. Passing null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable LookAroundEditViewModel viewModel);

  @Nullable
  public LookAroundEditViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LookAroundEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and inflates with a null root, so the layout's root view gets no
    // parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookAroundEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LookAroundEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. If it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LookAroundEditActivityBinding>inflateInternal(inflater, R.layout.look_around_edit_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LookAroundEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LookAroundEditActivityBinding>inflateInternal(inflater, R.layout.look_around_edit_activity, null, false, component);
  }

  public static LookAroundEditActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LookAroundEditActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because this layout id maps to this binding class.
    return (LookAroundEditActivityBinding)bind(component, view, R.layout.look_around_edit_activity);
  }
}
