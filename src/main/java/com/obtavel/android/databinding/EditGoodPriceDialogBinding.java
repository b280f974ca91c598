package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Binding for edit_good_price_dialog. It has no bindable variable, so callers read priceEdit and
 * remarkEdit and set unitText and hintText directly on the views.
 */
public abstract class EditGoodPriceDialogBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout priceLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final RelativeLayout inputLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout unitLayout;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final EditText priceEdit;

    @NonNull
    public final View divider2;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final EditText remarkEdit;

    /**
     * Twelve view references, each stored once in a final field. The layout must contain them all,
     * including the two plain View dividers. _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected EditGoodPriceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         RelativeLayout priceLayout, TextView titleText, ImageView closeButton,
                                         TextView confirmText, RelativeLayout inputLayout, View divider,
                                         RelativeLayout unitLayout, TextView unitText, EditText priceEdit,
                                         View divider2, TextView hintText, EditText remarkEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceLayout = priceLayout;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.confirmText = confirmText;
        this.inputLayout = inputLayout;
        this.divider = divider;
        this.unitLayout = unitLayout;
        this.unitText = unitText;
        this.priceEdit = priceEdit;
        this.divider2 = divider2;
        this.hintText = hintText;
        this.remarkEdit = remarkEdit;
    }

    /**
     * Inflates with no parent and without attaching. The caller supplies the container, for
     * example a dialog's content view.
     */
    @NonNull
    public static EditGoodPriceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditGoodPriceDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.edit_good_price_dialog, null, false, _bindingComponent);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view still has to be
     * added by the caller.
     */
    @NonNull
    public static EditGoodPriceDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only for callers providing their own binding component. Otherwise it behaves like the
     * overload above.
     */
    @NonNull
    @Deprecated
    public static EditGoodPriceDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.edit_good_price_dialog, root, attachToRoot, _bindingComponent);
    }

    public static EditGoodPriceDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditGoodPriceDialogBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast holds only when view is the root of an edit_good_price_dialog.
        return (EditGoodPriceDialogBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.edit_good_price_dialog);
    }
}
