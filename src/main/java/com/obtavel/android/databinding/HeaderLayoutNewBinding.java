/*
 * Exposes the two images, the relative container, the frame and the title and subtitle texts of
 * the R.layout.header_layout_new layout as final fields. No bindable variable is declared, so this
 * binding only offers view lookups and carries no data of its own. Instances come from the
 * inflateView overloads, which inflate the layout, or from bindView, which wraps an already
 * inflated root. Each overload without a component argument substitutes
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated form that takes one.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class HeaderLayoutNewBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final ImageView firstImage;

  @androidx.annotation.NonNull
  public final ImageView secondImage;

  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final FrameLayout frame;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final TextView subtitleText;

  protected HeaderLayoutNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, RelativeLayout container, FrameLayout frame,
      TextView titleText, TextView subtitleText) {
    // The base class stores the component and root and sizes its observer table from
    // _localFieldCount; the six views arrive already found in the inflated tree, so none of the
    // fields is null afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.container = container;
    this.frame = frame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @androidx.annotation.NonNull
  public static HeaderLayoutNewBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, so the returned view is detached and the
    // caller must add it to a hierarchy.
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static HeaderLayoutNewBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only adds the default binding component before calling the deprecated four-argument form.
    return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static HeaderLayoutNewBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // With attachToRoot true the inflated header becomes a child of root; otherwise root, if
    // given, only supplies layout params.
    return (HeaderLayoutNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_layout_new, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static HeaderLayoutNewBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Inflates without a parent, so the root element's layout params are dropped by
    // LayoutInflater.
    return (HeaderLayoutNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_layout_new, null, false, component);
  }

  public static HeaderLayoutNewBinding bindView(@androidx.annotation.NonNull View view) {
    // Needs the root view of the header layout; the default component is filled in.
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderLayoutNewBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Wraps an existing view tree rather than inflating a new one; the cast relies on the layout
    // id matching this binding.
    return (HeaderLayoutNewBinding)bind(component, view, R.layout.header_layout_new);
  }
}
