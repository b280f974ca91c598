/*
 * Binds the message_main_title layout and exposes its icon, its action button and its title text
 * as final fields. The factories inflate or bind that layout and cast the result to this class. A
 * MessagePreset is supplied through the abstract setMessagePreset, which the subclass implements
 * and which fills the protected field read back by getMessagePreset.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.message.bean.MessagePreset;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class MessageMainTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RoundTextView actionButton;

  @NonNull
  public final TextView titleText;

  /**
   * Null until the subclass setter has stored a preset.
   */
  @Bindable
  protected MessagePreset messagePreset;

  /**
   * Hands the local field count to ViewDataBinding, which tracks that many observed fields. The
   * three views are assigned once and stay final.
   */
  protected MessageMainTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RoundTextView actionButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  /**
   * Abstract, so the subclass owns storing the preset and using it for the icon, button and title.
   */
  public abstract void setMessagePreset(@Nullable MessagePreset messagePreset);

  @Nullable
  public MessagePreset getMessagePreset() {
    return messagePreset;
  }

  @NonNull
  public static MessageMainTitleBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit binding component. inflateView reaches here with
   * DataBindingUtil.getDefaultComponent, which may be null.
   */
  @Deprecated
  @NonNull
  public static MessageMainTitleBinding inflateViewNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (MessageMainTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.message_main_title, null, false, _bindingComponent);
  }

  @NonNull
  public static MessageMainTitleBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent may be null, in which case the root gets no layout params. The cast relies on this
   * layout id mapping to a subclass of this type.
   */
  @Deprecated
  @NonNull
  public static MessageMainTitleBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return (MessageMainTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.message_main_title, parent, attachToParent, _bindingComponent);
  }

  public static MessageMainTitleBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fails to give a usable binding unless the view is the root of a message_main_title layout.
   */
  @Deprecated
  public static MessageMainTitleBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (MessageMainTitleBinding)bind(_bindingComponent, view, R.layout.message_main_title);
  }
}
