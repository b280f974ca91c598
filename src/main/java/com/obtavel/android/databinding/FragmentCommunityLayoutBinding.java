/*
 * Binds the fragment_community_layout layout, holding its DataStatusView, an LRecyclerView and a
 * FrameLayout, together with a bindable RecommendTabController stored in a field named viewModel.
 * bindView wraps an existing view and the inflate overloads create one. The overloads without a
 * component parameter fill in DataBindingUtil's default component before delegating, so each path
 * ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with the same layout id. The
 * controller is set through the abstract setViewModel, which a subclass implements, and read
 * through getViewModel.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.RecommendTabController;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public abstract class FragmentCommunityLayoutBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final DataStatusView dataStatusView;

    @androidx.annotation.NonNull
    public final FrameLayout frameLayout;

    @androidx.annotation.NonNull
    public final LRecyclerView recyclerView;

    /**
     * Typed as RecommendTabController despite its name; getViewModel and setViewModel use that
     * same type. It is null until a controller is set.
     */
    @Bindable
    protected RecommendTabController viewModel;

    /**
     * The recycler view comes before the frame layout in the argument list, even though its field
     * is declared after it, so a subclass must pass them in this order.
     */
    protected FragmentCommunityLayoutBinding(Object obj, View view, int localFieldCount, DataStatusView dataStatusView, LRecyclerView lRecyclerView, FrameLayout frameLayout) {
        super(obj, view, localFieldCount);
        this.dataStatusView = dataStatusView;
        this.recyclerView = lRecyclerView;
        this.frameLayout = frameLayout;
    }

    public static FragmentCommunityLayoutBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommunityLayoutBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (FragmentCommunityLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_community_layout);
    }

    @androidx.annotation.NonNull
    public static FragmentCommunityLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FragmentCommunityLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Forwards to the four-argument overload with the default component, so the cast and
        // layout id live in one place.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentCommunityLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        return (FragmentCommunityLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_community_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentCommunityLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (FragmentCommunityLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_community_layout, null, false, obj);
    }

    @androidx.annotation.Nullable
    public RecommendTabController getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable RecommendTabController recommendTabController);
}
