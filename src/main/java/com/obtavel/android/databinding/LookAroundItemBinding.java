/*
 * Binds the views of the look_around_item layout and carries two bindable inputs: a LookAroundItem
 * and a ZanViewModel. Each is stored through its own abstract setter, and nothing here links one
 * to the other. Instances come from the static inflate and bind methods. All of them reach
 * ViewDataBinding with the look_around_item layout id, and they fall back to DataBindingUtil's
 * default component when none is given.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.lookAround.bean.LookAroundItem;
import com.obtavel.android.lookAround.vm.ZanViewModel;
import com.obtavel.android.util.image.RoundAngleImageView;

/**
 * The class is abstract; a subclass must implement both setItem and setZanViewModel.
 */
public abstract class LookAroundItemBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final ImageView avatar;

  @androidx.annotation.NonNull
  public final RoundAngleImageView cover;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * Null until setItem runs; it is kept apart from zanViewModel, so one may be set while the other
   * is still null.
   */
  @androidx.databinding.Bindable
  protected LookAroundItem item;

  @androidx.annotation.NonNull
  public final TextView countText;

  @androidx.annotation.NonNull
  public final ImageView zanIcon;

  /**
   * Null until setZanViewModel runs; getZanViewModel returns the reference last stored.
   */
  @androidx.databinding.Bindable
  protected ZanViewModel zanViewModel;

  /**
   * root, v and i go to ViewDataBinding as binding component, root view and local field count. The
   * six views fill the final fields, and both bindable fields are left null.
   */
  protected LookAroundItemBinding(Object root, View v, int i, RoundAngleImageView cover,
      TextView titleText, ImageView avatar, TextView nameText, ImageView zanIcon,
      TextView countText) {
    super(root, v, i);
    this.cover = cover;
    this.titleText = titleText;
    this.avatar = avatar;
    this.nameText = nameText;
    this.zanIcon = zanIcon;
    this.countText = countText;
  }

  /**
   * Takes a view already inflated from look_around_item and passes DataBindingUtil's default
   * component along.
   */
  public static LookAroundItemBinding bind(@androidx.annotation.NonNull View v) {
    return bind(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LookAroundItemBinding bind(@androidx.annotation.NonNull View v,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only when v is the root of look_around_item.
    return (LookAroundItemBinding)bind(component, v, R.layout.look_around_item);
  }

  @androidx.annotation.NonNull
  public static LookAroundItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent and no attachment.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LookAroundItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attach) {
    // With attach false, root only lends layout parameters, and adding the view stays with the
    // caller.
    return inflate(inflater, root, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LookAroundItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attach,
      @androidx.annotation.Nullable Object component) {
    return (LookAroundItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.look_around_item, root, attach, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LookAroundItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (LookAroundItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.look_around_item, null, false, component);
  }

  @androidx.annotation.Nullable
  public LookAroundItem getItem() {
    return this.item;
  }

  @androidx.annotation.Nullable
  public ZanViewModel getZanViewModel() {
    return this.zanViewModel;
  }

  /**
   * Nullable input; the subclass decides how the item is stored and refreshed.
   */
  public abstract void setItem(@androidx.annotation.Nullable LookAroundItem item);

  public abstract void setZanViewModel(@androidx.annotation.Nullable ZanViewModel zanViewModel);
}
