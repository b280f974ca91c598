/*
 * Exposes the title, button container and divider views of the operation_dialog_layout layout. It
 * declares no bindable variable or setter, so it only hands out views. The inflate and bind
 * overloads all go through ViewDataBinding with the operation_dialog_layout id. They substitute
 * DataBindingUtil's default component when none is given.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * The class is abstract without declaring any abstract method, so an instance is always of some
 * subclass.
 */
public abstract class OperationDialogLayoutBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final LinearLayout buttonContainer;

  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * root, v and i pass to ViewDataBinding as binding component, root view and local field count;
   * the three views then fill the final fields.
   */
  protected OperationDialogLayoutBinding(Object root, View v, int i, TextView titleText,
      LinearLayout buttonContainer, View divider) {
    super(root, v, i);
    this.titleText = titleText;
    this.buttonContainer = buttonContainer;
    this.divider = divider;
  }

  /**
   * Binds a view already inflated from operation_dialog_layout, with the default component.
   */
  public static OperationDialogLayoutBinding bind(@androidx.annotation.NonNull View v) {
    return bind(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationDialogLayoutBinding bind(@androidx.annotation.NonNull View v,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only for a view whose layout is operation_dialog_layout.
    return (OperationDialogLayoutBinding)bind(component, v, R.layout.operation_dialog_layout);
  }

  @androidx.annotation.NonNull
  public static OperationDialogLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, and delegates to the component overload.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static OperationDialogLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attach) {
    // attach decides whether the inflated tree is added to root, or root only supplies layout
    // parameters.
    return inflate(inflater, root, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static OperationDialogLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attach, @androidx.annotation.Nullable Object component) {
    return (OperationDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.operation_dialog_layout, root, attach, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static OperationDialogLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // A null parent means the root's layout_ attributes are not applied here, and the caller must
    // attach the returned view.
    return (OperationDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.operation_dialog_layout, null, false, component);
  }
}
