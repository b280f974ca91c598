/*
 * Holds the views of the common_header_layout layout in final fields and offers static factories
 * that inflate or bind that layout. Once the binding exists, setTitleBar copies the title, the
 * right-hand text or icon and the divider state from a CommonTitleBar into the views.
 * setEventListener sends clicks on those views to an OnTitleBarEventListener. The two methods
 * share no state and may be called in either order. setTitleBar reads each value at the moment it
 * is called, and nothing in this class follows later changes.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.searchnew.ui.CommonTitleBar;
import com.obtavel.android.searchnew.ui.OnTitleBarEventListener;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class CommonHeaderBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final RoundTextView actionButton;
    @NonNull
    public final TextView titleText;
    protected CommonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ConstraintLayout container, ImageView imageLeft, ImageView imageRight, RoundTextView actionButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.container = container;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }
    /** The back arrow of CommonTitleBar's header (common_header_layout_v2): the left image. */
    @NonNull
    public ImageView getBackIcon() {
        return imageLeft;
    }

    /**
     * Shows the title bar's title and right-hand part: rightType 0 the right text, 1 the right
     * button, 2 the right icon; an empty one stays hidden.
     */
    public void setTitleBar(@Nullable CommonTitleBar titleBar) {
        if (titleBar == null) {
            return;
        }
        titleText.setText(titleBar.getTitleName().getValue());
        // A null type fails every check below, so it behaves like 0: the right text is chosen and
        // no icon is shown.
        Integer type = titleBar.getRightType().getValue();
        // With type 1 and button text "Done" the button shows "Done". With type 2 the right text
        // is still read, but the button is hidden by the next lines.
        String right = type != null && type == 1 ? titleBar.getRightButton().getValue() : titleBar.getRightText().getValue();
        boolean icon = type != null && type == 2;
        actionButton.setText(right);
        // The button is visible only outside the icon case and only with non-empty text, so at
        // most one of the two right-hand views is shown.
        actionButton.setVisibility(!icon && right != null && !right.isEmpty() ? View.VISIBLE : View.GONE);
        Integer iconId = titleBar.getRightIcon().getValue();
        // For type 2, a missing icon id or an id of 0 or less hides the icon as well, which leaves
        // the right side empty.
        if (icon && iconId != null && iconId > 0) {
            imageRight.setImageResource(iconId);
            imageRight.setVisibility(View.VISIBLE);
        } else {
            imageRight.setVisibility(View.GONE);
        }
        // Only a Boolean whose value is true shows the divider; null and false both hide it.
        divider.setVisibility(Boolean.TRUE.equals(titleBar.getBottomLine().getValue()) ? View.VISIBLE : View.GONE);
    }

    /** Hands the back, title and right-hand clicks to the listener. */
    public void setEventListener(@Nullable OnTitleBarEventListener listener) {
        // Returns before touching any view, so click listeners set by an earlier call stay
        // attached.
        if (listener == null) {
            return;
        }
        imageLeft.setOnClickListener(listener::onBackClick);
        titleText.setOnClickListener(listener::onTitleClick);
        // Both right-hand views report onRightClick, so the listener gets the same call whichever
        // of them setTitleBar made visible.
        actionButton.setOnClickListener(listener::onRightClick);
        imageRight.setOnClickListener(listener::onRightClick);
    }

    /**
     * The short overloads pass the default binding component to the deprecated overloads, which
     * are where the layout resource is named.
     */
    @NonNull
    public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static CommonHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Every creation path ends in one of the three deprecated methods, so changing the layout
        // resource means changing all three.
        return (CommonHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_header_layout, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CommonHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_header_layout, null, false, bindingComponent);
    }

    @Deprecated
    public static CommonHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CommonHeaderBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.common_header_layout);
    }
}
