/*
 * Exposes the four views of the public_try_task_item layout (an action button, a title, a subtitle
 * and an icon) along with static factories that bind or inflate that layout. Each factory ends in
 * ViewDataBinding.bind or inflateInternal with the same layout resource, uses the default
 * component unless one is given, and casts the result to this type. A concrete subclass supplies
 * the views through the protected constructor.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class PublicTryTaskItemBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final RoundTextView actionButton;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final ImageView iconImage;

    /**
     * titleText and subtitleText share a type, so passing them in swapped order compiles and
     * silently exchanges the two fields.
     */
    protected PublicTryTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundTextView actionButton, TextView titleText, TextView subtitleText, ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

    /**
     * Uses the default component. The view is expected to be the root of public_try_task_item.
     */
    public static PublicTryTaskItemBinding bindTryTaskItem(@androidx.annotation.NonNull View view) {
        return bindTryTaskItemWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PublicTryTaskItemBinding bindTryTaskItemWith(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // The cast is checked at run time, so a binding of another class throws
        // ClassCastException.
        return (PublicTryTaskItemBinding) bind(component, view, R.layout.public_try_task_item);
    }

    @androidx.annotation.NonNull
    public static PublicTryTaskItemBinding inflateTryTaskItemDefault(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflateTryTaskItemNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static PublicTryTaskItemBinding inflateTryTaskItem(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflateTryTaskItemWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PublicTryTaskItemBinding inflateTryTaskItemWith(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // root is passed through as given. It is used for layout parameters and, when attachToRoot
        // is true, also receives the inflated view.
        return (PublicTryTaskItemBinding) inflateInternal(inflater, R.layout.public_try_task_item, root,
                attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PublicTryTaskItemBinding inflateTryTaskItemNoParent(
            @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With a null parent, the inflated root keeps no parent layout parameters until it is
        // added somewhere.
        return (PublicTryTaskItemBinding) inflateInternal(inflater, R.layout.public_try_task_item, null, false,
                component);
    }
}
