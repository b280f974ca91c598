/*
 * Binds the community people item layout, which holds a rounded cover image and a rounded linear
 * content layout. Callers either wrap an existing item view with bindView or build a new one with
 * inflate or inflateWithParent. Each path ends in ViewDataBinding's bind or inflateInternal with
 * this layout's id, and the overloads without a component argument use DataBindingUtil's default
 * component. There are no bindable variables, so the item's content is pushed into the two views
 * by the caller.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundLinearLayout;

public abstract class ItemCommunityPeopleViewBinding extends ViewDataBinding {
  // variables
  @androidx.annotation.NonNull
  public final RoundImageView coverImage;

  @androidx.annotation.NonNull
  public final RoundLinearLayout contentLayout;

  // constructor
  protected ItemCommunityPeopleViewBinding(Object component,
      View view, int fieldCount, RoundImageView coverImage,
      RoundLinearLayout contentLayout) {
    // The superclass takes the root view and observable field count first. The two final view
    // fields are then fixed for the binding's lifetime.
    super(component, view, fieldCount);
    this.coverImage=coverImage;
    this.contentLayout=contentLayout;
  }


  // inflate/bind
  public static ItemCommunityPeopleViewBinding bindView(@androidx.annotation.NonNull View view) {
      return bindViewWithComponent(view,  DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityPeopleViewBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
      // Returns this type only because the layout id passed to bind matches this class; a view
      // from another layout cannot be cast here.
      return (ItemCommunityPeopleViewBinding)bind(component, view, R.layout.item_community_people_view);
  }

  @androidx.annotation.NonNull
  public static ItemCommunityPeopleViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemCommunityPeopleViewBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // For list items, inflating with the parent and attachToRoot false keeps the parent's
    // LayoutParams without adding the view, leaving the attach step to the list.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemCommunityPeopleViewBinding inflateWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (ItemCommunityPeopleViewBinding)inflateInternal(inflater, R.layout.item_community_people_view, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemCommunityPeopleViewBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable
      Object component) {
      // Inflates without a parent, so the root element's layout_ width and height settings have no
      // LayoutParams to land in until the view is attached.
      return (ItemCommunityPeopleViewBinding)inflateInternal(inflater, R.layout.item_community_people_view, null, false, component);
  }
}
