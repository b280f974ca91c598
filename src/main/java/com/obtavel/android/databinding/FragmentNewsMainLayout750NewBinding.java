/*
 * Binds the fragment_news_main_layout_750_new layout. The layout carries a title bar, a tab strip
 * driven by a SlidingTabLayout, a ViewPager, several icon ImageViews and the binding of an
 * included layout typed RenewsTopBinding. Unlike the other bindings here, it has two bindable
 * models: a NewsChannelPage in newsHeaderViewModel and a NewsTopViewModel in newsPagerViewModel.
 * Each has its own getter and an abstract setter that a subclass implements. Instances are made by
 * inflating the layout or by binding an existing view, and the overloads without a component fall
 * back to DataBindingUtil's default component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.channel.NewsChannelPage;
import com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel;

public abstract class FragmentNewsMainLayout750NewBinding extends ViewDataBinding {

    /**
     * Holds a nested binding rather than a view; its own views are reached through its fields or
     * getRoot().
     */
    @androidx.annotation.NonNull
    public final RenewsTopBinding bottomBanner;

    @androidx.annotation.NonNull
    public final ImageView closeIcon;

    @androidx.annotation.NonNull
    public final RelativeLayout contentContainer;

    @androidx.annotation.NonNull
    public final FrameLayout frameLayout;

    @androidx.annotation.NonNull
    public final ImageView leftIcon;

    @androidx.annotation.NonNull
    public final ImageView moreIcon;

    /**
     * The two model fields are independent: setting one leaves the other untouched, and each stays
     * null until its own setter runs.
     */
    @androidx.databinding.Bindable
    protected NewsChannelPage newsHeaderViewModel;

    @androidx.databinding.Bindable
    protected NewsTopViewModel newsPagerViewModel;

    @androidx.annotation.NonNull
    public final ImageView rightIcon;

    @androidx.annotation.NonNull
    public final ImageView searchIcon;

    @androidx.annotation.NonNull
    public final LinearLayout tabContainer;

    @androidx.annotation.NonNull
    public final SlidingTabLayout tabLayout;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final RelativeLayout titleBar;
    @androidx.annotation.NonNull
    public final ViewPager viewPager;

    /**
     * The five ImageView arguments map by position: imageView to leftIcon, imageView2 to
     * rightIcon, imageView3 to searchIcon, imageView4 to moreIcon and imageView5 to closeIcon.
     * Likewise, relativeLayout becomes titleBar and relativeLayout2 becomes contentContainer.
     * Because these arguments share a type, the compiler cannot catch a reordering, which would
     * bind the wrong view to a name.
     */
    protected FragmentNewsMainLayout750NewBinding(Object obj, View view, int localFieldCount, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, SlidingTabLayout slidingTabLayout, ImageView imageView4, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RenewsTopBinding renewsTopBinding, ImageView imageView5, TextView textView, ViewPager viewPager) {
        super(obj, view, localFieldCount);
        this.frameLayout = frameLayout;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.searchIcon = imageView3;
        this.tabContainer = linearLayout;
        this.tabLayout = slidingTabLayout;
        this.moreIcon = imageView4;
        this.titleBar = relativeLayout;
        this.contentContainer = relativeLayout2;
        this.bottomBanner = renewsTopBinding;
        this.closeIcon = imageView5;
        this.titleText = textView;
        this.viewPager = viewPager;
    }

    public static FragmentNewsMainLayout750NewBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewsMainLayout750NewBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // Casts the bound result to this class, relying on the layout id to select it; obj may be
        // null.
        return (FragmentNewsMainLayout750NewBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_news_main_layout_750_new);
    }

    @androidx.annotation.NonNull
    public static FragmentNewsMainLayout750NewBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FragmentNewsMainLayout750NewBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentNewsMainLayout750NewBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        return (FragmentNewsMainLayout750NewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_news_main_layout_750_new, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentNewsMainLayout750NewBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // Inflates without a parent, so the returned root is detached and the caller must add it
        // to a container.
        return (FragmentNewsMainLayout750NewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_news_main_layout_750_new, null, false, obj);
    }

    @androidx.annotation.Nullable
    public NewsChannelPage getNewsHeaderViewModel() {
        return this.newsHeaderViewModel;
    }

    @androidx.annotation.Nullable
    public NewsTopViewModel getNewsPagerViewModel() {
        return this.newsPagerViewModel;
    }

    /**
     * These abstract setters are implemented by the subclass, which stores each value in the
     * matching protected field that the getters above return.
     */
    public abstract void setNewsHeaderViewModel(@androidx.annotation.Nullable NewsChannelPage newsHeaderViewModel);

    public abstract void setNewsPagerViewModel(@androidx.annotation.Nullable NewsTopViewModel newsPagerViewModel);
}
