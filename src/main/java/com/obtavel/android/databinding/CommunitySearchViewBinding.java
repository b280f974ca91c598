/*
 * Connects the activity_community_search_view view tree to typed fields and to a
 * CommunitySearchViewModel variable. inflate builds the tree and bind wraps an existing one; both
 * delegate to ViewDataBinding with that layout. The returned object exposes the search field,
 * clear and cancel controls, history area, list and refresh view as final fields. The model is
 * supplied through the abstract setSearchModel and read back with getSearchModel.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.community.viewmodel.CommunitySearchViewModel;
import com.obtavel.android.side.ui.view.RefreshView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;

public abstract class CommunitySearchViewBinding extends ViewDataBinding {
  /**
   * Protected so only a subclass assigns it; getSearchModel returns null until a model has been
   * set.
   */
  @Bindable
  protected CommunitySearchViewModel searchModel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ImageView ivClear;

  /**
   * Typed as HeaderLayoutBinding rather than as a view, so the header's own members are reached
   * through this object.
   */
  @NonNull
  public final HeaderLayoutBinding searchHeader;

  @NonNull
  public final LRecyclerView recyclerView;

  @NonNull
  public final RefreshView refreshView;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final EditText etKeyword;

  /**
   * The seven arguments are kept in final fields in the order they arrive. _localFieldCount goes
   * to the base class for its observed-field bookkeeping.
   */
  protected CommunitySearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, ImageView ivClear, HeaderLayoutBinding searchHeader,
      LRecyclerView recyclerView, RefreshView refreshView, LinearLayout llHistory,
      EditText etKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.ivClear = ivClear;
    this.searchHeader = searchHeader;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.llHistory = llHistory;
    this.etKeyword = etKeyword;
  }

  public abstract void setSearchModel(@Nullable CommunitySearchViewModel searchModel);

  @Nullable
  public CommunitySearchViewModel getSearchModel() {
    return searchModel;
  }

  @NonNull
  public static CommunitySearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root is returned unattached and without parent layout
   * parameters.
   */
  @NonNull
  public static CommunitySearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CommunitySearchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunitySearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunitySearchViewBinding>inflateInternal(inflater, R.layout.activity_community_search_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommunitySearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommunitySearchViewBinding>inflateInternal(inflater, R.layout.activity_community_search_view, null, false, component);
  }

  /**
   * Casts the base binding returned for view; view is expected to be the root of
   * activity_community_search_view.
   */
  @Deprecated
  public static CommunitySearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommunitySearchViewBinding)bind(component, view, R.layout.activity_community_search_view);
  }
}
