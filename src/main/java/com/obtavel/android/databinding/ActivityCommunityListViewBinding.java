/*
 * Gives typed access to the views of activity_community_list_view and to its one layout variable.
 * Instances come only from the static bindView and inflate factories, which pass
 * R.layout.activity_community_list_view to ViewDataBinding and cast the result. The overloads
 * without a component argument first fetch DataBindingUtil.getDefaultComponent() and delegate, so
 * every path ends in ViewDataBinding.bind or inflateInternal. The concrete subclass stores the
 * view model through setViewModel, and getViewModel reads it back.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.community.viewmodel.TopicListViewModel;
import com.obtavel.android.widget.roundview.RoundEditTextView;

/**
 * Typed handle over activity_community_list_view. It holds two lists, a search field, a nested
 * header binding and the TopicListViewModel variable.
 */
public abstract class ActivityCommunityListViewBinding extends ViewDataBinding {

    @Bindable
    protected TopicListViewModel viewModel;

    /**
     * Binding of the included header layout, so its views are reached through this object instead
     * of by id lookup.
     */
    @NonNull
    public final HeaderLayoutBinding headerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final RoundEditTextView searchEdit;

    /**
     * _localFieldCount sizes ViewDataBinding's table of listeners for observable fields; the four
     * view fields are final and assigned once here.
     */
    protected ActivityCommunityListViewBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderLayoutBinding headerLayout, RecyclerView recyclerView, RecyclerView secondRecyclerView, RoundEditTextView searchEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.searchEdit = searchEdit;
    }

    @Nullable
    public TopicListViewModel getViewModel() {
        // Returns null until a model is stored, the field's Java default.
        return viewModel;
    }

    public abstract void setViewModel(@Nullable TopicListViewModel viewModel);

    public static ActivityCommunityListViewBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommunityListViewBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an already inflated activity_community_list_view, so the
        // binding built for it is of this type and the cast holds.
        return (ActivityCommunityListViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_community_list_view);
    }

    @NonNull
    public static ActivityCommunityListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommunityListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCommunityListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCommunityListViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_community_list_view, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityCommunityListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and no attach, so LayoutInflater has no parent to resolve the
        // root's layout_ attributes against.
        return (ActivityCommunityListViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_community_list_view, null, false, bindingComponent);
    }
}
