/*
 * Typed data binding for the swipt_recyclerview_item layout. It holds final references to the
 * row's add icon, delete button, thumbnail, the thumbnail's RelativeLayout container and the video
 * marker, all passed in through a subclass constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, using DataBindingUtil's default component when
 * none is given. bind wraps a view that has already been inflated instead of creating a new one.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class SwiptRecyclerviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final ImageView videoTip;

  /**
   * _localFieldCount is the number of observed fields. The view arguments arrive in the order the
   * subclass reads them out of its mapped bindings array.
   */
  protected SwiptRecyclerviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIcon, ImageView delete, ImageView icon, RelativeLayout iconLayout,
      ImageView videoTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = addIcon;
    this.delete = delete;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.videoTip = videoTip;
  }

  @NonNull
  public static SwiptRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SwiptRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwiptRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((SwiptRecyclerviewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.swipt_recyclerview_item, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static SwiptRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((SwiptRecyclerviewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.swipt_recyclerview_item, null, false, component));
  }

  /**
   * Wraps a view already inflated from this layout, using the default binding component.
   */
  public static SwiptRecyclerviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwiptRecyclerviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SwiptRecyclerviewItemBinding)bind(component, view, R.layout.swipt_recyclerview_item);
  }
}
