/*
 * Gives typed access to the two views of the community_recomm_title_layout layout, a
 * ConstraintLayout and a TextView. It also supplies the static factories that inflate or bind that
 * layout. Callers read root and titleText from the returned object instead of looking the views up
 * by id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class CommunityRecommTitleBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    /**
     * The subclass passes in the views it found while mapping the layout. Both are kept in final
     * fields, so they never change after construction.
     */
    protected CommunityRecommTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleText = titleText;
    }
    /**
     * Uses the default binding component and ends in the deprecated overload, which names the
     * layout resource and casts the result to this type.
     */
    @NonNull
    public static CommunityRecommTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommunityRecommTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated from community_recomm_title_layout rather than
     * creating new views.
     */
    public static CommunityRecommTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityRecommTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent false, the parent is still used to resolve the root's layout params,
        // and adding the view is left to the caller.
        return (CommunityRecommTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.community_recomm_title_layout, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CommunityRecommTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CommunityRecommTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.community_recomm_title_layout, null, false, bindingComponent);
    }

    @Deprecated
    public static CommunityRecommTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CommunityRecommTitleBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.community_recomm_title_layout);
    }
}
