/*
 * Exposes four views of R.layout.item_new_jd_ad_layout, among them a RecyclerView whose adapter
 * and layout manager must be set elsewhere. No bindable variable is declared, so only the view
 * fields carry state. inflate builds a new tree and bind wraps an existing one, and both hand this
 * layout id to ViewDataBinding.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

public abstract class JdAdItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView labelText;

  protected JdAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView recyclerView, RelativeLayout adLayout,
      TextView labelText) {
    // The base class is set up first. Then the root LinearLayout, the list, the RelativeLayout and
    // the label are stored in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.adLayout = adLayout;
    this.labelText = labelText;
  }

  @NonNull
  public static JdAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the overload that inflates with a null root and
    // does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JdAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JdAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A root with attachToRoot false contributes only layout parameters. Passing true inserts the
    // new tree into that root.
    return ViewDataBinding.<JdAdItemBinding>inflateInternal(inflater, R.layout.item_new_jd_ad_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static JdAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JdAdItemBinding>inflateInternal(inflater, R.layout.item_new_jd_ad_layout, null, false, component);
  }

  public static JdAdItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JdAdItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works because this layout id resolves to this binding class.
    return (JdAdItemBinding)bind(component, view, R.layout.item_new_jd_ad_layout);
  }
}
