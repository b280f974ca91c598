/*
 * Exposes the eleven views of the look_around_comment layout as final fields. Callers reach the
 * drag container, back image, title, floating header and body, reply input, bottom bar, divider,
 * count text and content frame without looking them up by id. The class declares no bindable
 * variable, so it carries no data, and callers fill the views themselves. Instances come from
 * inflate, which builds a new tree, or from bind, which wraps an existing one. All overloads pass
 * through the ViewDataBinding helpers, with the default component when none is given.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.ui.view.ReplyView2;
import com.obtavel.android.video.videoFloat.view.DragViewGroup;
import com.obtavel.android.video.videoFloat.view.FloatHeaderView;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;

public abstract class LookAroundCommentBinding extends ViewDataBinding {
  @NonNull
  public final DragViewGroup dragView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FloatHeaderView headerView;

  @NonNull
  public final FloatViewGroup floatView;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final ReplyView2 replyView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView countView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Each view argument is stored once in a final field. A binding therefore always points at the
   * views it was created with, and a fresh inflation needs a fresh binding.
   */
  protected LookAroundCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DragViewGroup dragView, ImageView backImage, TextView titleView, FloatHeaderView headerView,
      FloatViewGroup floatView, LinearLayout inputContainer, ReplyView2 replyView,
      RelativeLayout bottomBar, View divider, TextView countView, FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragView = dragView;
    this.backImage = backImage;
    this.titleView = titleView;
    this.headerView = headerView;
    this.floatView = floatView;
    this.inputContainer = inputContainer;
    this.replyView = replyView;
    this.bottomBar = bottomBar;
    this.divider = divider;
    this.countView = countView;
    this.contentFrame = contentFrame;
  }

  @NonNull
  public static LookAroundCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with a null root and attachToRoot false. The caller must
    // add the returned root view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookAroundCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both root and attachToRoot are passed through unchanged. With true, the new tree is added to
    // root at once. With false, root only supplies layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LookAroundCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Called by the three-argument overload even though it is deprecated, so changes here affect
    // that path as well.
    return ViewDataBinding.inflateInternal(inflater, R.layout.look_around_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LookAroundCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.look_around_comment, null, false, component);
  }

  public static LookAroundCommentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from look_around_comment instead of inflating again, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LookAroundCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view is the root of look_around_comment, the layout id passed
    // to the helper.
    return (LookAroundCommentBinding)bind(component, view, R.layout.look_around_comment);
  }
}
