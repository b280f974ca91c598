/*
 * Binds the fragment_personal_article layout, exposing a DataStatusView, a RefreshView and a
 * NewsRecyleView, plus one bindable ArticleListViewModel. bindView and inflateView calls that take
 * no component add DataBindingUtil's default component. They then reach ViewDataBinding.bind or
 * inflateInternal with this layout id. The view model is pushed in through the abstract
 * setViewModel and read back by getViewModel from the protected field.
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
import com.obtavel.android.personal.v760.articles.ArticleListViewModel;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.side.ui.view.RefreshView;
import com.obtavel.android.view.DataStatusView;

public abstract class FragmentPersonalArticleBinding extends ViewDataBinding {

    @NonNull
    public final DataStatusView statusView;

    @NonNull
    public final RefreshView refreshView;

    @NonNull
    public final NewsRecyleView newsList;

    @Bindable
    protected ArticleListViewModel viewModel;

    /**
     * Stores the three views as final fields, so they stay tied to this inflated view tree.
     */
    protected FragmentPersonalArticleBinding(Object bindingComponent, View root, int localFieldCount,
            DataStatusView statusView, RefreshView refreshView, NewsRecyleView newsList) {
        super(bindingComponent, root, localFieldCount);
        this.statusView = statusView;
        this.refreshView = refreshView;
        this.newsList = newsList;
    }

    public abstract void setViewModel(@Nullable ArticleListViewModel viewModel);

    public static FragmentPersonalArticleBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPersonalArticleBinding bindView(@NonNull View view, @Nullable Object component) {
        // Uses the generic ViewDataBinding.bind, so no explicit cast is needed; the view is
        // expected to be the root of this layout.
        return bind(component, view, R.layout.fragment_personal_article);
    }

    @NonNull
    public static FragmentPersonalArticleBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonalArticleBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent gives layout parameters; when attachToRoot is true, the inflated view is also
        // added to it.
        return inflateView(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPersonalArticleBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPersonalArticleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_article, parent, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentPersonalArticleBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attach false, which is the path the one-argument
        // inflateView takes with the default component.
        return (FragmentPersonalArticleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_article, (ViewGroup) null, false, component);
    }

    @Nullable
    public ArticleListViewModel getViewModel() {
        return this.viewModel;
    }
}
