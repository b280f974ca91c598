/*
 * Exposes the views of the product_detail_param layout: name and value text, a LinearLayout for
 * parameters inside a HorizontalScrollView, and a RelativeLayout container. No bindable variable
 * is declared, so the binding only carries view references. Adding rows to paramContainer and
 * setting text is left to its user. The static inflate and bind methods are the only ways to get
 * an instance, and each resolves the subclass through the data binding library.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class ProductDetailParamBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout paramContainer;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final RelativeLayout container;

  /**
   * Views are copied by position. nameText and valueText are both TextViews, so swapping them
   * would compile but exchange the two fields.
   */
  protected ProductDetailParamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, LinearLayout paramContainer, TextView valueText,
      HorizontalScrollView scrollView, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.paramContainer = paramContainer;
    this.valueText = valueText;
    this.scrollView = scrollView;
    this.container = container;
  }

  @NonNull
  public static ProductDetailParamBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and forwards, so both single-argument forms end in the same call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductDetailParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root is returned detached and its root-level layout_ attributes have
    // nothing to resolve against.
    return ViewDataBinding.<ProductDetailParamBinding>inflateInternal(inflater, R.layout.product_detail_param, null, false, bindingComponent);
  }

  @NonNull
  public static ProductDetailParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument form, keeping a single
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductDetailParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ProductDetailParamBinding>inflateInternal(inflater, R.layout.product_detail_param, root, attachToRoot, bindingComponent);
  }

  public static ProductDetailParamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailParamBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The library picks the binding from this layout id. view must be the root of a
    // product_detail_param hierarchy for the cast to hold.
    return (ProductDetailParamBinding)bind(bindingComponent, view, R.layout.product_detail_param);
  }
}
