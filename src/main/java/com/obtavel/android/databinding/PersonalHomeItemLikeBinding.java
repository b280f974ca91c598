/*
 * Wraps the personal_home_item_like layout and exposes nine views as final fields: two images,
 * four texts, a divider and two side layouts. It declares no bindable variables, so callers fill
 * these views through the fields after creating the binding. The inflate methods build a new tree
 * for this layout id. The bind methods wrap one already inflated from it.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;

/**
 * The constructor is protected, so code outside the package and its subclasses gets instances only
 * from the static factories.
 */
public abstract class PersonalHomeItemLikeBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final RoundAngleImageView coverImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView timeText;

  /**
   * Views are stored in the order given. Swapping two arguments of the same type, such as
   * leftLayout and rightLayout or any two of the four TextViews, would compile but point the
   * fields at the wrong views.
   */
  protected PersonalHomeItemLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView avatarImage, View divider, RelativeLayout leftLayout,
      RelativeLayout rightLayout, RoundAngleImageView coverImage, TextView nameText,
      TextView likeText, TextView commentText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.divider = divider;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.likeText = likeText;
    this.commentText = commentText;
    this.timeText = timeText;
  }

  @NonNull
  public static PersonalHomeItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component. root supplies LayoutParams, and with attachToRoot true it
    // also receives the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalHomeItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, so the fields only line up with
    // personal_home_item_like.
    return ViewDataBinding.<PersonalHomeItemLikeBinding>inflateInternal(inflater, R.layout.personal_home_item_like, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalHomeItemLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // For parent-less inflation, this delegates to inflateWithComponent with the default
    // component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalHomeItemLikeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root means the root element's layout_* attributes are dropped until the view is
    // added to a parent.
    return ViewDataBinding.<PersonalHomeItemLikeBinding>inflateInternal(inflater, R.layout.personal_home_item_like, null, false, component);
  }

  public static PersonalHomeItemLikeBinding bind(@NonNull View view) {
    // This wraps an item view that already exists, passing the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalHomeItemLikeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind is typed as ViewDataBinding.
    return (PersonalHomeItemLikeBinding)bind(component, view, R.layout.personal_home_item_like);
  }
}
