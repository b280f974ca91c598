/*
 * Binds the personal_delete_dialog layout and exposes its confirm and cancel RoundTextView buttons
 * as final fields. Callers inflate the layout or bind an existing view. Every factory ends in a
 * ViewDataBinding call with this layout id and casts the result to this type. The class declares
 * no variables or click handlers, so wiring the buttons is left to the code that holds the
 * binding.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class PersonalDeleteDialogBinding extends ViewDataBinding {

    @NonNull
    public final RoundTextView confirmButton;

    @NonNull
    public final RoundTextView cancelButton;

    /**
     * Receives both buttons once the library has located them in the inflated layout. As the field
     * annotations state, neither may be null.
     */
    protected PersonalDeleteDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RoundTextView confirmButton, RoundTextView cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static PersonalDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonalDeleteDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The returned root is not attached to any parent, so it can be handed to whatever window
        // or container shows it.
        return (PersonalDeleteDialogBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.personal_delete_dialog, null, false, component);
    }

    @NonNull
    public static PersonalDeleteDialogBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonalDeleteDialogBinding inflateWithGroupAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (PersonalDeleteDialogBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.personal_delete_dialog, root, attachToRoot,
                        component);
    }

    public static PersonalDeleteDialogBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalDeleteDialogBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // Works on a view already inflated from personal_delete_dialog, reusing it instead of
        // inflating a new copy.
        return (PersonalDeleteDialogBinding) bind(component, view, R.layout.personal_delete_dialog);
    }
}
