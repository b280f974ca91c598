/*
 * Binds the manu_detail_layout screen to a ManuDetailViewModel and exposes its nine views as final
 * fields. Among them are a MaxHeightRecyclerView for parameters and a NestedRecyclerView for
 * series, along with header, price and footer containers, a title and two dividers. Callers first
 * obtain an instance from inflate or bind, then pass the model through setViewModel, which a
 * concrete subclass implements. Until that call, getViewModel yields null. All inflate and bind
 * overloads end in the ViewDataBinding helpers, with the default component unless one is supplied.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.ui.detail.list.MaxHeightRecyclerView;
import com.obtavel.android.checkprice.ui.view.NestedRecyclerView;
import com.obtavel.android.checkprice.vm.ManuDetailViewModel;

public abstract class ManuDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RelativeLayout priceContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final MaxHeightRecyclerView paramList;

  @NonNull
  public final NestedRecyclerView seriesList;

  @NonNull
  public final RelativeLayout footerContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View bottomDivider;

  @Bindable
  protected ManuDetailViewModel viewModel;

  protected ManuDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, RelativeLayout headerContainer, RelativeLayout priceContainer,
      View divider, MaxHeightRecyclerView paramList, NestedRecyclerView seriesList,
      RelativeLayout footerContainer, TextView titleView, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.headerContainer = headerContainer;
    this.priceContainer = priceContainer;
    this.divider = divider;
    this.paramList = paramList;
    this.seriesList = seriesList;
    this.footerContainer = footerContainer;
    this.titleView = titleView;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Abstract, so the concrete binding for this layout supplies the body. Null is permitted, which
   * leaves the layout without a model.
   */
  public abstract void setViewModel(@Nullable ManuDetailViewModel viewModel);

  @Nullable
  public ManuDetailViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ManuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ManuDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. Root and attachToRoot go straight through to the inflater, so
    // attaching happens here only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManuDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.manu_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ManuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent and without attaching it. The non-deprecated single-argument
    // inflate lands here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.manu_detail_layout, null, false, component);
  }

  public static ManuDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManuDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from manu_detail_layout, the layout id given to
    // the helper.
    return (ManuDetailBinding)bind(component, view, R.layout.manu_detail_layout);
  }
}
