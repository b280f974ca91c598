/*
 * Binds the edit_subject_left_item layout to one CommunityItem variable and keeps a title text and
 * a tag view from it. The item is read by a getter and written through an abstract setter that a
 * subclass provides. Static factories inflate the layout or bind an existing view, passing
 * DataBindingUtil's default component to deprecated overloads that know the layout id. Unlike its
 * neighbours, the bind overload here converts the result with an explicit cast instead of a type
 * argument.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.editor.bean.CommunityItem;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class EditSubjectLeftItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView subjectLeftTag;

  @NonNull
  public final TextView subjectLeftTitle;

  /**
   * Null until a subclass's setCommunityItem assigns it. This class never writes it.
   */
  @Bindable
  protected CommunityItem communityItem;

  /**
   * Parameter order is title then tag, and both are stored without checks.
   */
  protected EditSubjectLeftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subjectLeftTitle, RoundTextView subjectLeftTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subjectLeftTitle = subjectLeftTitle;
    this.subjectLeftTag = subjectLeftTag;
  }

  @Nullable
  public CommunityItem getCommunityItem() {
    return communityItem;
  }

  /**
   * Null clears the item, and getCommunityItem then returns null.
   */
  public abstract void setCommunityItem(@Nullable CommunityItem communityItem);

  @NonNull
  public static EditSubjectLeftItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A false attachToParent with a parent gives the root LayoutParams but leaves adding it to the
   * caller, for example a list adapter.
   */
  @NonNull
  public static EditSubjectLeftItemBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static EditSubjectLeftItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditSubjectLeftItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<EditSubjectLeftItemBinding>inflateInternal(inflater, R.layout.edit_subject_left_item, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static EditSubjectLeftItemBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<EditSubjectLeftItemBinding>inflateInternal(inflater, R.layout.edit_subject_left_item, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  public static EditSubjectLeftItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast does at run time what the type argument does in the other classes. If the view maps
    // to a different binding type, the cast throws ClassCastException.
    return (EditSubjectLeftItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.edit_subject_left_item);
  }
}
