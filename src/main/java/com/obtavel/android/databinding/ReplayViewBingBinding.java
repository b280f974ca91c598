/*
 * Gives typed access to the replay_view_bing layout: two RoundRelativeLayout containers, a hint
 * TextView and an InputComplateEditext. It holds no bindable data, so a caller uses it only to
 * reach these views. Instances come from inflate, which builds the view tree, or from bind, which
 * wraps a tree already inflated from this layout.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.ui.view.layout.imm.InputComplateEditext;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class ReplayViewBingBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final RoundRelativeLayout replyContainer;

  @androidx.annotation.NonNull
  public final RoundRelativeLayout inputContainer;

  @androidx.annotation.NonNull
  public final TextView hintText;

  @androidx.annotation.NonNull
  public final InputComplateEditext inputEdit;

  /**
   * The two containers share a type, so their positional order decides which field each one ends
   * up in.
   */
  protected ReplayViewBingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRelativeLayout replyContainer, RoundRelativeLayout inputContainer, TextView hintText,
      InputComplateEditext inputEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyContainer = replyContainer;
    this.inputContainer = inputContainer;
    this.hintText = hintText;
    this.inputEdit = inputEdit;
  }

  @androidx.annotation.NonNull
  public static ReplayViewBingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ReplayViewBingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // No parent is supplied, so the root view's layout parameters are not applied until it is
    // added somewhere.
    return ViewDataBinding.<ReplayViewBingBinding>inflateInternal(inflater, R.layout.replay_view_bing, null, false, component);
  }

  @androidx.annotation.NonNull
  public static ReplayViewBingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ReplayViewBingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is also added to root.
    return ViewDataBinding.<ReplayViewBingBinding>inflateInternal(inflater, R.layout.replay_view_bing, root, attachToRoot, component);
  }

  public static ReplayViewBingBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReplayViewBingBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // This relies on the view having been inflated from replay_view_bing; the cast narrows the
    // result to this type.
    return (ReplayViewBingBinding)bind(component, view, R.layout.replay_view_bing);
  }
}
