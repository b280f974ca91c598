/*
 * Binds the item_recommend_people_view layout to one ContentBean.JoinUsersBean. It exposes only
 * two views, a RoundImageView and a RoundRelativeLayout root. Instances come from the inflate
 * overloads, which build the layout, or from bind, which wraps an existing view; all of these end
 * in ViewDataBinding with this layout id. The subclass's setJoinUser stores the value, and
 * getJoinUser reads it.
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
import com.obtavel.android.renew.news.model.newbean.ContentBean;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class ItemRecommendPeopleBinding extends ViewDataBinding {
    /**
     * Typed by the nested JoinUsersBean class. It starts as null and holds whatever setJoinUser
     * stored last.
     */
    @Bindable
    protected ContentBean.JoinUsersBean joinUser;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final RoundRelativeLayout rootLayout;

    /**
     * Only two views are held. Each is final and comes from the inflated tree, so it is fixed for
     * the binding's lifetime.
     */
    protected ItemRecommendPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView avatarImage, RoundRelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
    }

    public abstract void setJoinUser(@Nullable ContentBean.JoinUsersBean joinUser);

    @Nullable
    public ContentBean.JoinUsersBean getJoinUser() {
        return joinUser;
    }

    @NonNull
    public static ItemRecommendPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        // Default path: no parent, not attached, default component.
        return ItemRecommendPeopleBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecommendPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        // All public inflate paths end here, so the layout id has to stay
        // item_recommend_people_view for the cast to hold.
        return (ItemRecommendPeopleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_people_view, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemRecommendPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRecommendPeopleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_people_view, null, false, component);
    }

    @NonNull
    public static ItemRecommendPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent so that the root RoundRelativeLayout takes layout parameters from it.
        return ItemRecommendPeopleBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecommendPeopleBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ItemRecommendPeopleBinding) bind(_bindingComponent, view, R.layout.item_recommend_people_view);
    }

    public static ItemRecommendPeopleBinding bind(@NonNull View view) {
        // Adopts an existing view instead of inflating one. That view has to be the root of
        // item_recommend_people_view.
        return ItemRecommendPeopleBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
