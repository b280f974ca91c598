/*
 * Binds the post_dialog layout, exposing one TextView, and offers factories that inflate the
 * layout or attach to an existing root under that fixed layout id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Declares no bound variable, so there is no setter or getter. Text goes to the view through
 * textView.
 */
public abstract class PostDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected PostDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * Uses the default component, which is null unless set app-wide, and inflates without a parent.
   */
  @NonNull
  public static PostDialogBinding inflateFrom(@NonNull LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostDialogBinding inflateFromGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only shapes layout params. When it is true, the root is
    // added to parent immediately.
    return inflateFromGroupWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static PostDialogBinding bindFromView(@NonNull View view) {
    return bindFromViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostDialogBinding inflateWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root returns unattached, so its layout_ sizes wait until a caller adds it to a window or
    // container.
    return (PostDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.post_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PostDialogBinding inflateFromGroupWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (PostDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.post_dialog, parent, attachToParent, component);
  }

  @Deprecated
  public static PostDialogBinding bindFromViewWith(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a post_dialog inflation, since that layout id is fixed.
    return (PostDialogBinding)bind(component, view, R.layout.post_dialog);
  }
}
