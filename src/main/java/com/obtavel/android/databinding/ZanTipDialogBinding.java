/*
 * Binds the zan_tip_dialog layout, exposing an icon, a confirm button and title and message texts.
 * No bindable variable is declared, so callers set text, images and click handling through the
 * four final fields. The convenience inflate and bind overloads obtain
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that call
 * ViewDataBinding with R.layout.zan_tip_dialog.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class ZanTipDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  /**
   * A RoundTextView, so its own methods are available on this button without a cast.
   */
  @NonNull
  public final RoundTextView buttonConfirm;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textMessage;

  protected ZanTipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, RoundTextView buttonConfirm, TextView textTitle, TextView textMessage) {
    // The superclass is initialized first with component, root and observed-field count, then the
    // four view fields are stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.buttonConfirm = buttonConfirm;
    this.textTitle = textTitle;
    this.textMessage = textMessage;
  }

  @NonNull
  public static ZanTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ZanTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach give a standalone root, which the caller sets as content, for
    // example of a dialog.
    return ViewDataBinding.<ZanTipDialogBinding>inflateInternal(inflater, R.layout.zan_tip_dialog, null, false, component);
  }

  @NonNull
  public static ZanTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ZanTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is true, the view is added to root immediately.
    // Otherwise root only supplies layout parameters.
    return ViewDataBinding.<ZanTipDialogBinding>inflateInternal(inflater, R.layout.zan_tip_dialog, root, attachToRoot, component);
  }

  public static ZanTipDialogBinding bind(@NonNull View view) {
    // Uses the default component current at call time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ZanTipDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from zan_tip_dialog, or the result will not be this type.
    return (ZanTipDialogBinding)bind(component, view, R.layout.zan_tip_dialog);
  }
}
