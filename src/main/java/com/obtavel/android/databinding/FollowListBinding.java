/*
 * Gives typed access to the views of the activity_personal_follow_list_view layout and holds one
 * bindable PersonalFansFollowViewModel variable. Besides a DataStatusView, a RefreshView and an
 * LRecyclerView, it exposes header, whose type is HeaderLayoutBinding rather than a view class.
 * The view model is set through the abstract setViewModel and read back through getViewModel. The
 * static factories inflate or bind the layout and return the concrete binding cast to this type.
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
import com.obtavel.android.personal.personalmain.viewmodel.PersonalFansFollowViewModel;
import com.obtavel.android.side.ui.view.RefreshView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public abstract class FollowListBinding extends ViewDataBinding {

    @Bindable
    protected PersonalFansFollowViewModel viewModel;
    @NonNull
    public final DataStatusView dataStatusView;
    @NonNull
    public final HeaderLayoutBinding header;
    @NonNull
    public final RefreshView refreshView;
    @NonNull
    public final LRecyclerView recyclerView;

    /**
     * Each argument is stored once in a final field, so these references never change after
     * construction.
     */
    protected FollowListBinding(Object _bindingComponent, View _root, int _localFieldCount, DataStatusView dataStatusView, HeaderLayoutBinding header, RefreshView refreshView, LRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataStatusView = dataStatusView;
        this.header = header;
        this.refreshView = refreshView;
        this.recyclerView = recyclerView;
    }

    @Nullable
    public PersonalFansFollowViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implemented by the concrete binding. getViewModel sees a new value only if that
     * implementation writes it to viewModel.
     */
    public abstract void setViewModel(@Nullable PersonalFansFollowViewModel viewModel);

    @NonNull
    public static FollowListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The short overloads resolve the default binding component and forward to the deprecated
     * methods below.
     */
    @NonNull
    public static FollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout rather than inflating a new one.
     */
    public static FollowListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Every creation path ends in one of the three deprecated methods, so the layout resource
        // must be changed in all three at once.
        return (FollowListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_follow_list_view, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FollowListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_follow_list_view, null, false, bindingComponent);
    }

    @Deprecated
    public static FollowListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FollowListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_personal_follow_list_view);
    }
}
