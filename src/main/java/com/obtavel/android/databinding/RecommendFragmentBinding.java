/*
 * Binds the recommend_fragment_new layout. It exposes a DataStatusView, an LRecyclerView and a
 * RelativeLayout as final fields, plus one bindable RecommendViewModelNew variable. Callers
 * inflate or bind the layout, then call setRecommendViewModel. That setter is abstract, so how the
 * model reaches the layout is defined by the concrete binding. getRecommendViewModel returns the
 * field, which is null until a model is set.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.RecommendViewModelNew;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public abstract class RecommendFragmentBinding extends ViewDataBinding {

    @NonNull
    public final DataStatusView statusView;

    @NonNull
    public final LRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Protected so the concrete subclass can store the model in its setter. getRecommendViewModel
     * reads it back.
     */
    @Bindable
    protected RecommendViewModelNew recommendViewModel;

    protected RecommendFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DataStatusView statusView, LRecyclerView recyclerView, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecommendFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returns a detached root, so its layout attributes are not applied until a parent is
        // involved.
        return (RecommendFragmentBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.recommend_fragment_new, null, false, component);
    }

    @NonNull
    public static RecommendFragmentBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecommendFragmentBinding inflateWithGroupAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Supplying the container lets the root's layout parameters match it, and attachToRoot
        // decides whether the view is also added to it.
        return (RecommendFragmentBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.recommend_fragment_new, root, attachToRoot,
                        component);
    }

    public static RecommendFragmentBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendFragmentBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // Reuses an existing view inflated from recommend_fragment_new instead of creating a new
        // hierarchy.
        return (RecommendFragmentBinding) bind(component, view, R.layout.recommend_fragment_new);
    }

    @Nullable
    public RecommendViewModelNew getRecommendViewModel() {
        return recommendViewModel;
    }

    /**
     * Abstract, so the concrete binding decides what a null model does to the bound views.
     */
    public abstract void setRecommendViewModel(@Nullable RecommendViewModelNew recommendViewModel);
}
