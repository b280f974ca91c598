/*
 * Wraps the views of the personal_follow_item layout: a name, fan count, avatar, follow button,
 * more area and status text. It holds a PersonalFollowDataBean as its one bindable variable. The
 * static inflate and bind methods all reach ViewDataBinding with the personal_follow_item layout
 * id, and use DataBindingUtil's default component when none is given. followData changes only
 * through setFollowData, which a subclass must supply.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.bean.PersonalFollowDataBean;
import com.obtavel.android.util.image.RoundImageView;

/**
 * The class is abstract; the only member a subclass must provide is setFollowData.
 */
public abstract class PersonalFollowItemBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final RoundImageView avatar;

  /**
   * Null until setFollowData runs; getFollowData returns the stored reference as is.
   */
  @androidx.databinding.Bindable
  protected PersonalFollowDataBean followData;

  /**
   * Typed as a RelativeLayout despite its name, so only layout methods are available on it without
   * a cast.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout followButton;

  @androidx.annotation.NonNull
  public final TextView fansText;

  @androidx.annotation.NonNull
  public final TextView nameText;

  /**
   * Also a RelativeLayout, distinct from followButton even though both share a type.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout moreLayout;

  @androidx.annotation.NonNull
  public final TextView statusText;

  /**
   * root, v and i go to ViewDataBinding as binding component, root view and local field count. The
   * six views follow in an order unlike the field declarations, and followData is left null.
   */
  protected PersonalFollowItemBinding(Object root, View v, int i, TextView nameText,
      TextView fansText, RoundImageView avatar, RelativeLayout followButton,
      RelativeLayout moreLayout, TextView statusText) {
    super(root, v, i);
    this.nameText = nameText;
    this.fansText = fansText;
    this.avatar = avatar;
    this.followButton = followButton;
    this.moreLayout = moreLayout;
    this.statusText = statusText;
  }

  /**
   * Binds an already inflated personal_follow_item view with DataBindingUtil's default component.
   */
  public static PersonalFollowItemBinding bind(@androidx.annotation.NonNull View v) {
    return bind(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalFollowItemBinding bind(@androidx.annotation.NonNull View v,
      @androidx.annotation.Nullable Object component) {
    // The cast relies on v coming from personal_follow_item.
    return (PersonalFollowItemBinding)bind(component, v, R.layout.personal_follow_item);
  }

  @androidx.annotation.NonNull
  public static PersonalFollowItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the deprecated component overload.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static PersonalFollowItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attach) {
    // When attach is false, root only lends layout parameters and the caller adds the view.
    return inflate(inflater, root, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static PersonalFollowItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attach,
      @androidx.annotation.Nullable Object component) {
    return (PersonalFollowItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_follow_item, root, attach, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static PersonalFollowItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (PersonalFollowItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_follow_item, null, false, component);
  }

  @androidx.annotation.Nullable
  public PersonalFollowDataBean getFollowData() {
    return this.followData;
  }

  /**
   * Nullable input; how it reaches the views is up to the subclass.
   */
  public abstract void setFollowData(@androidx.annotation.Nullable PersonalFollowDataBean followData);
}
