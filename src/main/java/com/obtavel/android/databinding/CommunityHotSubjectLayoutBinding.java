/*
 * Binds the community_hot_subject_layout resource. It keeps three views of an inflated instance, a
 * list, its container and a title, and has static methods that either inflate the layout or wrap
 * an existing view. Each default method gets DataBindingUtil's default component and forwards it
 * to a deprecated overload that holds the layout id. Both routes therefore end in the same
 * ViewDataBinding call, and a change to the layout id is made in the overloads alone.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

public abstract class CommunityHotSubjectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView communityHotRecycler;

  @NonNull
  public final ConstraintLayout communityHotRoot;

  @NonNull
  public final TextView communityHotTitle;

  /**
   * Stores the three views as given after ViewDataBinding has taken the root and the
   * observed-field count. Nothing here checks that the views belong to the root.
   */
  protected CommunityHotSubjectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView communityHotRecycler,
      ConstraintLayout communityHotRoot, TextView communityHotTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityHotRecycler = communityHotRecycler;
    this.communityHotRoot = communityHotRoot;
    this.communityHotTitle = communityHotTitle;
  }

  @NonNull
  public static CommunityHotSubjectLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, the parent only provides LayoutParams and the caller adds the root
   * later. RecyclerView adapters need this, because the list attaches item views itself.
   */
  @NonNull
  public static CommunityHotSubjectLayoutBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static CommunityHotSubjectLayoutBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityHotSubjectLayoutBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CommunityHotSubjectLayoutBinding>inflateInternal(inflater, R.layout.community_hot_subject_layout, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CommunityHotSubjectLayoutBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CommunityHotSubjectLayoutBinding>inflateInternal(inflater, R.layout.community_hot_subject_layout, parent, attachToParent, bindingComponent);
  }

  /**
   * The type argument fixes the result type, so the caller gets a CommunityHotSubjectLayoutBinding
   * without writing a cast.
   */
  @Deprecated
  public static CommunityHotSubjectLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CommunityHotSubjectLayoutBinding>bind(bindingComponent, view, R.layout.community_hot_subject_layout);
  }
}
