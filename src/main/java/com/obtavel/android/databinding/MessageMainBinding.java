/*
 * Inflates or binds R.layout.message_main and returns it typed as this abstract binding, whose
 * concrete subclass the data binding framework picks from the layout id. Each factory passes
 * either the default component or the one it is given.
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

/**
 * Binding for R.layout.message_main, the message screen that MessageMainActivity shows. It has no
 * variables: the layout only hosts MessageMainFragment.
 */
public abstract class MessageMainBinding extends ViewDataBinding {

  protected MessageMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MessageMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component that the two-argument form takes as a parameter.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back unattached and its layout params are not resolved
    // against any container.
    return ViewDataBinding.<MessageMainBinding>inflateInternal(inflater, R.layout.message_main, null, false, component);
  }

  @NonNull
  public static MessageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the root's layout params be built for that parent; attachToRoot decides
    // whether it is also added.
    return ViewDataBinding.<MessageMainBinding>inflateInternal(inflater, R.layout.message_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MessageMainBinding bind(@NonNull View view) {
    // For a view already inflated from message_main; the layout id tells the framework which
    // binding class to build.
    return ViewDataBinding.<MessageMainBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.message_main);
  }
}
