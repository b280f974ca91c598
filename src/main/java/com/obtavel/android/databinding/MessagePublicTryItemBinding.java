/*
 * Binds the message_public_try_item layout, which has four views and one bindable PublicMessage.
 * The parameterless factories route through methods named inflateWithComponent and
 * bindViewWithComponent instead of overloads. Both pass the default component and this layout's id
 * to the base class.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.message.bean.PublicMessage;

public abstract class MessagePublicTryItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView contentText;

  /**
   * This stays null until the subclass setter stores a message, and getPublicMessage returns it as
   * it is.
   */
  @Bindable
  protected PublicMessage publicMessage;

  protected MessagePublicTryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView titleText, ImageView avatarImage, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
  }

  /**
   * The setter is abstract, so the subclass decides how a new message reaches the title, avatar
   * and content views.
   */
  public abstract void setPublicMessage(@Nullable PublicMessage publicMessage);

  @Nullable
  public PublicMessage getPublicMessage() {
    return publicMessage;
  }

  @NonNull
  public static MessagePublicTryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This calls the four-argument inflate and not inflateWithComponent, because only that
    // overload accepts a parent and an attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessagePublicTryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessagePublicTryItemBinding>inflateInternal(inflater, R.layout.message_public_try_item, root, attachToRoot, component);
  }

  @NonNull
  public static MessagePublicTryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with the default component, which is null when none was registered.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessagePublicTryItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach return a detached view whose root layout_* attributes are not
    // applied.
    return ViewDataBinding.<MessagePublicTryItemBinding>inflateInternal(inflater, R.layout.message_public_try_item, null, false, component);
  }

  public static MessagePublicTryItemBinding bind(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessagePublicTryItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns plain ViewDataBinding.
    return (MessagePublicTryItemBinding)bind(component, view, R.layout.message_public_try_item);
  }
}
