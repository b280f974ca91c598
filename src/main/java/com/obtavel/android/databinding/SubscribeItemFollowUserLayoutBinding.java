/*
 * Binds the subscribe_item_follow_user_layout layout to a FollowUserInfoBean, exposing avatar,
 * name, description, follow text and two RelativeLayout containers plus a divider. The bean is the
 * only state that changes after creation. It is stored through the abstract setFollowUser, which a
 * concrete subclass implements, and read back through getFollowUser. The inflate and bind
 * overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and delegate
 * to deprecated ones that call ViewDataBinding with R.layout.subscribe_item_follow_user_layout.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.FollowUserInfoBean;
import com.obtavel.android.util.image.RoundImageView;

public abstract class SubscribeItemFollowUserLayoutBinding extends ViewDataBinding {
  /**
   * A RoundImageView rather than a plain ImageView, so its own methods are available without a
   * cast.
   */
  @NonNull
  public final RoundImageView imageAvatar;

  @NonNull
  public final RelativeLayout layoutFollow;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final TextView textName;

  @NonNull
  public final RelativeLayout layoutAction;

  @NonNull
  public final TextView textFollow;

  @NonNull
  public final TextView textDescription;

  /**
   * Null until setFollowUser runs, and it may be set back to null. getFollowUser returns the
   * stored reference as is.
   */
  @Bindable
  protected FollowUserInfoBean followUser;

  protected SubscribeItemFollowUserLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView imageAvatar, RelativeLayout layoutFollow,
      View viewDivider, TextView textName, RelativeLayout layoutAction, TextView textFollow,
      TextView textDescription) {
    // Fixes the component, root and observed-field count before the seven view fields are filled;
    // all of them are final afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAvatar = imageAvatar;
    this.layoutFollow = layoutFollow;
    this.viewDivider = viewDivider;
    this.textName = textName;
    this.layoutAction = layoutAction;
    this.textFollow = textFollow;
    this.textDescription = textDescription;
  }

  /**
   * Abstract: the subclass decides how the bean is stored and applied to the views, including the
   * null case.
   */
  public abstract void setFollowUser(@Nullable FollowUserInfoBean followUser);

  @Nullable
  public FollowUserInfoBean getFollowUser() {
    return followUser;
  }

  @NonNull
  public static SubscribeItemFollowUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SubscribeItemFollowUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach return a view with no parent, which the caller must add.
    return ViewDataBinding.<SubscribeItemFollowUserLayoutBinding>inflateInternal(inflater, R.layout.subscribe_item_follow_user_layout, null, false, component);
  }

  @NonNull
  public static SubscribeItemFollowUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SubscribeItemFollowUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass attachToRoot false when the caller adds the item to its parent itself. Adding a view
    // that already has a parent throws IllegalStateException.
    return ViewDataBinding.<SubscribeItemFollowUserLayoutBinding>inflateInternal(inflater, R.layout.subscribe_item_follow_user_layout, root, attachToRoot, component);
  }

  public static SubscribeItemFollowUserLayoutBinding bind(@NonNull View view) {
    // Reads the current default component and forwards it to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SubscribeItemFollowUserLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view from subscribe_item_follow_user_layout, or the result will not be this
    // type.
    return (SubscribeItemFollowUserLayoutBinding)bind(component, view, R.layout.subscribe_item_follow_user_layout);
  }
}
