/*
 * Gives typed access to a price row layout made of a relative-layout container, a divider view and
 * a price text view. It declares no bindable variable, so callers set text and visibility on these
 * views directly. They first create the binding through one of the static factories, each of which
 * goes through ViewDataBinding and casts the result.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class EditGoodPriceDiscernItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView priceText;

    /**
     * The divider view comes first, then the text view, then the relative layout, which differs
     * from the field order. Any new argument must be added in step with this mapping.
     */
    protected EditGoodPriceDiscernItemBinding(Object obj, View view, int localFieldCount, View view2, TextView textView, RelativeLayout relativeLayout) {
        super(obj, view, localFieldCount);
        this.divider = view2;
        this.priceText = textView;
        this.container = relativeLayout;
    }

    /**
     * Wraps an existing view instead of inflating one, using the default component.
     */
    public static EditGoodPriceDiscernItemBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditGoodPriceDiscernItemBinding bindViewWith(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the view was built from edit_good_price_discern_item.
        return (EditGoodPriceDiscernItemBinding) ViewDataBinding.bind(obj, view, R.layout.edit_good_price_discern_item);
    }

    @NonNull
    public static EditGoodPriceDiscernItemBinding inflateFrom(@NonNull LayoutInflater layoutInflater) {
        return inflateFromWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is true, the root is added to viewGroup. When it is false, viewGroup
     * only supplies layout parameters.
     */
    @NonNull
    public static EditGoodPriceDiscernItemBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateAttachedWith(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditGoodPriceDiscernItemBinding inflateAttachedWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (EditGoodPriceDiscernItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.edit_good_price_discern_item, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static EditGoodPriceDiscernItemBinding inflateFromWith(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is passed, so the root comes back detached and without parent-derived layout
        // parameters.
        return (EditGoodPriceDiscernItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.edit_good_price_discern_item, null, false, obj);
    }
}
