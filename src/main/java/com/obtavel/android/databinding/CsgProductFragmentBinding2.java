/*
 * Binds the csg_product_fragment_v2 screen: a title bar with back, share, more and cart images, a
 * SlidingTabLayout in a tab container, and a ViewPager. The header is held as its own
 * CsgSearchTopLayoutBinding rather than as a plain view. Two bindable variables, a
 * NewsTopViewModel page data and a CSGProductHomeViewModel, are set through abstract setters that
 * the concrete binding implements. The getters read the stored fields back. The static inflate and
 * bind methods reach ViewDataBinding with this layout id and the default binding component unless
 * one is passed.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.vm.CSGProductHomeViewModel;
import com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel;

public abstract class CsgProductFragmentBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ImageView cartImage;

    /**
     * A nested binding, so the header's views are reached through headerView's own fields rather
     * than directly from this class.
     */
    @NonNull
    public final CsgSearchTopLayoutBinding headerView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Backing field for the pageData variable; it is null until the concrete setter stores a
     * value.
     */
    @Bindable
    protected NewsTopViewModel mPageData;

    /**
     * Backing field for the viewModel variable, kept apart from mPageData so the two can be set
     * and changed independently.
     */
    @Bindable
    protected CSGProductHomeViewModel mViewModel;

    /**
     * The header arrives as an already built binding and the other views as plain references; each
     * is stored once in a final field.
     */
    protected CsgProductFragmentBinding2(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView backImage, RelativeLayout titleLayout,
            ImageView shareImage, ImageView moreImage, LinearLayout tabContainer,
            SlidingTabLayout tabLayout, ImageView cartImage, CsgSearchTopLayoutBinding headerView,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.titleLayout = titleLayout;
        this.shareImage = shareImage;
        this.moreImage = moreImage;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.cartImage = cartImage;
        this.headerView = headerView;
        this.viewPager = viewPager;
    }

    /**
     * Implemented by the concrete binding, which stores the page data and updates the views that
     * depend on it; null is accepted.
     */
    public abstract void setPageData(@Nullable NewsTopViewModel pageData);

    @Nullable
    public NewsTopViewModel getPageData() {
        return mPageData;
    }

    /**
     * Like setPageData, the concrete binding stores the view model and refreshes its dependent
     * views, and null clears it.
     */
    public abstract void setViewModel(@Nullable CSGProductHomeViewModel viewModel);

    @Nullable
    public CSGProductHomeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only lends layout parameters, as is usual when a fragment
     * returns its view from onCreateView.
     */
    @NonNull
    public static CsgProductFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CsgProductFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CsgProductFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // A null root and false leave the screen's root unattached until the caller places it.
        return ViewDataBinding.<CsgProductFragmentBinding2>inflateInternal(inflater, R.layout.csg_product_fragment_v2, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CsgProductFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Every inflate overload ends here, inflating csg_product_fragment_v2 by resource id and
        // casting the result to this type.
        return ViewDataBinding.<CsgProductFragmentBinding2>inflateInternal(inflater, R.layout.csg_product_fragment_v2, root, attachToRoot, _bindingComponent);
    }

    public static CsgProductFragmentBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgProductFragmentBinding2 bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The view must come from csg_product_fragment_v2, the layout id passed to the base bind,
        // for the cast to hold.
        return (CsgProductFragmentBinding2)bind(_bindingComponent, view, R.layout.csg_product_fragment_v2);
    }
}
