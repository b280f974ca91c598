/*
 * Binds the public_try_intro layout and exposes only its LinearLayout layoutRoot. There is no
 * bindable variable, so the binding is just a typed handle on that layout. Both inflate paths and
 * the bind path end in ViewDataBinding calls with R.layout.public_try_intro, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class PublicTryIntroBinding extends ViewDataBinding {
  /**
   * The single stored view. Callers change content by working on this LinearLayout directly, for
   * example adding child views.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  protected PublicTryIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once after the super call and final afterwards.
    this.layoutRoot = layoutRoot;
  }

  @NonNull
  public static PublicTryIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PublicTryIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach produce a standalone view that the caller must attach.
    return ViewDataBinding.<PublicTryIntroBinding>inflateInternal(inflater, R.layout.public_try_intro, null, false, component);
  }

  @NonNull
  public static PublicTryIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PublicTryIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument may be null, and the layout id is the same one that bind uses, so
    // inflate and bind describe the same layout.
    return ViewDataBinding.<PublicTryIntroBinding>inflateInternal(inflater, R.layout.public_try_intro, root, attachToRoot, component);
  }

  public static PublicTryIntroBinding bind(@NonNull View view) {
    // Convenience form: the current default component is fetched here, so changing the default
    // later does not affect this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PublicTryIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from public_try_intro.
    return (PublicTryIntroBinding)bind(component, view, R.layout.public_try_intro);
  }
}
