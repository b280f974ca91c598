/*
 * Gives typed access to the news main screen layout. It covers a nested top bar binding, title,
 * search and header rows, a SlidingTabLayout, a ViewPager and several icon image views. Two
 * bindable slots hold objects the layout reads: newsViewModel of type NewsChannelPage and
 * newsPageHandler of type NewsTopViewModel. Each slot is set through its own abstract setter and
 * read back through a getter. The static factories inflate or bind the layout through
 * ViewDataBinding and cast the result.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.channel.NewsChannelPage;
import com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel;

public abstract class FragmentNewsMainLayout750Binding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView channelMoreIcon;

    @NonNull
    public final FrameLayout tabContainer;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final ImageView messageIcon;

    /**
     * The pager and the tab layout are separate fields. Connecting them to each other is left to
     * the caller.
     */
    @NonNull
    public final ViewPager contentPager;

    @NonNull
    public final ImageView publishIcon;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ImageView refreshIcon;

    @NonNull
    public final RelativeLayout searchBar;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * A nested binding for an included layout. Its views are reached through this field, not
     * through this class.
     */
    @NonNull
    public final CsgSearchTopLayoutBinding topBar;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Typed NewsChannelPage. getNewsViewModel returns it, and it stays null until setNewsViewModel
     * runs.
     */
    @Bindable
    protected NewsChannelPage newsViewModel;

    /**
     * Typed NewsTopViewModel. It stays null until setNewsPageHandler runs.
     */
    @Bindable
    protected NewsTopViewModel newsPageHandler;

    /**
     * Same-typed arguments map by position. imageView goes to backIcon, imageView2 to
     * channelMoreIcon, imageView3 to searchIcon and so on through imageView7 to menuIcon. The
     * three RelativeLayouts fill titleLayout, searchBar and headerLayout in that order, and the
     * ViewPager comes last even though contentPager is declared mid-list. Swapping two same-typed
     * arguments compiles but wires the wrong views.
     */
    protected FragmentNewsMainLayout750Binding(Object obj, View view, int localFieldCount, ImageView imageView, RelativeLayout relativeLayout, ImageView imageView2, FrameLayout frameLayout, ImageView imageView3, ImageView imageView4, ImageView imageView5, SlidingTabLayout slidingTabLayout, ImageView imageView6, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, CsgSearchTopLayoutBinding csgSearchTopLayoutBinding, ImageView imageView7, TextView textView, ViewPager viewPager) {
        super(obj, view, localFieldCount);
        this.backIcon = imageView;
        this.titleLayout = relativeLayout;
        this.channelMoreIcon = imageView2;
        this.tabContainer = frameLayout;
        this.searchIcon = imageView3;
        this.messageIcon = imageView4;
        this.publishIcon = imageView5;
        this.tabLayout = slidingTabLayout;
        this.refreshIcon = imageView6;
        this.searchBar = relativeLayout2;
        this.headerLayout = relativeLayout3;
        this.topBar = csgSearchTopLayoutBinding;
        this.menuIcon = imageView7;
        this.titleText = textView;
        this.contentPager = viewPager;
    }

    /**
     * Binds an already inflated tree using the default component.
     */
    public static FragmentNewsMainLayout750Binding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewsMainLayout750Binding bindViewWith(@NonNull View view, @Nullable Object obj) {
        return (FragmentNewsMainLayout750Binding) ViewDataBinding.bind(obj, view, R.layout.fragment_news_main_layout_750);
    }

    @NonNull
    public static FragmentNewsMainLayout750Binding inflateFrom(@NonNull LayoutInflater layoutInflater) {
        return inflateFromWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public NewsChannelPage getNewsViewModel() {
        return this.newsViewModel;
    }

    /**
     * With attachToParent true, the root is added to viewGroup. With false, viewGroup only
     * supplies layout parameters.
     */
    @NonNull
    public static FragmentNewsMainLayout750Binding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateAttachedWith(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewsMainLayout750Binding inflateAttachedWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (FragmentNewsMainLayout750Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_news_main_layout_750, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentNewsMainLayout750Binding inflateFromWith(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes no parent, so the returned root is detached.
        return (FragmentNewsMainLayout750Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_news_main_layout_750, null, false, obj);
    }

    /**
     * Returns the last value passed to setNewsPageHandler, or null.
     */
    @Nullable
    public  NewsTopViewModel getNewsPageHandler() {
        return newsPageHandler;
    }

    /**
     * Both setters are abstract, so a concrete subclass decides how each value is stored. Each
     * setter writes only its own slot.
     */
    public abstract void setNewsViewModel(@Nullable NewsChannelPage newsChannelPage);
    public abstract void setNewsPageHandler(@Nullable  NewsTopViewModel newsPageHandler);
}
