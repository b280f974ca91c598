/*
 * Connects one item of item_small_video_760_layout to a VideoDataModel. It exposes eight views as
 * final fields: title, cover image, duration, play count, author, a play icon, and left and right
 * containers. Callers create the binding with inflate, which builds a new tree, or bind, which
 * wraps an existing one. They then supply the model through setVideo, implemented by a concrete
 * subclass. getVideo returns the last stored model, or null before any call. All overloads end in
 * a ViewDataBinding helper, using the default component unless one is passed.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.video.model.VideoDataModel;

public abstract class SmallVideoItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final RoundAngleImageView coverImage;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final RelativeLayout leftContainer;

  @NonNull
  public final RelativeLayout rightContainer;

  @NonNull
  public final TextView playCountView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView authorView;

  @Bindable
  protected VideoDataModel video;

  /**
   * Arguments are stored in declaration order. Because the fields are final, the binding stays
   * tied to the tree it was built for.
   */
  protected SmallVideoItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RoundAngleImageView coverImage, TextView durationView,
      RelativeLayout leftContainer, RelativeLayout rightContainer, TextView playCountView,
      ImageView playIcon, TextView authorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.coverImage = coverImage;
    this.durationView = durationView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.playCountView = playCountView;
    this.playIcon = playIcon;
    this.authorView = authorView;
  }

  /**
   * Abstract here, so the body comes from the concrete binding for this layout. A null model is
   * permitted.
   */
  public abstract void setVideo(@Nullable VideoDataModel video);

  @Nullable
  public VideoDataModel getVideo() {
    return video;
  }

  @NonNull
  public static SmallVideoItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Reaches the deprecated component overload, so the tree is built with no parent and is left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmallVideoItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. Root and attachToRoot are forwarded unchanged, so attaching
    // happens only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmallVideoItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_small_video_760_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SmallVideoItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated, but the single-argument inflate above routes here, so changes affect that path.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_small_video_760_layout, null, false, component);
  }

  public static SmallVideoItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallVideoItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of item_small_video_760_layout, the id given to the
    // helper.
    return (SmallVideoItemBinding2)bind(component, view, R.layout.item_small_video_760_layout);
  }
}
