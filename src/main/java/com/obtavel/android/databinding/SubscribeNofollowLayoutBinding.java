/*
 * Gives typed access to three views of subscribe_nofollow_layout, and creates the binding by
 * inflating that layout or by binding a view already built from it. The factories without a
 * component pass DataBindingUtil.getDefaultComponent() to their component variants. Those variants
 * call ViewDataBinding.bind or inflateInternal with the same layout id and cast the result to this
 * type. No @Bindable variables exist, so callers set text and images through the fields.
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

public abstract class SubscribeNofollowLayoutBinding extends ViewDataBinding{
    @NonNull
    public final TextView followText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Each argument has a distinct type here, so a swap would fail to compile, unlike the bindings
     * with several TextViews.
     */
    protected SubscribeNofollowLayoutBinding(Object obj, View view, int i2, ImageView imageView, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, i2);
        this.iconImage = imageView;
        this.rootLayout = constraintLayout;
        this.followText = textView;
    }

    /**
     * Expects the root of an already inflated subscribe_nofollow_layout; no inflation happens.
     */
    public static SubscribeNofollowLayoutBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeNofollowLayoutBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (SubscribeNofollowLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.subscribe_nofollow_layout);
    }

    @NonNull
    public static SubscribeNofollowLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscribeNofollowLayoutBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true the root is attached to viewGroup immediately; with false, viewGroup only
        // provides layout params.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubscribeNofollowLayoutBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (SubscribeNofollowLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.subscribe_nofollow_layout, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static SubscribeNofollowLayoutBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Null parent and false mean the root is returned detached, with layout params unresolved
        // until it is added to a container.
        return (SubscribeNofollowLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.subscribe_nofollow_layout, null, false, obj);
    }
}
