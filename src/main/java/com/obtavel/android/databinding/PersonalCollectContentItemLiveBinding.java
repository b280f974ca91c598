/*
 * Holds the views of the personal_collect_content_item_live layout together with the
 * PersonalContentBean set on it. The layout is a frame container with a rounded cover and a badge,
 * plus a relative info area holding title, author, time and count texts. The bean reaches the
 * layout through the abstract setPersonalContent, which a concrete subclass implements, and is
 * read back through getPersonalContent. Each static inflate and bind overload ends in the
 * superclass with R.layout.personal_collect_content_item_live, using DataBindingUtil's default
 * component unless one is given.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.bean.PersonalContentBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class PersonalCollectContentItemLiveBinding extends ViewDataBinding {
  @Bindable
   protected PersonalContentBean mPersonalContent;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RoundAngleImageView cover;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView count;

  protected PersonalCollectContentItemLiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, RoundAngleImageView cover, ImageView badge,
      RelativeLayout infoLayout, TextView title, TextView author, TextView time, TextView count) {
    // The superclass records the root and sizes its observer tracking from the local field count;
    // then all eight view arguments are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cover = cover;
    this.badge = badge;
    this.infoLayout = infoLayout;
    this.title = title;
    this.author = author;
    this.time = time;
    this.count = count;
  }

  public abstract void setPersonalContent(@Nullable PersonalContentBean PersonalContent);

  @Nullable
  public PersonalContentBean getPersonalContent() {
    return mPersonalContent;
  }

  @NonNull
  public static PersonalCollectContentItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalCollectContentItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice straight through with the default component;
    // attachToRoot true adds the item to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalCollectContentItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalCollectContentItemLiveBinding>inflateInternal(inflater, R.layout.personal_collect_content_item_live, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonalCollectContentItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and nothing is attached, so no parent is used to build the item root's
    // layout params.
    return ViewDataBinding.<PersonalCollectContentItemLiveBinding>inflateInternal(inflater, R.layout.personal_collect_content_item_live, null, false, component);
  }

  public static PersonalCollectContentItemLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalCollectContentItemLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (PersonalCollectContentItemLiveBinding)bind(component, view, R.layout.personal_collect_content_item_live);
  }
}
