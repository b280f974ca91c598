/*
 * Abstract binding for renews_top_layout that holds references to sixteen of its views plus a
 * bindable NewsTopViewModel item. The static bind and inflate methods all funnel into
 * ViewDataBinding.bind or inflateInternal with this layout and cast the result to this type. When
 * no component is given, they substitute DataBindingUtil's default component. Concrete subclasses
 * supply setItem, which is how an item reaches the views.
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

public abstract class RenewsTopBinding extends ViewDataBinding {

    @NonNull
    public final TextBannerView bannerView;

    @NonNull
    public final ImageView leadingImage;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final ImageView sixthIcon;

    @NonNull
    public final ImageView fifthIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout firstIconLayout;

    @NonNull
    public final RelativeLayout secondIconLayout;

    @NonNull
    public final RelativeLayout thirdIconLayout;

    @NonNull
    public final RelativeLayout fourthIconLayout;

    @NonNull
    public final RelativeLayout fifthIconLayout;

    @NonNull
    public final RelativeLayout sixthIconLayout;

    @NonNull
    public final RelativeLayout trailingLayout;

    /**
     * Null until assigned; getItem returns whatever is currently held, without copying.
     */
    @Bindable
    protected NewsTopViewModel mItem;

    /**
     * Parameters do not follow field order. The first ImageView becomes leadingImage and the
     * second becomes firstIcon, while the TextBannerView arrives seventh, so callers must pass
     * views in this parameter order. localFieldCount goes to ViewDataBinding as the number of
     * observable slots.
     */
    protected RenewsTopBinding(Object obj, View view, int localFieldCount, ImageView imageView, LinearLayout linearLayout, ImageView imageView2, RelativeLayout relativeLayout, ImageView imageView3, RelativeLayout relativeLayout2, TextBannerView textBannerView, ImageView imageView4, RelativeLayout relativeLayout3, ImageView imageView5, RelativeLayout relativeLayout4, ImageView imageView6, RelativeLayout relativeLayout5, ImageView imageView7, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7) {
        super(obj, view, localFieldCount);
        this.bannerView = textBannerView;
        this.leadingImage = imageView;
        this.fourthIcon = imageView5;
        this.sixthIcon = imageView7;
        this.fifthIcon = imageView6;
        this.secondIcon = imageView3;
        this.thirdIcon = imageView4;
        this.firstIcon = imageView2;
        this.contentLayout = linearLayout;
        this.firstIconLayout = relativeLayout;
        this.secondIconLayout = relativeLayout2;
        this.thirdIconLayout = relativeLayout3;
        this.fourthIconLayout = relativeLayout4;
        this.fifthIconLayout = relativeLayout5;
        this.sixthIconLayout = relativeLayout6;
        this.trailingLayout = relativeLayout7;
    }

    /**
     * Binds a view tree that is already inflated from renews_top_layout, using the default
     * component.
     */
    public static RenewsTopBinding bind(@NonNull View view) {
        return bindWithObject(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RenewsTopBinding bindWithObject(@NonNull View view, @Nullable Object obj) {
        return (RenewsTopBinding) ViewDataBinding.bind(obj, view, R.layout.renews_top_layout);
    }

    @NonNull
    public static RenewsTopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithObject(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToParent follows LayoutInflater rules: true adds the root to viewGroup, while false
     * only uses viewGroup to build layout parameters.
     */
    @NonNull
    public static RenewsTopBinding inflateWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithGroupAndObject(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RenewsTopBinding inflateWithGroupAndObject(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (RenewsTopBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.renews_top_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static RenewsTopBinding inflateWithObject(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent and false, the root is neither attached nor given layout parameters from
        // a parent.
        return (RenewsTopBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.renews_top_layout, null, false, obj);
    }

    @Nullable
    public NewsTopViewModel getItem() {
        return this.mItem;
    }

    public abstract void setItem(@Nullable NewsTopViewModel newsTopViewModel);
}
