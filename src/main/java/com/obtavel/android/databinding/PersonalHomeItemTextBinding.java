/*
 * Exposes the views of the personal_home_item_text layout: a cover image, a round avatar, a
 * thumbnail, header and footer layouts, an info container, two dividers, and name, level, follow,
 * fans, post and like text. It declares no bindable variable, so filling these views is up to the
 * code holding the binding. The static inflate methods create the tree and bind wraps an existing
 * one; both hand the layout id to the data binding library, which builds the abstract class's
 * subclass.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;

public abstract class PersonalHomeItemTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RoundAngleImageView thumbImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView postText;

  @NonNull
  public final TextView likeText;

  /**
   * Arguments are stored by position, and several share a type: two Views, two RelativeLayouts and
   * six TextViews. A reordered call would compile yet attach, for example, followText to the fans
   * view.
   */
  protected PersonalHomeItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, RoundImageView avatar, View dividerTop, LinearLayout infoContainer,
      View dividerBottom, RelativeLayout headerLayout, RelativeLayout footerLayout,
      RoundAngleImageView thumbImage, TextView nameText, TextView levelText, TextView followText,
      TextView fansText, TextView postText, TextView likeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.avatar = avatar;
    this.dividerTop = dividerTop;
    this.infoContainer = infoContainer;
    this.dividerBottom = dividerBottom;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.thumbImage = thumbImage;
    this.nameText = nameText;
    this.levelText = levelText;
    this.followText = followText;
    this.fansText = fansText;
    this.postText = postText;
    this.likeText = likeText;
  }

  @NonNull
  public static PersonalHomeItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the library's default component and forwards, so the single-argument and deprecated
    // paths reach one inflateInternal call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalHomeItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false return a detached root. LayoutInflater then ignores the
    // root element's layout_ attributes until the view is added with fresh parameters.
    return ViewDataBinding.<PersonalHomeItemTextBinding>inflateInternal(inflater, R.layout.personal_home_item_text, null, false, bindingComponent);
  }

  @NonNull
  public static PersonalHomeItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Prefer this overload inside a list with attachToRoot false: root then supplies layout
    // parameters without the item being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalHomeItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PersonalHomeItemTextBinding>inflateInternal(inflater, R.layout.personal_home_item_text, root, attachToRoot, bindingComponent);
  }

  public static PersonalHomeItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalHomeItemTextBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding the library builds. view must be the root of a
    // personal_home_item_text hierarchy, or the result will not be this type.
    return (PersonalHomeItemTextBinding)bind(bindingComponent, view, R.layout.personal_home_item_text);
  }
}
