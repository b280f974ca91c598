/*
 * Exposes the views of the subscribe_user_item layout as final fields and holds the
 * SubUserDataModel they present. Every static factory resolves to ViewDataBinding.bind or
 * inflateInternal with R.layout.subscribe_user_item. The one-argument bind, the one-argument
 * inflate and the inflate with parent substitute DataBindingUtil's default component. The model is
 * set through a subclass's setUserData and read back through getUserData.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.subscribe.model.SubUserDataModel;
import com.obtavel.android.util.image.RoundImageView;

public abstract class SubscribeUserItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView descText;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout leftContainer;

    @NonNull
    public final RelativeLayout rightContainer;

    @NonNull
    public final TextView nameText;

    /**
     * Unlike the item bindings above, the bound variable here is named userData, so its accessors
     * are setUserData and getUserData rather than setContent and getContent.
     */
    @Bindable
    protected SubUserDataModel userData;

    /**
     * leftContainer and rightContainer share a type, as do nameText and descText, so only the
     * argument order keeps each field on its intended view.
     */
    protected SubscribeUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView avatarImage, RelativeLayout leftContainer, RelativeLayout rightContainer
        , TextView nameText, View divider, TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.nameText = nameText;
        this.divider = divider;
        this.descText = descText;
    }

    public abstract void setUserData(@Nullable SubUserDataModel userData);

    /**
     * Returns null until an implementation of setUserData stores a model in the field.
     */
    @Nullable
    public SubUserDataModel getUserData() {
        return userData;
    }

    /**
     * Binds an existing view of this layout using the default component, with the cast done in the
     * overload below.
     */
    public static SubscribeUserItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeUserItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (SubscribeUserItemBinding)bind(component, view, R.layout.subscribe_user_item);
    }

    /**
     * No parent is given, so the view is not attached and the root's layout parameters are not
     * applied against a parent.
     */
    @NonNull
    public static SubscribeUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller pick the parent and whether to attach, while the default component is filled
     * in.
     */
    @NonNull
    public static SubscribeUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubscribeUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (SubscribeUserItemBinding)inflateInternal(inflater, R.layout.subscribe_user_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SubscribeUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SubscribeUserItemBinding)inflateInternal(inflater, R.layout.subscribe_user_item, null, false, component);
    }
}
