/*
 * Gives typed access to the four views of the activity channel include layout: a name text, a
 * description text, a rounded avatar image and a badge image. A binding comes either from wrapping
 * a view that is already inflated (bindView) or from inflating the layout (inflate,
 * inflateWithParent). Both routes reach ViewDataBinding's bind or inflateInternal with this
 * layout's resource id, and the overloads without a component pass DataBindingUtil's default. The
 * class declares no bindable variables, so callers set text and images on the fields themselves.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundImageView;

public abstract class IncludeActivityChannelLayoutBinding extends ViewDataBinding {
  // variables
  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final TextView descText;

  @androidx.annotation.NonNull
  public final RoundImageView avatarImage;

  @androidx.annotation.NonNull
  public final ImageView badgeImage;

  // constructor
  protected IncludeActivityChannelLayoutBinding(Object component,
      View view, int fieldCount, TextView nameText, TextView descText,
      RoundImageView avatarImage, ImageView badgeImage) {
    // The view references arrive already resolved from the inflated tree. Because the fields are
    // final, they stay fixed for the life of the binding.
    super(component, view, fieldCount);
    this.nameText=nameText;
    this.descText=descText;
    this.avatarImage=avatarImage;
    this.badgeImage=badgeImage;
  }


  // inflate/bind
  public static IncludeActivityChannelLayoutBinding bindView(@androidx.annotation.NonNull View view) {
      // Funnels into the component overload so the cast and layout id live in one place.
      return bindViewWithComponent(view,  DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeActivityChannelLayoutBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
      // The cast is valid only when the view was inflated from the activity channel include
      // layout, the resource id named here.
      return (IncludeActivityChannelLayoutBinding)bind(component, view, R.layout.include_activity_channel_layout);
  }

  @androidx.annotation.NonNull
  public static IncludeActivityChannelLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static IncludeActivityChannelLayoutBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's attachToRoot choice. With false, root only supplies LayoutParams and the
    // caller adds the view later.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static IncludeActivityChannelLayoutBinding inflateWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (IncludeActivityChannelLayoutBinding)inflateInternal(inflater, R.layout.include_activity_channel_layout, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static IncludeActivityChannelLayoutBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable
      Object component) {
      // No parent is given, so the returned view is detached and its top-level layout_ attributes
      // are not applied until it is added to a parent.
      return (IncludeActivityChannelLayoutBinding)inflateInternal(inflater, R.layout.include_activity_channel_layout, null, false, component);
  }
}
