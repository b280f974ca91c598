/*
 * Gives final references to the seven views of the layout R.layout.csg_product_caendar_item: three
 * TextViews, three RoundTextViews and one plain View. No bindable variable is declared, so callers
 * fill the views through these fields themselves. Instances come from inflate, which builds a new
 * tree from that layout id, or from bind, which wraps one already built; the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class CsgProductCalendarItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView weekText;

    @NonNull
    public final View divider;

    @NonNull
    public final RoundTextView todayView;

    @NonNull
    public final RoundTextView sellView;

    @NonNull
    public final RoundTextView remindView;

    @NonNull
    public final TextView priceText;

    protected CsgProductCalendarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView dateText, TextView weekText, View divider,
                                            RoundTextView todayView, RoundTextView sellView, RoundTextView remindView,
                                            TextView priceText) {
        // Runs before the fields are assigned, as Java requires, giving ViewDataBinding the root
        // view and observable field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.weekText = weekText;
        this.divider = divider;
        this.todayView = todayView;
        this.sellView = sellView;
        this.remindView = remindView;
        this.priceText = priceText;
    }

    @NonNull
    public static CsgProductCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CsgProductCalendarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // Forwards with the default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CsgProductCalendarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        // Every factory here names the layout id csg_product_caendar_item, so a change to that
        // resource name must be matched in all three calls.
        return ViewDataBinding.<CsgProductCalendarItemBinding>inflateInternal(inflater, R.layout.csg_product_caendar_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CsgProductCalendarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root the returned tree is detached and gets no parent layout parameters.
        return ViewDataBinding.<CsgProductCalendarItemBinding>inflateInternal(inflater, R.layout.csg_product_caendar_item, null, false, component);
    }

    public static CsgProductCalendarItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgProductCalendarItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a tree inflated from that layout.
        return (CsgProductCalendarItemBinding) ViewDataBinding.bind(component, view, R.layout.csg_product_caendar_item);
    }
}
