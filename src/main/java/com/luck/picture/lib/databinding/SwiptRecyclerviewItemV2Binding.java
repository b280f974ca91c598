/*
 * Typed data binding for the swipt_recyclerview_item_v2 layout. It holds final references to four
 * ImageViews: the add icon, the delete button, the video marker, and iconLayout, which in this
 * layout is itself an ImageView and has no separate icon child. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the v2 layout, using DataBindingUtil's default component
 * when none is given. bind wraps a view that was already inflated from that layout.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class SwiptRecyclerviewItemV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView iconLayout;

  @NonNull
  public final ImageView videoTip;

  /**
   * _localFieldCount is the number of observed fields; the four views arrive in the order the
   * subclass takes them from its mapped bindings array.
   */
  protected SwiptRecyclerviewItemV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addIcon, ImageView delete, ImageView iconLayout,
      ImageView videoTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = addIcon;
    this.delete = delete;
    this.iconLayout = iconLayout;
    this.videoTip = videoTip;
  }

  @NonNull
  public static SwiptRecyclerviewItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SwiptRecyclerviewItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwiptRecyclerviewItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((SwiptRecyclerviewItemV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.swipt_recyclerview_item_v2, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static SwiptRecyclerviewItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((SwiptRecyclerviewItemV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.swipt_recyclerview_item_v2, null, false, component));
  }

  /**
   * Wraps an existing view inflated from swipt_recyclerview_item_v2 instead of inflating a new
   * one.
   */
  public static SwiptRecyclerviewItemV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwiptRecyclerviewItemV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (SwiptRecyclerviewItemV2Binding)bind(component, view, R.layout.swipt_recyclerview_item_v2);
  }
}
