/*
 * Gives typed access to the community reply view: two rounded containers, the reply label, the
 * custom input field and the enclosing scroll view. It declares no bindable variable, so it serves
 * only as a holder for view references. Every static factory inflates or binds the same reply
 * layout through the data binding runtime, using either the default binding component or a given
 * one.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.ui.view.layout.imm.InputComplateEditext;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class CommunityReplyViewBinding extends ViewDataBinding {
  @NonNull
  public final RoundRelativeLayout button;

  @NonNull
  public final RoundRelativeLayout layout;

  @NonNull
  public final TextView reply;

  @NonNull
  public final InputComplateEditext replyEdit;

  @NonNull
  public final ScrollView parent;

  /**
   * Receives each view located by the runtime and keeps it final; parameter order must match what
   * the concrete subclass passes.
   */
  protected CommunityReplyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRelativeLayout button, RoundRelativeLayout layout, TextView reply,
      InputComplateEditext replyEdit, ScrollView parent) {
    // Passes the observed field count through to the base class, which sizes its listener table
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.layout = layout;
    this.reply = reply;
    this.replyEdit = replyEdit;
    this.parent = parent;
  }

  @NonNull
  public static CommunityReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the reply view to root at once; false leaves adding it to the caller,
    // while root still supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CommunityReplyViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.community_reply_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CommunityReplyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means the returned root has no parent layout parameters applied.
    return (CommunityReplyViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.community_reply_view, null, false, bindingComponent);
  }

  public static CommunityReplyViewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityReplyViewBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view already inflated from the reply layout, so no second hierarchy is created.
    return (CommunityReplyViewBinding)bind(bindingComponent, view, R.layout.community_reply_view);
  }
}
