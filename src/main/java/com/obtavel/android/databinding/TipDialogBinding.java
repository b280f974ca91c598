/*
 * Exposes the views of the tip_dialog_layout layout: a container, cancel and confirm buttons, a
 * title, a message and a vertical divider. It also offers static factories that bind an existing
 * view or inflate that layout. Each factory ends in ViewDataBinding.bind or inflateInternal, using
 * the default component unless one is passed, and casts the result to this type. A concrete
 * subclass supplies the views through the protected constructor.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class TipDialogBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final RelativeLayout dialogLayout;

    @androidx.annotation.NonNull
    public final RoundTextView cancelButton;

    @androidx.annotation.NonNull
    public final RoundTextView confirmButton;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView messageText;

    @androidx.annotation.NonNull
    public final View verticalDivider;

    /**
     * cancelButton and confirmButton share a type, as do titleText and messageText. Swapping
     * either pair compiles but exchanges the views, so for example a click handler meant for
     * confirm would land on cancel.
     */
    protected TipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout dialogLayout, RoundTextView cancelButton, RoundTextView confirmButton,
            TextView titleText, TextView messageText, View verticalDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogLayout = dialogLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.verticalDivider = verticalDivider;
    }

    /**
     * Uses the default component. The view is expected to be the root of tip_dialog_layout.
     */
    public static TipDialogBinding bindTipDialog(@androidx.annotation.NonNull View view) {
        return bindTipDialogWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TipDialogBinding bindTipDialogWith(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // A run-time checked cast; a binding of another class throws ClassCastException.
        return (TipDialogBinding) bind(component, view, R.layout.tip_dialog_layout);
    }

    @androidx.annotation.NonNull
    public static TipDialogBinding inflateTipDialogDefault(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component.
        return inflateTipDialogNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static TipDialogBinding inflateTipDialog(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflateTipDialogWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TipDialogBinding inflateTipDialogWith(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // A non-null root supplies layout parameters; attachToRoot decides whether the inflated
        // view is also added to it.
        return (TipDialogBinding) inflateInternal(inflater, R.layout.tip_dialog_layout, root, attachToRoot,
                component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TipDialogBinding inflateTipDialogNoParent(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // With no parent, the inflated root has no parent layout parameters until the caller adds
        // it to a window or container.
        return (TipDialogBinding) inflateInternal(inflater, R.layout.tip_dialog_layout, null, false,
                component);
    }
}
