/*
 * Typed handle for the fragment_homepage_recomm layout. It exposes top and bottom ImageViews, a
 * container, a DataStatusView, a Lottie loading animation and an LRecyclerView list. It also holds
 * a ChannelListPresenter in the variable named viewModel. The view fields are fixed at
 * construction, while the presenter changes only through setViewModel, which the concrete subclass
 * resolved from the layout id implements.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelListPresenter;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public abstract class FragmentHomepageRecommBinding extends ViewDataBinding {
    @NonNull
    public final ImageView topImage;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final ImageView bottomImage;
    @NonNull
    public final DataStatusView statusView;
    /**
     * A LottieAnimationView; playback starts and stops only through calls on this field or through
     * attributes in the layout.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final LRecyclerView recyclerView;
    @Bindable
    protected ChannelListPresenter viewModel;

    /**
     * topImage and bottomImage share a type, so swapping those two arguments compiles but
     * exchanges the views.
     */
    protected FragmentHomepageRecommBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView topImage, RelativeLayout containerLayout, ImageView bottomImage, DataStatusView statusView, LottieAnimationView loadingAnimation, LRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topImage = topImage;
        this.containerLayout = containerLayout;
        this.bottomImage = bottomImage;
        this.statusView = statusView;
        this.loadingAnimation = loadingAnimation;
        this.recyclerView = recyclerView;
    }

    public static FragmentHomepageRecommBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomepageRecommBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for the root of fragment_homepage_recomm, because the binding class is looked
        // up by that layout id.
        return (FragmentHomepageRecommBinding)ViewDataBinding.bind(component, view, R.layout.fragment_homepage_recomm);
    }

    @NonNull
    public static FragmentHomepageRecommBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomepageRecommBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the fragment's root view gets layout
        // parameters from root but is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomepageRecommBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentHomepageRecommBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_homepage_recomm, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomepageRecommBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's layout_ attributes are not applied on their own.
        return (FragmentHomepageRecommBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_homepage_recomm, null, false, component);
    }

    /**
     * Returns the presenter last stored by setViewModel, or null.
     */
    @Nullable
    public ChannelListPresenter getViewModel() {
        return this.viewModel;
    }

    /**
     * Accepts null, which leaves layout expressions that depend on the presenter with nothing to
     * read.
     */
    public abstract void setViewModel(@Nullable ChannelListPresenter viewModel);
}
