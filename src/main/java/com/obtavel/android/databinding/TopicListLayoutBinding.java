/*
 * Data-binding holder for the activity_topic_list_layout layout, whose name differs from the class
 * name. It exposes six views, among them a CenterRecycleView, a DataStatusView and an ImageView,
 * plus one bindable TopicCategoryViewModel held in a field named presenter. The factories inflate
 * the layout or bind an existing view through ViewDataBinding, using DataBindingUtil's default
 * component when none is given.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.post.ui.TopicCategoryViewModel;
import com.obtavel.android.ui.recyleview.view.CenterRecycleView;
import com.obtavel.android.view.DataStatusView;

public abstract class TopicListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final CenterRecycleView topicRecycler;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DataStatusView statusView;

  /**
   * The type is TopicCategoryViewModel but the variable is named presenter, so its accessors are
   * setPresenter and getPresenter.
   */
  @Bindable
  protected TopicCategoryViewModel presenter;

  /**
   * The constructor takes statusView first and rootLayout last, in an order unlike the field
   * declarations, so positional calls must follow this signature.
   */
  protected TopicListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataStatusView statusView, FrameLayout contentFrame, ImageView emptyIcon,
      CenterRecycleView topicRecycler, TextView titleText, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.emptyIcon = emptyIcon;
    this.topicRecycler = topicRecycler;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.statusView = statusView;
  }

  /**
   * Abstract; the concrete binding supplies it. getPresenter returns the protected field, which is
   * null until it is assigned.
   */
  public abstract void setPresenter(@Nullable TopicCategoryViewModel presenter);

  @Nullable
  public TopicCategoryViewModel getPresenter() {
    return presenter;
  }

  @NonNull
  public static TopicListLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopicListLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicListLayoutBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // All three factory paths use R.layout.activity_topic_list_layout, so a layout rename must be
    // matched in each of them.
    return (TopicListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_topic_list_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TopicListLayoutBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (TopicListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_topic_list_layout, null, false, bindingComponent);
  }

  public static TopicListLayoutBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicListLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects a view already inflated from activity_topic_list_layout.
    return (TopicListLayoutBinding)bind(bindingComponent, view, R.layout.activity_topic_list_layout);
  }
}
