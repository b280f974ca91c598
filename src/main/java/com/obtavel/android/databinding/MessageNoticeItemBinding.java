/*
 * Gives typed access to the two named views of the message_notice_item layout and holds the
 * PublicMessage bound to it. Every inflate and bind overload ends in ViewDataBinding with that
 * layout id. When the caller passes no component, DataBindingUtil's default component is used.
 * setMessage is left abstract, so a subclass decides how a new message is stored.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.message.bean.PublicMessage;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class MessageNoticeItemBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final RoundTextView actionButton;

  /**
   * Null until setMessage stores a message; getMessage returns it unchanged.
   */
  @androidx.databinding.Bindable
  protected PublicMessage message;

  @androidx.annotation.NonNull
  public final RelativeLayout rootLayout;

  /**
   * The first three arguments go to ViewDataBinding as binding component, root view and local
   * field count. So the parameter called root is the component, not the rootLayout view stored on
   * the next lines.
   */
  protected MessageNoticeItemBinding(Object root, View v, int i, RelativeLayout rootLayout,
      RoundTextView actionButton) {
    super(root, v, i);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
  }

  /**
   * Binds an already inflated view, using DataBindingUtil's default component.
   */
  public static MessageNoticeItemBinding bind(@androidx.annotation.NonNull View v) {
    return bind(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageNoticeItemBinding bind(@androidx.annotation.NonNull View v,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes v was inflated from message_notice_item.
    return (MessageNoticeItemBinding)bind(component, v, R.layout.message_notice_item);
  }

  @androidx.annotation.NonNull
  public static MessageNoticeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the deprecated component overload.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static MessageNoticeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attach) {
    // With attach true, the new tree is added to root; with false, root only lends layout
    // parameters.
    return inflate(inflater, root, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static MessageNoticeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attach,
      @androidx.annotation.Nullable Object component) {
    return (MessageNoticeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.message_notice_item, root, attach, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static MessageNoticeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (MessageNoticeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.message_notice_item, null, false, component);
  }

  @androidx.annotation.Nullable
  public PublicMessage getMessage() {
    return this.message;
  }

  /**
   * Abstract and nullable, so a subclass must handle a null message.
   */
  public abstract void setMessage(@androidx.annotation.Nullable PublicMessage message);
}
