/*
 * Holds the twelve views of one list item from personal_haojia_item. These are text views for
 * title, price, tag, date, count and status, an avatar image, a divider, three containers and a
 * Lottie animation view. There is no bindable variable, so whatever holds the binding fills these
 * views itself after inflate or bind. All the inflate overloads reach inflateInternal with
 * personal_haojia_item, and bind wraps an existing tree from that layout.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;

public abstract class PersonalHaojiaItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView countView;
    /**
     * Typed as plain View, so only View methods such as setVisibility apply without a cast.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final LottieAnimationView animationView;
    
    /**
     * The twelve view arguments map one to one, in order, onto the final fields, and
     * _localFieldCount goes to the superclass. A view added to the layout needs a new parameter
     * and assignment here together.
     */
    protected PersonalHaojiaItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView priceView, ImageView avatarView, RelativeLayout itemLayout, TextView tagView, TextView dateView, TextView countView, View dividerView, RelativeLayout bottomLayout, LinearLayout tagLayout, TextView statusView, LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.priceView = priceView;
        this.avatarView = avatarView;
        this.itemLayout = itemLayout;
        this.tagView = tagView;
        this.dateView = dateView;
        this.countView = countView;
        this.dividerView = dividerView;
        this.bottomLayout = bottomLayout;
        this.tagLayout = tagLayout;
        this.statusView = statusView;
        this.animationView = animationView;
    }
    
    @NonNull
    public static PersonalHaojiaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Default-component form. root gives layout parameters, and attachToRoot controls whether
        // the item is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    @NonNull
    public static PersonalHaojiaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PersonalHaojiaItemBinding>inflateInternal(inflater, R.layout.personal_haojia_item, root, attachToRoot, component);
    }
    
    @NonNull
    public static PersonalHaojiaItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    @NonNull
    public static PersonalHaojiaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PersonalHaojiaItemBinding>inflateInternal(inflater, R.layout.personal_haojia_item, null, false, component);
    }
    
    public static PersonalHaojiaItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    public static PersonalHaojiaItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so view must be the root of personal_haojia_item.
        return (PersonalHaojiaItemBinding)bind(component, view, R.layout.personal_haojia_item);
    }
}
