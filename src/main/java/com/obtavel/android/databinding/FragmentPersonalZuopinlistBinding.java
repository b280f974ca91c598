/*
 * Connects fragment_personal_zuopinlist_view to a DataStatusView and a RecyclerView, and carries
 * one bindable variable of type PersonalZuoPinViewModel. A caller first creates the object with
 * inflate or bind, then supplies the model through setViewModel. getViewModel reads the protected
 * field back. Creation and model assignment are separate steps, so code that reads the model right
 * after inflating sees null.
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
import com.obtavel.android.personal.personalmain.viewmodel.PersonalZuoPinViewModel;
import com.obtavel.android.view.DataStatusView;

public abstract class FragmentPersonalZuopinlistBinding extends ViewDataBinding {
  @NonNull
  public final DataStatusView statusView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected PersonalZuoPinViewModel mViewModel;

  protected FragmentPersonalZuopinlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DataStatusView statusView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusView = statusView;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract, so what happens on a set comes from the concrete object that inflate or bind
   * returns.
   */
  public abstract void setViewModel(@Nullable PersonalZuoPinViewModel viewModel);

  @Nullable
  public PersonalZuoPinViewModel getViewModel() {
    // The constructor never assigns the field, so this returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentPersonalZuopinlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component from DataBindingUtil, which may be null, and forwards to the
    // deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalZuopinlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is returned detached and its layout
    // params are not resolved. Adding it to a container is left to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_zuopinlist_view, null, false, component);
  }

  @NonNull
  public static FragmentPersonalZuopinlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalZuopinlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the call above, both with the same layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_zuopinlist_view, root, attachToRoot, component);
  }

  public static FragmentPersonalZuopinlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalZuopinlistBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike a cast, this relies on the generic return type of ViewDataBinding.bind being inferred
    // as this class.
    return ViewDataBinding.bind(component, view, R.layout.fragment_personal_zuopinlist_view);
  }
}
