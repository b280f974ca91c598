/*
 * Wraps the R.layout.layout_recyclerview_list_footer_end_v2 layout and exposes its single footer
 * text view, with no bindable variable, so callers set the text directly on footerText. Instances
 * come from the inflateView overloads, which inflate the layout, or from bindView on an inflated
 * root; overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class LayoutRecyclerviewListFooterEndV2Binding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final TextView footerText;

  protected LayoutRecyclerviewListFooterEndV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView footerText) {
    // The base class keeps the component and root and sizes its observer table from
    // _localFieldCount; the text view is found in the inflated tree first, so footerText is
    // non-null.
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
  }

  @androidx.annotation.NonNull
  public static LayoutRecyclerviewListFooterEndV2Binding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false via the two-argument overload, leaving
    // the footer detached.
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LayoutRecyclerviewListFooterEndV2Binding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds only the default binding component.
    return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutRecyclerviewListFooterEndV2Binding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // attachToRoot true makes the footer a child of root; with false, root still resolves its
    // layout params.
    return (LayoutRecyclerviewListFooterEndV2Binding) ViewDataBinding
        .inflateInternal(inflater, R.layout.layout_recyclerview_list_footer_end_v2, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutRecyclerviewListFooterEndV2Binding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // No parent is given, so the footer's root layout params are ignored.
    return (LayoutRecyclerviewListFooterEndV2Binding) ViewDataBinding
        .inflateInternal(inflater, R.layout.layout_recyclerview_list_footer_end_v2, null, false, component);
  }

  public static LayoutRecyclerviewListFooterEndV2Binding bindView(@androidx.annotation.NonNull View view) {
    // Expects the root view of the footer layout; the default component is supplied.
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerviewListFooterEndV2Binding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Returns the binding for an existing view instead of inflating a new one.
    return (LayoutRecyclerviewListFooterEndV2Binding)bind(component, view, R.layout.layout_recyclerview_list_footer_end_v2);
  }
}
