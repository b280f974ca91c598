/*
 * Connects the recommendation-page layout to a bindable RecommendNewsViewModel and to six views.
 * Among those views are a DataStatusView, a LottieAnimationView and an LRecyclerView. getViewModel
 * reads the model, and only the abstract setViewModel assigns it, so a subclass controls how
 * assignment reaches the views. Each factory method passes the same fixed layout id into
 * ViewDataBinding. The component-free overloads delegate with DataBindingUtil's default component.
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
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.RecommendNewsViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public abstract class HomepageRecommBinding extends ViewDataBinding {

    /**
     * Null until setViewModel is called, so code that reads it through getViewModel right after
     * inflation must handle null.
     */
    @Bindable
    protected RecommendNewsViewModel viewModel;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final DataStatusView statusView;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final LRecyclerView recyclerView;

    @NonNull
    public final ImageView topImage;

    /**
     * Arguments are wired by position, not by field declaration order. topImage and
     * backgroundImage are both ImageView, so swapping them compiles silently and crosses the two
     * fields.
     */
    protected HomepageRecommBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView topImage, RelativeLayout contentLayout, ImageView backgroundImage, DataStatusView statusView, LottieAnimationView lottieView, LRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topImage = topImage;
        this.contentLayout = contentLayout;
        this.backgroundImage = backgroundImage;
        this.statusView = statusView;
        this.lottieView = lottieView;
        this.recyclerView = recyclerView;
    }

    @Nullable
    public RecommendNewsViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable RecommendNewsViewModel viewModel);

    @Deprecated
    @NonNull
    public static HomepageRecommBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the returned root is not in any
        // hierarchy yet and has no parent-derived layout parameters.
        return (HomepageRecommBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_homepage_recomm_new, null, false, component);
    }

    @NonNull
    public static HomepageRecommBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomepageRecommBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true, the inflated root is added to root. With false, root only
        // supplies layout parameters, which matters when the root's size depends on its container.
        return (HomepageRecommBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_homepage_recomm_new, root, attachToParent, component);
    }

    @NonNull
    public static HomepageRecommBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflateViewAttached(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomepageRecommBinding bindViewWith(@NonNull View view, @Nullable Object component) {
        // Succeeds only when view is the root of this recommendation layout; otherwise the
        // downcast throws.
        return (HomepageRecommBinding)bind(component, view, R.layout.fragment_homepage_recomm_new);
    }

    public static HomepageRecommBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }
}
