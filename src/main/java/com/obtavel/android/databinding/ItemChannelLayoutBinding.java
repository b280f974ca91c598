/*
 * Binds one TextView from the item_channel_layout layout to a NewestChannelBean held in the
 * bindable channel field. The static factories either inflate that layout or attach to an existing
 * view of it, by way of ViewDataBinding's bind and inflateInternal. The no-component variants
 * supply DataBindingUtil.getDefaultComponent() and then delegate.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.NewestChannelBean;

public abstract class ItemChannelLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView nameText;

  @Bindable
  protected NewestChannelBean channel;

  protected ItemChannelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    // Base initialisation precedes the single view assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  /**
   * Declared abstract; the concrete binding instance from the factories implements how the
   * channel, possibly null, is applied to nameText.
   */
  public abstract void setChannel(@Nullable NewestChannelBean channel);

  @Nullable
  public NewestChannelBean getChannel() {
    // Returns the stored channel, or null when none has been set.
    return channel;
  }

  public static ItemChannelLayoutBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelLayoutBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.item_channel_layout.
    return (ItemChannelLayoutBinding)
        bind(component, view, R.layout.item_channel_layout);
  }

  @NonNull
  public static ItemChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null and attachToParent is true, the new root is added to parent.
    return inflateWithParentAndComponent(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelLayoutBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemChannelLayoutBinding)
        inflateInternal(inflater, R.layout.item_channel_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemChannelLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return (ItemChannelLayoutBinding)
        inflateInternal(inflater, R.layout.item_channel_layout, null, false, component);
  }
}
