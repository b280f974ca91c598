/*
 * Gives typed access to the views of the R.layout.layout_header_view_v2 layout: a
 * ConstraintLayout, two ImageViews and two TextViews. Each static method either inflates that
 * layout or attaches to a view already inflated from it. Each ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, so the public fields of the
 * result all point into one view tree. The library's result is cast to this type.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class HeaderViewV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Each view is stored once in a final field and never replaced. The arguments are positional,
   * and the two ImageViews and the two TextViews could be swapped without a compile error, so
   * their order must match the field they feed.
   */
  protected HeaderViewV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout headerLayout, ImageView leftIcon, ImageView rightIcon, TextView titleText,
                                TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static HeaderViewV2Binding inflateFrom(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent() is null unless the app set one with
    // DataBindingUtil.setDefaultComponent. The deprecated variant then inflates with no parent, so
    // the root's layout_ attributes are not applied until a caller adds the view to a container.
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderViewV2Binding inflateFromGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateFromGroupWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderViewV2Binding bindFromView(@NonNull View view) {
    // Reuses an existing view rather than inflating. The view must come from
    // layout_header_view_v2, because the layout id is fixed in bindFromViewWith.
    return bindFromViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderViewV2Binding inflateWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToParent false returns a detached root. The cast holds only if the
    // binding the library builds for this layout id is a subclass of this type.
    return (HeaderViewV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_header_view_v2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HeaderViewV2Binding inflateFromGroupWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (HeaderViewV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_header_view_v2, parent, attachToParent, component);
  }

  @Deprecated
  public static HeaderViewV2Binding bindFromViewWith(@NonNull View view,
      @Nullable Object component) {
    return (HeaderViewV2Binding)bind(component, view, R.layout.layout_header_view_v2);
  }
}
