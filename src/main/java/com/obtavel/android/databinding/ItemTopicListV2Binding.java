/*
 * Connects item_topic_list_layout_v2 to a cover image and two text views. It declares no bindable
 * variables, so callers fill the views directly through the public fields. Objects come from an
 * inflate overload or from bind on an existing row, and every path reaches ViewDataBinding with
 * this layout id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class ItemTopicListV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  /**
   * The three views are stored once in final fields. _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ItemTopicListV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, TextView titleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.countText = countText;
  }

  @NonNull
  public static ItemTopicListV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which may be null, to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached and its layout params are
    // unresolved.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_topic_list_layout_v2, null, false, component);
  }

  @NonNull
  public static ItemTopicListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false supplies only layout params. With true, the
    // hierarchy joins root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_topic_list_layout_v2, root, attachToRoot, component);
  }

  public static ItemTopicListV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicListV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The generic result is inferred as this class. The view should be the root of an
    // item_topic_list_layout_v2 hierarchy.
    return ViewDataBinding.bind(component, view, R.layout.item_topic_list_layout_v2);
  }
}
