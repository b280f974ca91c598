/*
 * Binds the item_small_video_jihe_layout layout, not a layout named after the class, since every
 * factory hardcodes that id. It exposes a RoundAngleImageView, two plain Views, a LinearLayout and
 * three TextViews, and carries one SmallVideoContentBean as its data. An instance comes from a
 * static factory ending in ViewDataBinding.inflateInternal or bind and cast to this type. The bean
 * is supplied through the abstract setContent, and getContent returns the protected content field,
 * which stays null until assigned.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.SmallVideoContentBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class SmallVideoItemBinding3 extends ViewDataBinding {
  /**
   * Typed RoundAngleImageView, so its own members are callable without a cast. It must stay in
   * step with the widget type in the layout.
   */
  @NonNull
  public final RoundAngleImageView cover;

  /**
   * divider and bottomDivider are both plain View, so only View methods such as setVisibility
   * apply without casting.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final TextView timeView;

  @Bindable
  protected SmallVideoContentBean content;

  /**
   * The arguments are positional. divider and bottomDivider share a type, as do the three
   * TextViews, so swapping any pair compiles but wires the wrong view.
   */
  protected SmallVideoItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                   RoundAngleImageView cover, View divider, View bottomDivider, LinearLayout container,
                                   TextView titleView, TextView authorView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
    this.container = container;
    this.titleView = titleView;
    this.authorView = authorView;
    this.timeView = timeView;
  }

  /**
   * Abstract; a subclass stores the bean and applies it to the views. A null bean is accepted.
   */
  public abstract void setContent(@Nullable SmallVideoContentBean content);

  @Nullable
  public SmallVideoContentBean getContent() {
    return this.content;
  }

  @NonNull
  public static SmallVideoItemBinding3 inflateFrom(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent(), which is null unless the app set one.
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmallVideoItemBinding3 inflateFromGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, pass the RecyclerView as parent with attachToParent false: the row gets
    // proper layout params, and the adapter attaches it.
    return inflateFromGroupWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static SmallVideoItemBinding3 bindFromView(@NonNull View view) {
    return bindFromViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmallVideoItemBinding3 inflateWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes only take effect once it is placed in a
    // container.
    return (SmallVideoItemBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.item_small_video_jihe_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SmallVideoItemBinding3 inflateFromGroupWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast assumes the binding built for item_small_video_jihe_layout extends
    // SmallVideoItemBinding3. Otherwise it throws ClassCastException.
    return (SmallVideoItemBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.item_small_video_jihe_layout, parent, attachToParent, component);
  }

  @Deprecated
  public static SmallVideoItemBinding3 bindFromViewWith(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an existing root of item_small_video_jihe_layout rather than inflating. The
    // layout id is fixed.
    return (SmallVideoItemBinding3)bind(component, view, R.layout.item_small_video_jihe_layout);
  }
}
