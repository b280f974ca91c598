/*
 * Exposes the three views of subscribe_nologin_layout: a ConstraintLayout, a RoundTextView and a
 * TextView. The binding is created by inflating that layout or by binding a view already inflated
 * from it. Overloads that take no component fill in DataBindingUtil's default and delegate, so
 * every path reaches ViewDataBinding.bind or inflateInternal with this layout id. The class holds
 * no bindable variables, only view references.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class SubscribeNologinLayoutBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout constraintLayout;

    @androidx.annotation.NonNull
    public final RoundTextView roundTextView;

    @androidx.annotation.NonNull
    public final TextView textView;

    protected SubscribeNologinLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ConstraintLayout constraintLayout,
                                            RoundTextView roundTextView,
                                            TextView textView) {
        // Passes the observed field count to ViewDataBinding before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        // All three references are final, so they are fixed at construction.
        this.constraintLayout = constraintLayout;
        this.roundTextView = roundTextView;
        this.textView = textView;
    }

    //bind
    public static SubscribeNologinLayoutBinding bind(@androidx.annotation.NonNull View view) {
        // Uses the default component, which may be null if none was set through DataBindingUtil.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeNologinLayoutBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from subscribe_nologin_layout, since the binding
        // class is chosen by that layout id.
        return (SubscribeNologinLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.subscribe_nologin_layout);
    }
    //inflate
    @androidx.annotation.NonNull
    public static SubscribeNologinLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and no attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    //inflate
    @androidx.annotation.NonNull
    public static SubscribeNologinLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach choice and adds the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SubscribeNologinLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root.
        return (SubscribeNologinLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.subscribe_nologin_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SubscribeNologinLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // A null root means no parent layout params are applied, so the caller must attach the
        // view.
        return (SubscribeNologinLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.subscribe_nologin_layout, null, false, bindingComponent);
    }
}
