/*
 * Data-binding holder for csg_product_class_root, whose single exposed view is the RecyclerView in
 * classRecycler; it declares no variables. Callers get an instance from inflateView, which creates
 * the layout, or from bindView, which wraps a view already inflated from it. Both fill in
 * DataBindingUtil's default component and route to ViewDataBinding.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

public abstract class CsgProductClassRootBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView classRecycler;

  protected CsgProductClassRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView classRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    // The RecyclerView is only stored here. This class sets no adapter or layout manager, so
    // callers configure it after obtaining the binding.
    this.classRecycler = classRecycler;
  }

  @NonNull
  public static CsgProductClassRootBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CsgProductClassRootBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. With false, a non-null root still supplies
    // the layout params without the view being added.
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CsgProductClassRootBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (CsgProductClassRootBinding)ViewDataBinding.inflateInternal(inflater, R.layout.csg_product_class_root, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CsgProductClassRootBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (CsgProductClassRootBinding)ViewDataBinding.inflateInternal(inflater, R.layout.csg_product_class_root, null, false, bindingComponent);
  }

  public static CsgProductClassRootBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CsgProductClassRootBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells bind which binding to build for the given view.
    return (CsgProductClassRootBinding)bind(bindingComponent, view, R.layout.csg_product_class_root);
  }
}
