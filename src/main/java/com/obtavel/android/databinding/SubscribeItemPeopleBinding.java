/*
 * Abstract binding for subscribe_item_people_view that holds a rounded image, its rounded
 * container and a bindable JoinUsersBean. The factory methods resolve to ViewDataBinding.bind or
 * inflateInternal for that layout and cast the result to this type. When no component is passed,
 * they use DataBindingUtil's default component. The abstract setJoinUser is left to concrete
 * subclasses to push the bean into the views.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundLinearLayout;

public abstract class SubscribeItemPeopleBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView joinUserImage;

    @NonNull
    public final RoundLinearLayout joinUserLayout;

    /**
     * Null until assigned; getJoinUser returns it as held.
     */
    @Bindable
    protected SubscribeContentBean.JoinUsersBean mJoinUser;

    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observable slots the
     * concrete binding will use.
     */
    protected SubscribeItemPeopleBinding(Object obj, View view, int localFieldCount, RoundImageView roundImageView, RoundLinearLayout roundLinearLayout) {
        super(obj, view, localFieldCount);
        this.joinUserImage = roundImageView;
        this.joinUserLayout = roundLinearLayout;
    }

    /**
     * Binds a view already inflated from subscribe_item_people_view, using the default component.
     */
    public static SubscribeItemPeopleBinding bind(@NonNull View view) {
        return bindWithObject(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeItemPeopleBinding bindWithObject(@NonNull View view, @Nullable Object obj) {
        return (SubscribeItemPeopleBinding) ViewDataBinding.bind(obj, view, R.layout.subscribe_item_people_view);
    }

    @NonNull
    public static SubscribeItemPeopleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithObject(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true, the root is added to viewGroup. With false, viewGroup only
     * supplies layout parameters, which suits adapter item views.
     */
    @NonNull
    public static SubscribeItemPeopleBinding inflateWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithGroupAndObject(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubscribeItemPeopleBinding inflateWithGroupAndObject(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (SubscribeItemPeopleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.subscribe_item_people_view, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static SubscribeItemPeopleBinding inflateWithObject(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent and false, the root is detached and has no parent-derived layout
        // parameters.
        return (SubscribeItemPeopleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.subscribe_item_people_view, null, false, obj);
    }

    @Nullable
    public SubscribeContentBean.JoinUsersBean getJoinUser() {
        return this.mJoinUser;
    }

    public abstract void setJoinUser(@Nullable SubscribeContentBean.JoinUsersBean joinUsersBean);
}
