/*
 * Holds typed references to the dateText TextView and calendarLayout LinearLayout of
 * look_around_head_calendar, plus a bindable viewModel of type LookAroundHeaderView. The static
 * factories do the inflating or binding: they hand the work to ViewDataBinding and cast the
 * concrete subclass it builds back to this type. The model is written only by the abstract
 * setViewModel and read back through getViewModel.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.lookAround.vm.LookAroundHeaderView;

public abstract class LookAroundHeadCalendarBinding extends ViewDataBinding {

    @Bindable
    protected LookAroundHeaderView viewModel;

    @androidx.annotation.NonNull
    public final TextView dateText;
    @androidx.annotation.NonNull
    public final LinearLayout calendarLayout;

    /**
     * The text view comes before the linear layout, and localFieldCount is passed on unchanged to
     * the base class.
     */
    protected LookAroundHeadCalendarBinding(Object obj, View view, int localFieldCount, TextView textView, LinearLayout linearLayout) {
        super(obj, view, localFieldCount);
        this.dateText = textView;
        this.calendarLayout = linearLayout;
    }

    public static LookAroundHeadCalendarBinding bindView(@androidx.annotation.NonNull View view) {
        // Forwards DataBindingUtil's default component to the deprecated overload.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LookAroundHeadCalendarBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // The cast assumes the view is the root of an inflated look_around_head_calendar, which
        // the library maps to a subclass of this type.
        return (LookAroundHeadCalendarBinding) ViewDataBinding.bind(obj, view, R.layout.look_around_head_calendar);
    }

    @androidx.annotation.NonNull
    public static LookAroundHeadCalendarBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflateLayout(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static LookAroundHeadCalendarBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Keeps the caller's parent and attach flag and adds the default component.
        return inflateLayout(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static LookAroundHeadCalendarBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        // If attachToParent is true the root is added to viewGroup; if false, a non-null viewGroup
        // still supplies layout parameters.
        return (LookAroundHeadCalendarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.look_around_head_calendar, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static LookAroundHeadCalendarBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (LookAroundHeadCalendarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.look_around_head_calendar, null, false, obj);
    }

    @androidx.annotation.Nullable
    public LookAroundHeaderView getViewModel() {
        // Null before setViewModel is first called.
        return viewModel;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable LookAroundHeaderView lookAroundHeaderView);
}
