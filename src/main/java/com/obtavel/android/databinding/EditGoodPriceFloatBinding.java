/*
 * Binds the edit_good_price_float layout, a floating panel built from a DragViewGroup, a
 * FloatHeaderView and a FloatViewGroup. The panel holds a title, a subtitle and two EditText
 * inputs, one for a price and one for a count. One bindable variable, an
 * EditGoodPriceFloatViewModel, is set through the abstract setViewModel that the concrete binding
 * implements, and getViewModel reads the stored field. Instances come from the static inflate
 * overloads or from bind on a view of the same layout, all routed to ViewDataBinding with this
 * layout id.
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
import com.obtavel.android.editor.vm.EditGoodPriceFloatViewModel;
import com.obtavel.android.video.videoFloat.view.DragViewGroup;
import com.obtavel.android.video.videoFloat.view.FloatHeaderView;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;

public abstract class EditGoodPriceFloatBinding extends ViewDataBinding {
    @NonNull
    public final DragViewGroup dragGroup;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FloatHeaderView headerView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final FloatViewGroup floatGroup;

    @NonNull
    public final TextView priceLabel;

    /**
     * The price input view; this class only holds the reference, and reading or checking its text
     * is left to callers or the view model.
     */
    @NonNull
    public final EditText priceInput;

    @NonNull
    public final View inputDivider;

    @NonNull
    public final TextView unitText;

    /**
     * The count input, the second EditText, separate from priceInput so each can be read on its
     * own.
     */
    @NonNull
    public final EditText countInput;

    /**
     * Backing field for the viewModel variable; it starts as null and is written only through the
     * concrete setViewModel.
     */
    @Bindable
    protected EditGoodPriceFloatViewModel mViewModel;

    /**
     * The views arrive in declaration order, from dragGroup to countInput, and each is stored once
     * in a final field.
     */
    protected EditGoodPriceFloatBinding(Object _bindingComponent, View _root,
            int _localFieldCount, DragViewGroup dragGroup, TextView titleText, TextView subtitleText,
            FloatHeaderView headerView, View dividerView, FloatViewGroup floatGroup,
            TextView priceLabel, EditText priceInput, View inputDivider, TextView unitText,
            EditText countInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dragGroup = dragGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerView = headerView;
        this.dividerView = dividerView;
        this.floatGroup = floatGroup;
        this.priceLabel = priceLabel;
        this.priceInput = priceInput;
        this.inputDivider = inputDivider;
        this.unitText = unitText;
        this.countInput = countInput;
    }

    /**
     * The concrete binding stores the view model and refreshes the panel from it; passing null is
     * allowed.
     */
    public abstract void setViewModel(@Nullable EditGoodPriceFloatViewModel viewModel);

    @Nullable
    public EditGoodPriceFloatViewModel getViewModel() {
        // Returns the stored view model without reading the current input text.
        return mViewModel;
    }

    @NonNull
    public static EditGoodPriceFloatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, so the caller decides
        // where the floating panel is added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditGoodPriceFloatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditGoodPriceFloatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // A null root and false give a panel with no parent until the caller attaches it.
        return ViewDataBinding.<EditGoodPriceFloatBinding>inflateInternal(inflater, R.layout.edit_good_price_float, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static EditGoodPriceFloatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Every inflate overload ends here, inflating edit_good_price_float by its resource id.
        return ViewDataBinding.<EditGoodPriceFloatBinding>inflateInternal(inflater, R.layout.edit_good_price_float, root, attachToRoot, _bindingComponent);
    }

    public static EditGoodPriceFloatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditGoodPriceFloatBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The view must come from edit_good_price_float, the id passed to the base bind, for the
        // cast to hold.
        return (EditGoodPriceFloatBinding)bind(_bindingComponent, view, R.layout.edit_good_price_float);
    }
}
