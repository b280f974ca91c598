/*
 * Exposes the five views of community_reject_empty_view as final fields and has no bindable
 * variables, so it only hands out view references for callers to fill. Each inflate overload
 * builds a new tree from R.layout.community_reject_empty_view and each bind overload wraps an
 * existing one; the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class CommunityRejectEmptyViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView actionText;

    protected CommunityRejectEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ImageView iconImage, RelativeLayout container, TextView titleText,
                                              TextView subtitleText, TextView actionText) {
        // Called first so ViewDataBinding records the root and observable field count before the
        // view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @NonNull
    public static CommunityRejectEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Two steps: this adds the default component, then the deprecated overload inflates with a
        // null root and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommunityRejectEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommunityRejectEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater rules: root supplies layout parameters, and attachToRoot true
        // also adds the tree to it.
        return ViewDataBinding.<CommunityRejectEmptyViewBinding>inflateInternal(inflater, R.layout.community_reject_empty_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CommunityRejectEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommunityRejectEmptyViewBinding>inflateInternal(inflater, R.layout.community_reject_empty_view, null, false, component);
    }

    public static CommunityRejectEmptyViewBinding bind(@NonNull View view) {
        // Same default component as the one-argument inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityRejectEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a tree inflated from community_reject_empty_view.
        return (CommunityRejectEmptyViewBinding) ViewDataBinding.bind(component, view, R.layout.community_reject_empty_view);
    }
}
