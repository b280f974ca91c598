/*
 * Wraps the ptest_rules layout, whose one reachable view is a WebView, in a binding object. The
 * inflate overloads create the layout and the binding at once, and the bind overloads attach to an
 * existing view. Each short overload delegates to the deprecated variant that takes an explicit
 * binding component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class PtestRulesBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final WebView webView;

  /**
   * The constructor keeps the WebView already found in the inflated tree; no page is loaded here.
   */
  protected PtestRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @androidx.annotation.NonNull
  public static PtestRulesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static PtestRulesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // No parent is passed, so the returned root view is detached.
    return ViewDataBinding.<PtestRulesBinding>inflateInternal(inflater, R.layout.ptest_rules, null, false, component);
  }

  @androidx.annotation.NonNull
  public static PtestRulesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // This passes the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static PtestRulesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<PtestRulesBinding>inflateInternal(inflater, R.layout.ptest_rules, root, attachToRoot, component);
  }

  public static PtestRulesBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PtestRulesBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The binding is resolved from the layout id and cast to this type.
    return (PtestRulesBinding)bind(component, view, R.layout.ptest_rules);
  }
}
