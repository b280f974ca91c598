/*
 * Abstract binding for user_creator_number. It holds final references to the count text views,
 * their containers and a header text, plus a bindable UserCreatorItem whose setter a subclass
 * provides. The static factories bind an existing view or inflate the layout, using
 * DataBindingUtil's default component when none is given. All of them reach bind or
 * inflateInternal with the same layout id and cast the result to this type. getUserCreatorItem
 * returns whatever value was last stored in the protected field.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.bean.UserCreatorItem;

public abstract class UserCreatorNumberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout followersLayout;

  @NonNull
  public final TextView followersCount;

  @NonNull
  public final LinearLayout followingLayout;

  @NonNull
  public final TextView followingCount;

  @NonNull
  public final LinearLayout postsLayout;

  @NonNull
  public final TextView postsCount;

  @NonNull
  public final LinearLayout likesLayout;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView headerText;

  @Bindable
  protected UserCreatorItem userCreatorItem;

  protected UserCreatorNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout followersLayout, TextView followersCount, LinearLayout followingLayout,
      TextView followingCount, LinearLayout postsLayout, TextView postsCount,
      LinearLayout likesLayout, TextView likesCount, LinearLayout fansLayout,
      LinearLayout contentLayout, TextView headerText) {
    // Forwards the observable-field count so the base class can size its listener table before the
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.followersLayout = followersLayout;
    this.followersCount = followersCount;
    this.followingLayout = followingLayout;
    this.followingCount = followingCount;
    this.postsLayout = postsLayout;
    this.postsCount = postsCount;
    this.likesLayout = likesLayout;
    this.likesCount = likesCount;
    this.fansLayout = fansLayout;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
  }

  /**
   * Declared only; data for this layout is supplied through the concrete implementation.
   */
  public abstract void setUserCreatorItem(@Nullable UserCreatorItem userCreatorItem);

  @Nullable
  public UserCreatorItem getUserCreatorItem() {
    // Null until a value has been stored.
    return userCreatorItem;
  }

  public static UserCreatorNumberBinding bindView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated

  public static UserCreatorNumberBinding bindView(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The cast assumes root is the root of a user_creator_number layout.
    return (UserCreatorNumberBinding)bind(bindingComponent, root, R.layout.user_creator_number);
  }

  @NonNull

  public static UserCreatorNumberBinding inflateView(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  public static UserCreatorNumberBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull

  public static UserCreatorNumberBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (UserCreatorNumberBinding)inflateInternal(inflater, R.layout.user_creator_number, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull

  public static UserCreatorNumberBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return (UserCreatorNumberBinding)inflateInternal(inflater, R.layout.user_creator_number, null, false, bindingComponent);
  }
}
