/*
 * Wraps or inflates the search fragment layout and exposes its FrameLayout as container. Every
 * factory ends in one of two ViewDataBinding helpers with this layout's resource id. bind wraps a
 * view tree that already exists, and inflateInternal builds the tree from the layout first. The
 * overloads without a component argument pass DataBindingUtil's default component, so most callers
 * need only bindView, inflate or inflateWithParent.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class FragmentSearchViewBinding extends ViewDataBinding {
  // variables
  @androidx.annotation.NonNull
  public final FrameLayout container;

  // constructor
  protected FragmentSearchViewBinding(Object component,
      View view, int fieldCount, FrameLayout container) {
    // The superclass must record the root view, component and observable field count before the
    // subclass stores its own view references.
    super(component, view, fieldCount);
    this.container=container;
  }


  // inflate/bind
  public static FragmentSearchViewBinding bindView(@androidx.annotation.NonNull View view) {
      // Delegates so that both bind entry points share one cast and one layout id.
      return bindViewWithComponent(view,  DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchViewBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
      // The cast depends on the layout resource id here matching this binding class, so the view
      // passed in must come from that same layout.
      return (FragmentSearchViewBinding)bind(component, view, R.layout.fragment_search_view);
  }

  @androidx.annotation.NonNull
  public static FragmentSearchViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentSearchViewBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the new view to root. A false one uses root only to build
    // LayoutParams for the top element.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentSearchViewBinding inflateWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (FragmentSearchViewBinding)inflateInternal(inflater, R.layout.fragment_search_view, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentSearchViewBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable
      Object component) {
      // A null root with attachToRoot false returns the view unattached, and the top element's
      // layout_ attributes get no LayoutParams until a parent adds it.
      return (FragmentSearchViewBinding)inflateInternal(inflater, R.layout.fragment_search_view, null, false, component);
  }
}
