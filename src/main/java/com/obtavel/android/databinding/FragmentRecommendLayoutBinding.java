/*
 * Binds the fragment_recommend_layout layout: a DataStatusView, an LRecyclerView and a
 * RelativeLayout, plus a bindable NewsListViewModel. A caller either inflates the layout with one
 * of the inflate overloads or attaches to an existing view with bindView. The overloads with no
 * component parameter pass DataBindingUtil's default component on, so every route finishes in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal using the same layout id. setViewModel
 * is abstract and implemented by a concrete subclass; getViewModel returns the stored model.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.NewsListViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public abstract class FragmentRecommendLayoutBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final DataStatusView dataStatusView;

    @androidx.annotation.NonNull
    public final LRecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Null until setViewModel stores a model. It is protected so that only the subclass setter
     * writes it.
     */
    @Bindable
    protected NewsListViewModel viewModel;

    /**
     * The three view arguments have distinct types, and each is assigned to the field of the same
     * type, so their order here is fixed by the subclass call.
     */
    protected FragmentRecommendLayoutBinding(Object obj, View view, int localFieldCount, DataStatusView dataStatusView, LRecyclerView lRecyclerView, RelativeLayout relativeLayout) {
        super(obj, view, localFieldCount);
        this.dataStatusView = dataStatusView;
        this.recyclerView = lRecyclerView;
        this.relativeLayout = relativeLayout;
    }

    public static FragmentRecommendLayoutBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecommendLayoutBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // The component argument is only passed through and may be null, as the annotation allows.
        // The cast relies on the layout id selecting this binding class.
        return (FragmentRecommendLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_recommend_layout);
    }

    @androidx.annotation.NonNull
    public static FragmentRecommendLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FragmentRecommendLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentRecommendLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        return (FragmentRecommendLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_recommend_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentRecommendLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // With no parent, the root comes back detached, and layout parameters on the layout's root
        // element are not applied against any container.
        return (FragmentRecommendLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_recommend_layout, null, false, obj);
    }

    @androidx.annotation.Nullable
    public NewsListViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable NewsListViewModel newsListViewModel);
}
