/*
 * Typed handle for the csg_product_caendar_more layout, which exposes a single TextView and no
 * variables. An instance comes either from inflating that layout or from binding a view already
 * inflated from it. Both paths end in ViewDataBinding, which resolves the concrete subclass from
 * the layout id and returns it cast to this type.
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

public abstract class CsgProductCalendarMoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    /**
     * The TextView is stored exactly as passed, with no lookup or null check, so the caller must
     * pass the view from the same inflated tree as _root.
     */
    protected CsgProductCalendarMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public static CsgProductCalendarMoreBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using whatever component DataBindingUtil holds as the
        // default, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgProductCalendarMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout, because the binding class is chosen from the
        // layout id and not from the view's own type.
        return (CsgProductCalendarMoreBinding)ViewDataBinding.bind(component, view, R.layout.csg_product_caendar_more);
    }

    @NonNull
    public static CsgProductCalendarMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CsgProductCalendarMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CsgProductCalendarMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CsgProductCalendarMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.csg_product_caendar_more, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CsgProductCalendarMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attachment, layout_ attributes on the layout's root are not
        // applied until a caller adds the view to a parent.
        return (CsgProductCalendarMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.csg_product_caendar_more, null, false, component);
    }
}
