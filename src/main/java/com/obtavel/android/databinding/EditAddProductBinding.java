/*
 * Gives typed access to the views of the add-product editor layout and holds the
 * EditContentViewModel that layout is bound to. An instance comes either from an inflate overload,
 * which builds a new view tree from layout_edit_add_product, or from bind, which wraps a view
 * already inflated from that layout. Every path ends in a ViewDataBinding helper, using the
 * default binding component unless one is passed in. After that, setViewModel supplies the data,
 * and the concrete subclass that implements it decides how the model reaches the views.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.EditContentViewModel;

public abstract class EditAddProductBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addProductContainer;

  @NonNull
  public final LinearLayout productList;

  /**
   * Null until the subclass's setViewModel stores a model. getViewModel returns it unchanged, so
   * callers must handle null.
   */
  @Bindable
  protected EditContentViewModel viewModel;

  protected EditAddProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addProductContainer, LinearLayout productList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addProductContainer = addProductContainer;
    this.productList = productList;
  }

  public abstract void setViewModel(@Nullable EditContentViewModel viewModel);

  @Nullable
  public EditContentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static EditAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated component overload below, so the tree is built with no parent
    // and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated for outside callers, yet the non-deprecated three-argument overload routes
    // through it, so a change here affects that path too.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_edit_add_product, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EditAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_edit_add_product, null, false, component);
  }

  public static EditAddProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditAddProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of layout_edit_add_product, the layout id handed to
    // the helper.
    return (EditAddProductBinding)bind(component, view, R.layout.layout_edit_add_product);
  }
}
