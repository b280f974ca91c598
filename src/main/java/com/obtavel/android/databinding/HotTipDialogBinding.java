/*
 * Binds the hot_tip_dialog layout, whose only referenced view is a RoundTextView. It has no
 * bindable variable, so there is no model setter. A caller either inflates the layout with an
 * inflate overload or binds an existing view with bindView, and each overload without a component
 * argument forwards DataBindingUtil's default component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class HotTipDialogBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final RoundTextView roundTextView;

    /**
     * The single view argument goes straight into roundTextView, and localFieldCount is passed to
     * ViewDataBinding unchanged.
     */
    protected HotTipDialogBinding(Object obj, View view, int localFieldCount, RoundTextView roundTextView) {
        super(obj, view, localFieldCount);
        this.roundTextView = roundTextView;
    }

    public static HotTipDialogBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotTipDialogBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // Casts the bound result to this class, relying on the hot_tip_dialog id to select it.
        return (HotTipDialogBinding) ViewDataBinding.bind(obj, view, R.layout.hot_tip_dialog);
    }

    @androidx.annotation.NonNull
    public static HotTipDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static HotTipDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static HotTipDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        return (HotTipDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.hot_tip_dialog, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static HotTipDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // Inflates with a null parent and no attach, so the caller must add the returned root to a
        // dialog or container itself.
        return (HotTipDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.hot_tip_dialog, null, false, obj);
    }
}
