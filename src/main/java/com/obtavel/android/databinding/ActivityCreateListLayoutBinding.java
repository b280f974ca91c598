/*
 * Connects the activity_create_list_layout resource to typed references for its views: a root
 * view, two text inputs, a cover image, a container and two text views. A caller gets the object
 * in one of two ways: inflating the layout through an inflate overload, or attaching to an already
 * inflated hierarchy through bind. Both paths go through ViewDataBinding with the same layout id.
 * No bindable variables are declared, so the object only exposes views.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class ActivityCreateListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  /**
   * Each view is stored once in a final field. _localFieldCount and the component go unchanged to
   * ViewDataBinding.
   */
  protected ActivityCreateListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View rootView, EditText nameEdit, EditText descriptionEdit,
      ImageView coverImage, RelativeLayout container, TextView titleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.descriptionEdit = descriptionEdit;
    this.coverImage = coverImage;
    this.container = container;
    this.titleText = titleText;
    this.countText = countText;
  }

  @NonNull
  public static ActivityCreateListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the default binding component from DataBindingUtil, which is null unless one was
    // registered, and delegates to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. Callers that only need the default component use the single-argument
   * overload, which forwards here.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root is not added to any view
    // group and its layout params are not resolved against a parent. The caller must place it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_list_layout, null, false, component);
  }

  @NonNull
  public static ActivityCreateListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the hierarchy is added to root as it is inflated. When root is
    // non-null but attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_list_layout, root, attachToRoot, component);
  }

  public static ActivityCreateListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit cast narrows the library's generic result to this type. The view is expected to
    // be the root of a hierarchy inflated from this same layout.
    return (ActivityCreateListLayoutBinding) ViewDataBinding.bind(component, view, R.layout.activity_create_list_layout);
  }
}
