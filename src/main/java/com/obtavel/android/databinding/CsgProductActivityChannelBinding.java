/*
 * Exposes the views of the product activity channel layout: an icon, a linear container and four
 * nested bindings, each for one included channel item. Instances are created through
 * ViewDataBinding, either by inflating the layout or by binding an existing tree, and the result
 * is cast to this type with all six references filled. No bindable variable is declared, so
 * callers fill the views and the nested item bindings directly.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class CsgProductActivityChannelBinding extends ViewDataBinding {

    /**
     * Each of the four item fields is itself a binding for an included layout. Its own views are
     * reached through it, for example through firstItem's fields, not through this class.
     */
    @NonNull
    public final IncludeActivityChannelLayoutBinding firstItem;

    @NonNull
    public final IncludeActivityChannelLayoutBinding fourthItem;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final IncludeActivityChannelLayoutBinding secondItem;

    @NonNull
    public final IncludeActivityChannelLayoutBinding thirdItem;

    @NonNull
    public final LinearLayout container;

    /**
     * Arguments map by position. The four nested bindings become firstItem through fourthItem in
     * that order, followed by the image view and the linear layout. Swapping two of the nested
     * arguments still compiles but silently swaps which slot shows which item.
     */
    protected CsgProductActivityChannelBinding(Object obj, View view, int localFieldCount, IncludeActivityChannelLayoutBinding includeActivityChannelLayoutBinding, IncludeActivityChannelLayoutBinding includeActivityChannelLayoutBinding2, IncludeActivityChannelLayoutBinding includeActivityChannelLayoutBinding3, IncludeActivityChannelLayoutBinding includeActivityChannelLayoutBinding4, ImageView imageView, LinearLayout linearLayout) {
        super(obj, view, localFieldCount);
        this.firstItem = includeActivityChannelLayoutBinding;
        this.secondItem = includeActivityChannelLayoutBinding2;
        this.thirdItem = includeActivityChannelLayoutBinding3;
        this.fourthItem = includeActivityChannelLayoutBinding4;
        this.icon = imageView;
        this.container = linearLayout;
    }

    /**
     * Binds a view that already exists instead of inflating one, passing the default component.
     */
    public static CsgProductActivityChannelBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgProductActivityChannelBinding bindViewWith(@NonNull View view, @Nullable Object obj) {
        return (CsgProductActivityChannelBinding) ViewDataBinding.bind(obj, view, R.layout.csg_product_activity_channel);
    }

    @NonNull
    public static CsgProductActivityChannelBinding inflateFrom(@NonNull LayoutInflater layoutInflater) {
        return inflateFromWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is true, the inflated root is added to viewGroup at once. When it is
     * false, viewGroup only supplies layout parameters.
     */
    @NonNull
    public static CsgProductActivityChannelBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateAttachedWith(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CsgProductActivityChannelBinding inflateAttachedWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (CsgProductActivityChannelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.csg_product_activity_channel, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static CsgProductActivityChannelBinding inflateFromWith(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes null as the parent and false for attach. The root gets no layout parameters from
        // a parent until the caller adds it somewhere.
        return (CsgProductActivityChannelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.csg_product_activity_channel, null, false, obj);
    }
}
