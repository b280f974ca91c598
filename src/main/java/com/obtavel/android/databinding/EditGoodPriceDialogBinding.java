/*
 * Holds typed references to the views of the edit_good_price_dialog layout and offers the usual
 * inflate and bind entry points for it. The constructor fixes every reference once, with no setter
 * that can swap them later. Two fields, divider and cancelButton, are typed as plain View, so only
 * View methods are available on them without a cast.
 */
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
 * Binding for edit_good_price_dialog. It has no bindable variable, so callers read nameInput and
 * urlInput and set nameLabel and urlLabel directly on the views.
 */
public abstract class EditGoodPriceDialogBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout priceLayout;

    /**
     * clearButton and saveButton are TextViews, not Buttons, so click handling is attached through
     * View.setOnClickListener like on any other view.
     */
    @NonNull
    public final TextView clearButton;

    /**
     * closeButton is an ImageView, so its look comes from an image rather than text.
     */
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final RelativeLayout inputLayout;

    /**
     * Typed as plain View, so nothing beyond View methods can be called on it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout unitLayout;

    @NonNull
    public final TextView nameLabel;

    /**
     * nameInput and urlInput are the two EditText fields, and this class keeps no copy of their
     * text, so callers read the current contents from the views.
     */
    @NonNull
    public final EditText nameInput;

    @NonNull
    public final View cancelButton;

    @NonNull
    public final TextView urlLabel;

    @NonNull
    public final EditText urlInput;

    /**
     * Twelve view references, each stored once in a final field. The layout must contain them all,
     * including the plain View divider and the space above the panel (cancelButton). _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected EditGoodPriceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         RelativeLayout priceLayout, TextView clearButton, ImageView closeButton,
                                         TextView saveButton, RelativeLayout inputLayout, View divider,
                                         RelativeLayout unitLayout, TextView nameLabel, EditText nameInput,
                                         View cancelButton, TextView urlLabel, EditText urlInput) {
        // ViewDataBinding receives the root and component here; the assignments that follow only
        // copy the references passed in.
        super(_bindingComponent, _root, _localFieldCount);
        this.priceLayout = priceLayout;
        this.clearButton = clearButton;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.inputLayout = inputLayout;
        this.divider = divider;
        this.unitLayout = unitLayout;
        this.nameLabel = nameLabel;
        this.nameInput = nameInput;
        this.cancelButton = cancelButton;
        this.urlLabel = urlLabel;
        this.urlInput = urlInput;
    }

    @NonNull
    public static EditGoodPriceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with DataBindingUtil.getDefaultComponent(), which is null unless an app-wide
        // component was registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditGoodPriceDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object _bindingComponent) {
        // The returned root has no parent and its layout_ attributes are not yet applied, so the
        // caller must place it, for example as a dialog's content view.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.edit_good_price_dialog, null, false, _bindingComponent);
    }

    @NonNull
    public static EditGoodPriceDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditGoodPriceDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object _bindingComponent) {
        // root supplies layout parameters for the inflated root; with attachToRoot true, the tree
        // is also added to root.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.edit_good_price_dialog, root, attachToRoot, _bindingComponent);
    }

    public static EditGoodPriceDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditGoodPriceDialogBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be the root of an edit_good_price_dialog layout, or the cast to this type
        // will not hold.
        return (EditGoodPriceDialogBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.edit_good_price_dialog);
    }
}
