/*
 * Gives typed access to the login_guide_community_item layout. Each static factory either inflates
 * that layout through ViewDataBinding.inflateInternal or binds an existing view with bind, then
 * casts the result to this class. Callers reach the avatar view through a public field and hand in
 * a CommunityItem and a LoginGuideRecommentViewModel through the abstract setters. A concrete
 * subclass implements those setters. The getters here only read back the protected fields that
 * subclass fills.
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
import com.obtavel.android.editor.bean.CommunityItem;
import com.obtavel.android.login.vm.LoginGuideRecommentViewModel;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class LoginGuideCommunityItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundAngleImageView avatarImage;

  /**
   * Stays null until setCommunityItem has stored a value, so any code that reads it through the
   * getter must handle null.
   */
  @Bindable
  protected CommunityItem communityItem;

  @Bindable
  protected LoginGuideRecommentViewModel loginGuideViewModel;

  /**
   * The ViewDataBinding constructor uses the local field count to size its table of observed
   * fields. The avatar view is captured once here and is final afterwards.
   */
  protected LoginGuideCommunityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundAngleImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }

  /**
   * Abstract, so storing the value in communityItem is left to the subclass.
   */
  public abstract void setCommunityItem(@Nullable CommunityItem communityItem);

  @Nullable
  public CommunityItem getCommunityItem() {
    return communityItem;
  }

  /**
   * Abstract like setCommunityItem. getLoginGuideViewModel returns null until the subclass has
   * stored a model.
   */
  public abstract void setLoginGuideViewModel(
      @Nullable LoginGuideRecommentViewModel loginGuideViewModel);

  @Nullable
  public LoginGuideRecommentViewModel getLoginGuideViewModel() {
    return loginGuideViewModel;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   * DataBindingUtil.getDefaultComponent returns null when no default component was set.
   */
  @NonNull
  public static LoginGuideCommunityItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginGuideCommunityItemBinding inflateViewNoParent(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return (LoginGuideCommunityItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_guide_community_item, null, false, _bindingComponent);
  }

  @NonNull
  public static LoginGuideCommunityItemBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginGuideCommunityItemBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (LoginGuideCommunityItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_guide_community_item, parent, attachToParent, _bindingComponent);
  }

  /**
   * The view must be the root of an inflated login_guide_community_item layout. The cast then
   * narrows the generic binding to this class.
   */
  public static LoginGuideCommunityItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginGuideCommunityItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (LoginGuideCommunityItemBinding)bind(_bindingComponent, view, R.layout.login_guide_community_item);
  }
}
