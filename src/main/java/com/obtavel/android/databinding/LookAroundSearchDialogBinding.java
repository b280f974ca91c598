/*
 * Exposes the search input field and the round search button of the look_around_search_dialog
 * layout as final fields, each set once in the constructor. Callers get an instance by inflating
 * that layout or by binding a view already inflated from it. Every path ends in the superclass
 * with R.layout.look_around_search_dialog and, unless one is passed, DataBindingUtil's default
 * component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class LookAroundSearchDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RoundTextView searchButton;

  protected LookAroundSearchDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, RoundTextView searchButton) {
    // The superclass keeps the root view and sizes its observer tracking from the local field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.searchButton = searchButton;
  }

  @NonNull
  public static LookAroundSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookAroundSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; nothing is then attached, so it behaves like the single-argument
    // inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LookAroundSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LookAroundSearchDialogBinding>inflateInternal(inflater, R.layout.look_around_search_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LookAroundSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the dialog content comes back detached for the caller to place.
    return ViewDataBinding.<LookAroundSearchDialogBinding>inflateInternal(inflater, R.layout.look_around_search_dialog, null, false, component);
  }

  public static LookAroundSearchDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LookAroundSearchDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from look_around_search_dialog.
    return (LookAroundSearchDialogBinding)bind(component, view, R.layout.look_around_search_dialog);
  }
}
