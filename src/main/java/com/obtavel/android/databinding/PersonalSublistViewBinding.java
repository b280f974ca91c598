/*
 * Connects the fragment_personal_sublist_view view tree to a status view, a RecyclerView and a
 * PersonalListViewModel2 variable. inflate builds the tree and bind wraps an existing root, both
 * through ViewDataBinding with that layout. The model is supplied with the abstract
 * setPersonalListModel and read back with getPersonalListModel, which returns null until one is
 * set.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalListViewModel2;
import com.obtavel.android.view.DataStatusView;

public abstract class PersonalSublistViewBinding extends ViewDataBinding {
  @Bindable
  protected PersonalListViewModel2 personalListModel;

  @NonNull
  public final DataStatusView statusView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both views are fixed in final fields here; _localFieldCount goes to the base class for its
   * observed-field bookkeeping.
   */
  protected PersonalSublistViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataStatusView statusView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusView = statusView;
    this.recyclerView = recyclerView;
  }

  public abstract void setPersonalListModel(@Nullable PersonalListViewModel2 personalListModel);

  @Nullable
  public PersonalListViewModel2 getPersonalListModel() {
    return personalListModel;
  }

  /**
   * Passes DataBindingUtil's default component. With attachToRoot true and a non-null root, the
   * tree is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static PersonalSublistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalSublistViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing tree, expected to be rooted at fragment_personal_sublist_view, instead of
   * inflating one.
   */
  public static PersonalSublistViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalSublistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalSublistViewBinding>inflateInternal(inflater, R.layout.fragment_personal_sublist_view, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with root null and attachToRoot false, but with an explicit
   * component.
   */
  @NonNull
  @Deprecated
  public static PersonalSublistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalSublistViewBinding>inflateInternal(inflater, R.layout.fragment_personal_sublist_view, null, false, component);
  }

  @Deprecated
  public static PersonalSublistViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PersonalSublistViewBinding)bind(component, view, R.layout.fragment_personal_sublist_view);
  }
}
