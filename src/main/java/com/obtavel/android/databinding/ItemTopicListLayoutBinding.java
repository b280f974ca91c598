/*
 * Exposes the image view and two text views of item_topic_list_layout as final fields. It declares
 * no bindable variable, so callers fill the views directly after the static factories inflate or
 * bind the layout through ViewDataBinding.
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

public abstract class ItemTopicListLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView imageView;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final TextView contentText;

    /**
     * The two TextViews are matched by position: the first becomes titleText and the second
     * contentText. localFieldCount is forwarded unchanged to the base class.
     */
    protected ItemTopicListLayoutBinding(Object obj, View view, int localFieldCount, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, localFieldCount);
        this.imageView = imageView;
        this.titleText = textView;
        this.contentText = textView2;


    }

    public static ItemTopicListLayoutBinding bindView(@androidx.annotation.NonNull View view) {
        // Uses DataBindingUtil's default component. The view given must be the root of an inflated
        // item_topic_list_layout for the cast in bindViewWithComponent to hold.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTopicListLayoutBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (ItemTopicListLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.item_topic_list_layout);
    }

    @androidx.annotation.NonNull
    public static ItemTopicListLayoutBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // The call resolves to the (LayoutInflater, Object) overload, which gives a detached root
        // with no parent.
        return inflateLayout(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ItemTopicListLayoutBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateLayout(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemTopicListLayoutBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        // With attachToParent true the new root is added to viewGroup; otherwise viewGroup, when
        // not null, only provides layout parameters.
        return (ItemTopicListLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_topic_list_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemTopicListLayoutBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (ItemTopicListLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_topic_list_layout, null, false, obj);
    }


}
