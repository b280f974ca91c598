/*
 * Exposes the ten views of the small_video_control_layout layout as final fields for the code that
 * drives video playback controls. It has no bindable variable, so the views are reached only
 * through these fields. The static inflate overloads go through inflateInternal with that layout
 * id. The bind overloads wrap a view that already exists, and any overload without a component
 * uses DataBindingUtil.getDefaultComponent().
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;

public abstract class SmallVideoControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout topControls;

  @NonNull
  public final LinearLayout bottomControls;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView fullscreenIcon;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView titleText;

  /**
   * Fields are assigned in the same order as the parameters; a subclass that resolves the views
   * must pass them in this order or the fields would hold mismatched types.
   */
  protected SmallVideoControlLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, ImageView playIcon,
      LinearLayout topControls, LinearLayout bottomControls, ProgressBar progressBar,
      ImageView fullscreenIcon, SeekBar seekBar, TextView currentTimeText, TextView durationText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.playIcon = playIcon;
    this.topControls = topControls;
    this.bottomControls = bottomControls;
    this.progressBar = progressBar;
    this.fullscreenIcon = fullscreenIcon;
    this.seekBar = seekBar;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.titleText = titleText;
  }

  @NonNull
  public static SmallVideoControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmallVideoControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, inflateInternal adds the layout to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmallVideoControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The casts rely on the layout id resolving to a binding that extends this class.
    return (SmallVideoControlLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.small_video_control_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SmallVideoControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SmallVideoControlLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.small_video_control_layout, null, false, component);
  }

  public static SmallVideoControlLayoutBinding bind(@NonNull View view) {
    // Use this on a view inflated without data binding to get its typed fields; the view must come
    // from small_video_control_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallVideoControlLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Deprecated alias that passes the component straight through to the static bind with this
    // layout id.
    return (SmallVideoControlLayoutBinding)bind(component, view, R.layout.small_video_control_layout);
  }
}
