/*
 * Holds the views of the multi_media_activity layout: a CustomCameraView, a RecyclerView, a frame
 * container, top and bottom bars, a CommonTabLayout, a rounded media panel, an action button and a
 * hint text. No bindable variable is declared, so the binding carries only view references.
 * Setting up the camera, list or tabs is left to whoever holds the binding. Instances come only
 * from the static inflate and bind methods, which go through ViewDataBinding and DataBindingUtil
 * to the subclass for this layout id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.hbzhou.open.flowcamera.CustomCameraView;
import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundLinearLayout;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class MultiMediaActivityBinding extends ViewDataBinding {
  @NonNull
  public final CustomCameraView cameraView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RoundTextView actionButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RoundLinearLayout bottomBar;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final RoundRelativeLayout mediaPanel;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding untouched. The remaining
   * nine arguments are copied by position into final fields, so each reference stays fixed for as
   * long as the binding lives.
   */
  protected MultiMediaActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCameraView cameraView, RecyclerView recyclerView, FrameLayout container,
      RoundTextView actionButton, TextView hintText, RoundLinearLayout bottomBar,
      RelativeLayout topBar, CommonTabLayout tabLayout, RoundRelativeLayout mediaPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.actionButton = actionButton;
    this.hintText = hintText;
    this.bottomBar = bottomBar;
    this.topBar = topBar;
    this.tabLayout = tabLayout;
    this.mediaPanel = mediaPanel;
  }

  @NonNull
  public static MultiMediaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component so callers without a custom component need only
    // the inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultiMediaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The resulting root has no parent. Attach it to a container yourself, or use the overload
    // with a parent so layout parameters on the root element are honoured.
    return ViewDataBinding.<MultiMediaActivityBinding>inflateInternal(inflater, R.layout.multi_media_activity, null, false, bindingComponent);
  }

  @NonNull
  public static MultiMediaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultiMediaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a non-null root and attachToRoot true, LayoutInflater adds the new tree to root at
    // once. With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<MultiMediaActivityBinding>inflateInternal(inflater, R.layout.multi_media_activity, root, attachToRoot, bindingComponent);
  }

  public static MultiMediaActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiMediaActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id given here tells the library which binding to build. view must therefore be
    // the root of a hierarchy inflated from multi_media_activity, or the result will not be this
    // type.
    return (MultiMediaActivityBinding)bind(bindingComponent, view, R.layout.multi_media_activity);
  }
}
