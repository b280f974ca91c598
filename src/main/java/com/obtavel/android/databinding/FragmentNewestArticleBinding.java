/*
 * Wraps fragment_newest_article, exposing a DataStatusView, a RefreshView and an LRecyclerView
 * together with an ArticleListViewModel variable. A caller gets an instance either by binding a
 * root view that was already inflated or by inflating the layout. The shorter overloads fill in
 * the default component, and for inflate(inflater) also a null parent with no attach, before
 * reaching ViewDataBinding.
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
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ArticleListViewModel;
import com.obtavel.android.side.ui.view.RefreshView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public abstract class FragmentNewestArticleBinding extends ViewDataBinding {

    /**
     * Bindable property; getViewModel reads it, and the abstract setViewModel is where a new value
     * is stored.
     */
    @Bindable
    protected ArticleListViewModel viewModel;

    @NonNull
    public final DataStatusView statusView;

    @NonNull
    public final RefreshView refreshView;

    @NonNull
    public final LRecyclerView recyclerView;

    /**
     * Views must be passed in this positional order; each is kept in a final field for the
     * binding's lifetime.
     */
    protected FragmentNewestArticleBinding(Object _bindingComponent, View _root, int _localFieldCount, DataStatusView statusView, RefreshView refreshView, LRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.refreshView = refreshView;
        this.recyclerView = recyclerView;
    }

    @Nullable
    public ArticleListViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable ArticleListViewModel viewModel);

    public static FragmentNewestArticleBinding bindView(@NonNull View view) {
        // DataBindingUtil.getDefaultComponent() returns null unless a component was registered
        // with setDefaultComponent, and that null is passed on unchanged.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewestArticleBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentNewestArticleBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_newest_article);
    }

    @NonNull
    public static FragmentNewestArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewestArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, yet the non-deprecated three-argument overload still reaches it with the
     * default component.
     */
    @Deprecated
    @NonNull
    public static FragmentNewestArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With root non-null and attachToRoot false, root only supplies layout parameters and the
        // caller adds the view itself.
        return (FragmentNewestArticleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_newest_article, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentNewestArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentNewestArticleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_newest_article, null, false, bindingComponent);
    }
}
