/*
 * Typed handle for the edit_good_price_mould_dialog layout: a title TextView, left and right
 * RoundTextView buttons and a Space. It declares no variables, so callers set text and click
 * handling directly on these fields. Instances come from inflating the layout or binding its
 * inflated root, and ViewDataBinding resolves the concrete class from the layout id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class EditGoodPriceMouldDialogBinding extends ViewDataBinding {
    @NonNull
    public final RoundTextView leftButton;
    @NonNull
    public final RoundTextView rightButton;
    @NonNull
    public final TextView titleText;
    /**
     * A Space only takes room in the layout and draws nothing. The field gives callers a handle to
     * change its size or visibility.
     */
    @NonNull
    public final Space spacer;

    /**
     * leftButton and rightButton share a type, so passing them in the wrong order compiles but
     * swaps the two buttons.
     */
    protected EditGoodPriceMouldDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundTextView leftButton, RoundTextView rightButton, TextView titleText, Space spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.spacer = spacer;
    }

    public static EditGoodPriceMouldDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditGoodPriceMouldDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated root of this dialog layout, resolving the binding class from
        // its layout id.
        return (EditGoodPriceMouldDialogBinding)ViewDataBinding.bind(component, view, R.layout.edit_good_price_mould_dialog);
    }

    @NonNull
    public static EditGoodPriceMouldDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component from DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditGoodPriceMouldDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the dialog content is added to root. With false, root only
        // provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditGoodPriceMouldDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (EditGoodPriceMouldDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_good_price_mould_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static EditGoodPriceMouldDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's layout_ attributes stay unapplied until the view is
        // placed in a container.
        return (EditGoodPriceMouldDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_good_price_mould_dialog, null, false, component);
    }
}
