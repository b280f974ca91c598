/*
 * Binds the screen built from user_creator_account_association_layout, exposing its RecyclerView,
 * title text and an included header as fields and holding a UserCreatorAccountAssociationViewModel
 * as the bound variable. The static bind and inflate overloads pass
 * R.layout.user_creator_account_association_layout, whose name does not follow the class name. A
 * subclass created through the protected constructor implements setViewModel, and getViewModel
 * returns what it stored.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.personal.vm.UserCreatorAccountAssociationViewModel;

public abstract class UserCreatorAccountAssociationBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as HeaderLayoutBinding rather than a View, so the header's own views are reached
     * through this object.
     */
    @NonNull
    public final HeaderLayoutBinding includedLayout;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected UserCreatorAccountAssociationViewModel viewModel;

    protected UserCreatorAccountAssociationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, HeaderLayoutBinding includedLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.includedLayout = includedLayout;
        this.titleText = titleText;
    }

    /**
     * The view model is the only bound variable declared here; its implementation lives in the
     * subclass.
     */
    public abstract void setViewModel(@Nullable UserCreatorAccountAssociationViewModel viewModel);

    @Nullable
    public UserCreatorAccountAssociationViewModel getViewModel() {
        return viewModel;
    }

    public static UserCreatorAccountAssociationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserCreatorAccountAssociationBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id ends in _layout while the class name does not, and the same R.layout
        // constant appears in three factories, so renaming the layout means editing each of them.
        return (UserCreatorAccountAssociationBinding)bind(component, view, R.layout.user_creator_account_association_layout);
    }

    @NonNull
    public static UserCreatorAccountAssociationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Non-deprecated form that supplies the default component and leaves the parent and attach
     * choice to the caller.
     */
    @NonNull
    public static UserCreatorAccountAssociationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserCreatorAccountAssociationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (UserCreatorAccountAssociationBinding)inflateInternal(inflater, R.layout.user_creator_account_association_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UserCreatorAccountAssociationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (UserCreatorAccountAssociationBinding)inflateInternal(inflater, R.layout.user_creator_account_association_layout, null, false, component);
    }
}
