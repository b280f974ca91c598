/*
 * Inflates or wraps edit_good_price_recomment_info and hands out typed references to its views.
 * Every factory overload ends in ViewDataBinding.inflateInternal or bind with that layout id, and
 * uses DataBindingUtil's default component when the caller gives none. The view model is set
 * through an abstract setter that the concrete class implements, and it is read back through
 * getViewModel.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.EditGoodPriceViewModel;

/**
 * Binding for R.layout.edit_good_price_recomment_info. It exposes two labels and the recommendation input,
 * and has a bindable EditGoodPriceViewModel.
 */
public abstract class EditGoodPriceRecommentInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceLabel;

  /**
   * etInfoContent is the editable field; nothing in this class reads or writes its text.
   */
  @NonNull
  public final EditText etInfoContent;

  @NonNull
  public final TextView unitLabel;

  @Bindable
  protected EditGoodPriceViewModel viewModel;

  /**
   * The constructor parameters follow the field order here: price label, then the input, then the
   * unit label.
   */
  protected EditGoodPriceRecommentInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView priceLabel, EditText etInfoContent, TextView unitLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceLabel = priceLabel;
    this.etInfoContent = etInfoContent;
    this.unitLabel = unitLabel;
  }

  /**
   * Abstract, so the concrete binding decides which expressions refresh. getViewModel reads the
   * protected field, which is null until it is assigned.
   */
  public abstract void setViewModel(@Nullable EditGoodPriceViewModel viewModel);

  @Nullable
  public EditGoodPriceViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static EditGoodPriceRecommentInfoBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditGoodPriceRecommentInfoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the tree to root when attachToRoot is true. In both cases a non-null root supplies the
    // layout params.
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditGoodPriceRecommentInfoBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (EditGoodPriceRecommentInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_good_price_recomment_info, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static EditGoodPriceRecommentInfoBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // The no-parent form: the root's XML layout params are not applied, because there is no parent
    // to generate them.
    return (EditGoodPriceRecommentInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_good_price_recomment_info, null, false, bindingComponent);
  }

  public static EditGoodPriceRecommentInfoBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditGoodPriceRecommentInfoBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (EditGoodPriceRecommentInfoBinding)bind(bindingComponent, view, R.layout.edit_good_price_recomment_info);
  }
}
