/*
 * Gives typed access to five views of the look_around_caendar_item layout: date, week and month
 * text plus a left and a right arrow image. An instance comes either from one of the static
 * inflate methods, which build a new view tree, or from bind, which wraps a tree already inflated
 * from that layout. Every route ends in the data binding library, which builds the concrete
 * subclass, since this class is abstract.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class LookAroundCalendarItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView monthText;

  /**
   * The first three arguments go to ViewDataBinding unchanged. Each view is stored once in a final
   * field, so the references hold for the binding's whole life.
   */
  protected LookAroundCalendarItemBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dateText, TextView weekText, ImageView leftArrow,
      ImageView rightArrow, TextView monthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.weekText = weekText;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.monthText = monthText;
  }

  @NonNull
  public static LookAroundCalendarItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the library's default component, so both
    // single-argument paths share one inflation call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LookAroundCalendarItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the new root detached, and LayoutInflater then
    // has no parent to resolve the root element's layout_ attributes against. Use the overload
    // that takes a parent when those attributes matter.
    return ViewDataBinding.<LookAroundCalendarItemBinding2>inflateInternal(inflater, R.layout.look_around_caendar_item, null, false, bindingComponent);
  }

  @NonNull
  public static LookAroundCalendarItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LookAroundCalendarItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LookAroundCalendarItemBinding2>inflateInternal(inflater, R.layout.look_around_caendar_item, root, attachToRoot, bindingComponent);
  }

  public static LookAroundCalendarItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LookAroundCalendarItemBinding2 bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id passed here decides which binding the library builds, so view must be the root
    // of a hierarchy inflated from look_around_caendar_item for the cast to hold.
    return (LookAroundCalendarItemBinding2)bind(bindingComponent, view, R.layout.look_around_caendar_item);
  }
}
