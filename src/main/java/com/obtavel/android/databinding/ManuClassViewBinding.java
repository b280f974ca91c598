/*
 * Wraps the manu_class_view layout and exposes its NoScrollViewPager, ManuTabLayout and title
 * TextView as final fields. The static inflate overloads create the view tree, optionally under a
 * parent. bind attaches to a tree already built from the same layout. Both routes resolve the
 * concrete binding through the data binding library and use the default component unless one is
 * passed.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.view.manu.ManuTabLayout;
import com.obtavel.android.widget.NoScrollViewPager;

public abstract class ManuClassViewBinding extends ViewDataBinding {
  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final ManuTabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the fields once and never again. Nothing here connects the pager to the tab layout;
   * they are only held side by side.
   */
  protected ManuClassViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoScrollViewPager viewPager, ManuTabLayout tabLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static ManuClassViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManuClassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root is returned detached because there is no parent and attachToRoot is false. The
    // caller must add it to a container itself.
    return ViewDataBinding.<ManuClassViewBinding>inflateInternal(inflater, R.layout.manu_class_view, null, false, bindingComponent);
  }

  @NonNull
  public static ManuClassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry point when a parent is known. It passes the default component to
    // the four-argument form, so both share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManuClassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ManuClassViewBinding>inflateInternal(inflater, R.layout.manu_class_view, root, attachToRoot, bindingComponent);
  }

  public static ManuClassViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManuClassViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the root of a manu_class_view hierarchy, because the library picks the binding
    // from that layout id before the cast.
    return (ManuClassViewBinding)bind(bindingComponent, view, R.layout.manu_class_view);
  }
}
