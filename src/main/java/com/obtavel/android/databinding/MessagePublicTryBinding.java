/*
 * Binds the message_public_try_layout screen. It holds final references to its status view, header
 * and LRecyclerView, plus the PublicTryMessageViewModel bound to the layout. The view model is
 * stored by the abstract setViewModel, which a concrete subclass implements, and is read back with
 * getViewModel. Instances come from the inflate overloads, which all pass
 * R.layout.message_public_try_layout to inflateInternal, or from bind on a view already inflated
 * from that layout.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.message.vm.PublicTryMessageViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.HeaderView;

public abstract class MessagePublicTryBinding extends ViewDataBinding {
  @Bindable
   protected PublicTryMessageViewModel mViewModel;

  @NonNull
  public final DataStatusView statusView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final LRecyclerView recyclerView;

  protected MessagePublicTryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataStatusView statusView, HeaderView header, LRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusView = statusView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable PublicTryMessageViewModel ViewModel);

  @Nullable
  public PublicTryMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MessagePublicTryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent, so the screen's root view comes back
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessagePublicTryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessagePublicTryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessagePublicTryBinding>inflateInternal(inflater, R.layout.message_public_try_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MessagePublicTryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessagePublicTryBinding>inflateInternal(inflater, R.layout.message_public_try_layout, null, false, component);
  }

  public static MessagePublicTryBinding bind(@NonNull View view) {
    // Fills in the default component; the cast in the overload below assumes the view is this
    // layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessagePublicTryBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessagePublicTryBinding)bind(component, view, R.layout.message_public_try_layout);
  }
}
