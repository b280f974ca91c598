/*
 * Connects the item_community_hot_subject_layout view tree to typed fields and to one
 * CommunityBean.HotSubjectBean variable. A caller gets an instance from inflate, which builds a
 * new tree, or from bind, which wraps a tree that already exists. Every overload funnels into
 * ViewDataBinding with the same layout, and the object returned already has its ten view fields
 * filled through the constructor. Item data goes in through setHotSubject, whose body the concrete
 * subclass supplies, and comes back out through getHotSubject.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class CommunityHotSubjectItemBinding extends ViewDataBinding {
  /**
   * Only a subclass can assign this, so it reads as null until a value has been set.
   */
  @Bindable
  protected CommunityBean.HotSubjectBean hotSubject;

  @NonNull
  public final RoundAngleImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final View vMask;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Every view is stored once in a final field, so the references stay fixed for the binding's
   * life. _localFieldCount is passed up so the base class can size its table of observed fields.
   */
  protected CommunityHotSubjectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundAngleImageView ivCover, ImageView ivPlay,
      RelativeLayout rlContainer, LinearLayout llInfo, View vMask, TextView tvTitle,
      TextView tvSource, TextView tvReplyCount, TextView tvViewCount, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.rlContainer = rlContainer;
    this.llInfo = llInfo;
    this.vMask = vMask;
    this.tvTitle = tvTitle;
    this.tvSource = tvSource;
    this.tvReplyCount = tvReplyCount;
    this.tvViewCount = tvViewCount;
    this.tvTime = tvTime;
  }

  public abstract void setHotSubject(@Nullable CommunityBean.HotSubjectBean hotSubject);

  @Nullable
  public CommunityBean.HotSubjectBean getHotSubject() {
    return hotSubject;
  }

  /**
   * Passes the default component from DataBindingUtil. When root is non-null and attachToRoot is
   * true, the new tree is added under root; otherwise root, if given, only supplies layout
   * parameters.
   */
  @NonNull
  public static CommunityHotSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommunityHotSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of item_community_hot_subject_layout, and returns a binding over
   * that existing tree instead of inflating a new one.
   */
  public static CommunityHotSubjectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityHotSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityHotSubjectItemBinding>inflateInternal(inflater, R.layout.item_community_hot_subject_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommunityHotSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommunityHotSubjectItemBinding>inflateInternal(inflater, R.layout.item_community_hot_subject_layout, null, false, component);
  }

  @Deprecated
  public static CommunityHotSubjectItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommunityHotSubjectItemBinding)bind(component, view, R.layout.item_community_hot_subject_layout);
  }
}
