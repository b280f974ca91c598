/*
 * Binds the fragment_main_small_video layout to a SmallVideoTabViewModel through the data binding
 * library. It exposes five of the layout's views as final fields, including a NoScrollViewPager,
 * an AutoCenterHorizontalScrollView and a DataStatusView. A binding comes from one of the static
 * factories, each passing this layout id to ViewDataBinding and falling back to
 * DataBindingUtil.getDefaultComponent() when no component is given. The view model is then set
 * through setViewModel, whose body is in a subclass, and getViewModel returns the protected field
 * that setter fills.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.SmallVideoTabViewModel;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.AutoCenterHorizontalScrollView;
import com.obtavel.android.widget.NoScrollViewPager;

public abstract class FragmentMainSmallVideoBinding extends ViewDataBinding {
    @Bindable
    protected SmallVideoTabViewModel viewModel;
    @NonNull
    public final AutoCenterHorizontalScrollView categoryScroll;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final DataStatusView statusView;
    @NonNull
    public final NoScrollViewPager videoPager;

    /**
     * Arguments arrive in a different order from the field declarations, with statusView second
     * and categoryScroll third. The int is forwarded to ViewDataBinding as its count of observed
     * local fields.
     */
    protected FragmentMainSmallVideoBinding(Object obj, View view, int i, ImageView imageView, DataStatusView statusView, AutoCenterHorizontalScrollView categoryScroll, LinearLayout linearContainer, NoScrollViewPager videoPager) {
        super(obj, view, i);
        this.imageView = imageView;
        this.statusView = statusView;
        this.categoryScroll = categoryScroll;
        this.linearContainer = linearContainer;
        this.videoPager = videoPager;
    }

    @NonNull
    public static FragmentMainSmallVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMainSmallVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root is not in any container
        // until it is added.
        return (FragmentMainSmallVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_small_video, null, false, component);
    }

    @NonNull
    public static FragmentMainSmallVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMainSmallVideoBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FragmentMainSmallVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_small_video, parent, attachToParent, component);
    }

    public static FragmentMainSmallVideoBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainSmallVideoBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (FragmentMainSmallVideoBinding) ViewDataBinding.bind(component, view, R.layout.fragment_main_small_video);
    }

    @Nullable
    public SmallVideoTabViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable SmallVideoTabViewModel v);
}
