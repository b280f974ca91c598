/*
 * Binds the avatar image and name text of an applied-user list item to a bindable UserModel.
 * Instances come from the static factories, which either bind an existing item view or inflate
 * item_apllied_user, always casting ViewDataBinding's result to this type. The short forms pass
 * DataBindingUtil's default component to the deprecated overloads.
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
import com.obtavel.android.publictry.ptdetail.model.UserModel;

public abstract class ItemAppliedUserBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageView avatar;

    @androidx.annotation.NonNull
    public final TextView nameText;

    /**
     * getUserModel returns this field as is, so it reads null until something assigns it.
     */
    @androidx.databinding.Bindable
    protected UserModel userModel;


    /**
     * The two views are stored as given; _localFieldCount is forwarded for the superclass's
     * observable-field bookkeeping.
     */
    protected ItemAppliedUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView avatar, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
    }

    /**
     * How the model reaches avatar and nameText is up to the subclass implementing this setter;
     * null is accepted.
     */
    public abstract void setUserModel(@androidx.annotation.Nullable UserModel userModel);

    @androidx.annotation.Nullable
    public UserModel getUserModel() {
        return userModel;
    }


    /**
     * Expects the root of an inflated item_apllied_user; delegates with the default component.
     */
    public static ItemAppliedUserBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAppliedUserBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemAppliedUserBinding)bind(bindingComponent, view, R.layout.item_apllied_user);
    }


    @androidx.annotation.NonNull
    public static ItemAppliedUserBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For list items, pass the RecyclerView as parent with attachToParent false, so the row gets
     * the list's LayoutParams but is added by the RecyclerView itself.
     */
    @androidx.annotation.NonNull
    public static ItemAppliedUserBinding inflateLayoutWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemAppliedUserBinding inflateLayoutWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemAppliedUserBinding)inflateInternal(inflater, R.layout.item_apllied_user, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemAppliedUserBinding inflateLayoutWithComponent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemAppliedUserBinding)inflateInternal(layoutInflater, R.layout.item_apllied_user, null, false, bindingComponent);
    }
}
