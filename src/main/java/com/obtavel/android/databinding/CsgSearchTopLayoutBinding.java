/*
 * Gives typed access to the csg_search_top_layout views and binds them to a NewsTopViewModel
 * through the data binding library. A binding comes from one of the static factories, which
 * inflate the layout or bind an existing view by passing this layout id to ViewDataBinding. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The view model is then
 * supplied through setViewModel, which a subclass implements, and getViewModel reads it back from
 * the protected field. The seven view fields, among them a TextBannerView and a
 * RoundRelativeLayout, are fixed once the constructor runs.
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

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel;
import com.obtavel.android.view.bannertextview.TextBannerView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class CsgSearchTopLayoutBinding extends ViewDataBinding {
    @Bindable
    protected NewsTopViewModel viewModel;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final RelativeLayout relativeContainer;
    @NonNull
    public final RoundRelativeLayout roundContainer;
    @NonNull
    public final TextBannerView textBanner;

    /**
     * The three ImageView parameters are interleaved with the containers in the order imageView,
     * secondImage, thirdImage. The compiler cannot catch a swap among them.
     */
    protected CsgSearchTopLayoutBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearContainer, ImageView secondImage, RelativeLayout relativeContainer, ImageView thirdImage, RoundRelativeLayout roundContainer, TextBannerView textBanner) {
        super(obj, view, i);
        this.imageView = imageView;
        this.linearContainer = linearContainer;
        this.secondImage = secondImage;
        this.relativeContainer = relativeContainer;
        this.thirdImage = thirdImage;
        this.roundContainer = roundContainer;
        this.textBanner = textBanner;
    }

    @NonNull
    public static CsgSearchTopLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root is created detached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CsgSearchTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CsgSearchTopLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csg_search_top_layout, null, false, component);
    }

    @NonNull
    public static CsgSearchTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CsgSearchTopLayoutBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (CsgSearchTopLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csg_search_top_layout, parent, attachToParent, component);
    }

    public static CsgSearchTopLayoutBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgSearchTopLayoutBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (CsgSearchTopLayoutBinding) ViewDataBinding.bind(component, view, R.layout.csg_search_top_layout);
    }

    /**
     * Returns the field as is, with no fallback, so callers must handle null.
     */
    @Nullable
    public NewsTopViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable NewsTopViewModel v);
}
