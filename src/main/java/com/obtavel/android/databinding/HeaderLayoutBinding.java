/*
 * Wraps the six views of the header_layout_binding layout so callers can reach them without
 * looking up view ids. The class has no bindable variables, so it only carries view references.
 * Its static factories all resolve to ViewDataBinding's bind or inflateInternal with that one
 * layout id. The component-free versions fill in DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class HeaderLayoutBinding extends ViewDataBinding {

  /**
   * All six view fields are final and assigned once in the constructor, so they always point at
   * views of the same inflated tree.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  protected HeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RelativeLayout titleBar, ImageView avatar, FrameLayout frame,
      TextView nameText, TextView subtitleText) {
    // Calls the base constructor before storing any view, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleBar = titleBar;
    this.avatar = avatar;
    this.frame = frame;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }

  public static HeaderLayoutBinding bindView(@NonNull View view) {
    // Delegates with the default component, which may be null when none is registered.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderLayoutBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // Works only on a view tree from R.layout.header_layout_binding, or the cast to this type
    // cannot hold.
    return (HeaderLayoutBinding)
        bind(component, view, R.layout.header_layout_binding);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is optional; when it is null, attachToParent is ignored and the root is returned on
    // its own.
    return inflateWithParentAndComponent(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderLayoutBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (HeaderLayoutBinding)
        inflateInternal(inflater, R.layout.header_layout_binding, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static HeaderLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller receives a free-standing root view.
    return (HeaderLayoutBinding)
        inflateInternal(inflater, R.layout.header_layout_binding, null, false, component);
  }
}
