/*
 * Gives typed access to five views of the activity_community_list_new layout: a status view, a
 * search field, two RecyclerViews and a bottom view. It also offers static factories that either
 * inflate that layout or attach to a view already inflated from it. The single-argument inflate
 * and the three-argument inflate fill in DataBindingUtil's default component and hand off to their
 * deprecated overloads, which call ViewDataBinding.inflateInternal with this layout id. Both bind
 * overloads end in ViewDataBinding.bind with the same layout id. The class is abstract, so callers
 * receive the concrete binding the library creates for this layout, cast to this type.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.roundview.RoundEditTextView;

public abstract class ActivityCommunityListNewBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final DataStatusView dataStatusView;
    @androidx.annotation.NonNull
    public final RoundEditTextView searchEditText;
    @androidx.annotation.NonNull
    public final RecyclerView listRecyclerView;
    @androidx.annotation.NonNull
    public final	RecyclerView secondRecyclerView;
    @androidx.annotation.NonNull
    public final View bottomView;

    /**
     * Only subclasses call this. The first three arguments go to ViewDataBinding, and each view
     * argument is stored once in its final field, so the references never change after
     * construction.
     */
    protected ActivityCommunityListNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DataStatusView dataStatusView
        , RoundEditTextView searchEditText
        , RecyclerView listRecyclerView
        , RecyclerView secondRecyclerView
        , View bottomView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataStatusView = dataStatusView;
        this.searchEditText = searchEditText;
        this.listRecyclerView = listRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.bottomView = bottomView;
    }

    /**
     * Inflates with a null parent and no attachment, so the returned root has no parent layout
     * params. Uses the default binding component.
     */
    @androidx.annotation.NonNull
    public static ActivityCommunityListNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityCommunityListNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (ActivityCommunityListNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_community_list_new, null, false, component);
    }

    /**
     * With attachToRoot true the inflated root is added to root. With false, root only supplies
     * the layout params.
     */
    @androidx.annotation.NonNull
    public static ActivityCommunityListNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityCommunityListNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (ActivityCommunityListNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_community_list_new, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from activity_community_list_new, using the default component.
     */
    public static ActivityCommunityListNewBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component argument is passed straight to ViewDataBinding.bind, and the result is cast to
     * this type.
     */
    @Deprecated
    public static ActivityCommunityListNewBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (ActivityCommunityListNewBinding)bind(component, view, R.layout.activity_community_list_new);
    }
}
