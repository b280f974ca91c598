/*
 * Binds the personal_shequ_item layout, exposing a cover image, two RelativeLayout containers, a
 * divider and three text views as final fields. The factories inflate or bind that layout id and
 * cast the result to this class. One CommunityInfoBean.ListBean entry is pushed in through the
 * abstract setCommunityInfo. A subclass implements that setter and fills the protected field that
 * getCommunityInfo reads back.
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
import com.obtavel.android.personal.personalmain.bean.CommunityInfoBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class PersonalShequItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundAngleImageView coverImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  /**
   * Typed as the nested ListBean of CommunityInfoBean. It stays null until the setter has run.
   */
  @Bindable
  protected CommunityInfoBean.ListBean communityInfo;

  /**
   * Seven views arrive in a fixed order after the field count and are stored under matching names.
   * Reordering the arguments would mismatch fields and views without a compile error wherever two
   * parameters share a type, such as the two RelativeLayouts or the three TextViews.
   */
  protected PersonalShequItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundAngleImageView coverImage, RelativeLayout rootLayout, View divider, TextView titleText,
      RelativeLayout contentLayout, TextView subtitleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  /**
   * Abstract, so storing the entry and applying it to the views is up to the subclass.
   */
  public abstract void setCommunityInfo(@Nullable CommunityInfoBean.ListBean communityInfo);

  @Nullable
  public CommunityInfoBean.ListBean getCommunityInfo() {
    return communityInfo;
  }

  @NonNull
  public static PersonalShequItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component. The no-argument path supplies the default
   * component, which may be null.
   */
  @Deprecated
  @NonNull
  public static PersonalShequItemBinding inflateViewNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (PersonalShequItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_shequ_item, null, false, _bindingComponent);
  }

  @NonNull
  public static PersonalShequItemBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the root is added to parent. The binding still refers to the inflated
   * item, not the parent.
   */
  @Deprecated
  @NonNull
  public static PersonalShequItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return (PersonalShequItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_shequ_item, parent, attachToParent, _bindingComponent);
  }

  public static PersonalShequItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view, which must be a personal_shequ_item root for the cast to succeed.
   */
  @Deprecated
  public static PersonalShequItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (PersonalShequItemBinding)bind(_bindingComponent, view, R.layout.personal_shequ_item);
  }
}
