/*
 * Exposes the four views of tip_network_type_dialog: two round buttons, the dialog container and a
 * message text. It has static factories that bind an inflated view or inflate the layout. Each
 * returns the binding the library creates for that layout id, cast to this type. There are no
 * bindable variables, so callers set the text and click handlers on these fields themselves.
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
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class TipNetworkTypeDialogBinding extends ViewDataBinding {

    /**
     * wifiButton and mobileButton are RoundTextView fields, so their own API is available without
     * a cast.
     */
    @NonNull
    public final RoundTextView wifiButton;

    @NonNull
    public final RoundTextView mobileButton;

    @NonNull
    public final RelativeLayout dialogLayout;

    @NonNull
    public final TextView messageText;

    protected TipNetworkTypeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          RoundTextView wifiButton, RoundTextView mobileButton, RelativeLayout dialogLayout, TextView messageText) {
        // _localFieldCount comes from the subclass and is passed on unchanged.
        super(_bindingComponent, _root, _localFieldCount);

        // Fields are final and set once from the views the subclass mapped.
        this.wifiButton = wifiButton;
        this.mobileButton = mobileButton;
        this.dialogLayout = dialogLayout;
        this.messageText = messageText;
    }

    /**
     * The view must be the root of an inflated tip_network_type_dialog.
     */
    public static TipNetworkTypeDialogBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TipNetworkTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component and no parent view.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("all")
    @Deprecated
    public static TipNetworkTypeDialogBinding bindWithComponent(@NonNull View view,
                                                                @Nullable Object component) {
        // The layout id picks the binding class; the result is cast to this type.
        return (TipNetworkTypeDialogBinding) bind(component, view, R.layout.tip_network_type_dialog);
    }

    @NonNull
    public static TipNetworkTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the dialog view is added to root; otherwise root only shapes its
        // layout params.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("all")
    @Deprecated
    @NonNull
    public static TipNetworkTypeDialogBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (TipNetworkTypeDialogBinding) inflateInternal(inflater, R.layout.tip_network_type_dialog,
                root, attachToRoot, component);
    }

    @SuppressWarnings("all")
    @Deprecated
    @NonNull
    public static TipNetworkTypeDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object component) {
        // Returns the inflated view with no parent, for a caller such as a dialog to use as its
        // content.
        return (TipNetworkTypeDialogBinding) inflateInternal(inflater, R.layout.tip_network_type_dialog,
                null, false, component);
    }
}
