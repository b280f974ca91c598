/*
 * Wraps the no_receive_dialog layout, whose only exposed view is a RoundTextView button. No
 * bindable variable is declared, so the class offers view lookup and the standard inflate and bind
 * factories, all of which target this one layout id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class NoReceiveDialogBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView button;

  /**
   * The local field count is forwarded to ViewDataBinding unchanged. The button is the sole view
   * captured here.
   */
  protected NoReceiveDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  /**
   * Inflates without a parent or attachment, using the default component, which may be null.
   */
  @NonNull
  public static NoReceiveDialogBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoReceiveDialogBinding inflateViewNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (NoReceiveDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.no_receive_dialog, null, false, _bindingComponent);
  }

  @NonNull
  public static NoReceiveDialogBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is true the inflated root is added to parent. The returned binding still
   * wraps that root, not the parent.
   */
  @Deprecated
  @NonNull
  public static NoReceiveDialogBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return (NoReceiveDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.no_receive_dialog, parent, attachToParent, _bindingComponent);
  }

  public static NoReceiveDialogBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be a no_receive_dialog root. The cast narrows the generic result of bind to this
   * class.
   */
  @Deprecated
  public static NoReceiveDialogBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (NoReceiveDialogBinding)bind(_bindingComponent, view, R.layout.no_receive_dialog);
  }
}
