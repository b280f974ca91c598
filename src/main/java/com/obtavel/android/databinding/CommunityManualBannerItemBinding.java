/*
 * Gives typed access to the single-image banner item layout and holds the banner entry that the
 * layout displays. A caller either inflates a new view tree or wraps one that already exists. Both
 * routes go through ViewDataBinding, which returns the binding cast to this type with the image
 * view already assigned. The banner entry is passed in through the abstract setter and read back
 * through the getter.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;

public abstract class CommunityManualBannerItemBinding extends ViewDataBinding {

    @Bindable
    protected CommunityBean.MannualBannerListBean banner;
    @NonNull
    public final ImageView bannerImage;

    /**
     * localFieldCount goes straight to the superclass, which uses it to size its tracking of
     * observed fields. The image view is stored once and never reassigned.
     */
    protected CommunityManualBannerItemBinding(Object obj, View view, int localFieldCount, ImageView imageView) {
        super(obj, view, localFieldCount);
        this.bannerImage = imageView;
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one, using the default
     * binding component. The cast below assumes the view came from community_manual_banner_item.
     */
    public static CommunityManualBannerItemBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityManualBannerItemBinding bindViewWith(@NonNull View view, @Nullable Object obj) {
        return (CommunityManualBannerItemBinding) ViewDataBinding.bind(obj, view, R.layout.community_manual_banner_item);
    }

    @NonNull
    public static CommunityManualBannerItemBinding inflateFrom(@NonNull LayoutInflater layoutInflater) {
        return inflateFromWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public CommunityBean.MannualBannerListBean getBanner() {
        return this.banner;
    }

    @NonNull
    public static CommunityManualBannerItemBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateAttachedWith(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityManualBannerItemBinding inflateAttachedWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (CommunityManualBannerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.community_manual_banner_item, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static CommunityManualBannerItemBinding inflateFromWith(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (CommunityManualBannerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.community_manual_banner_item, null, false, obj);
    }

    /**
     * Abstract, so a concrete subclass supplies the body. Within this class, this setter is the
     * only way the banner field changes.
     */
    public abstract void setBanner(@Nullable CommunityBean.MannualBannerListBean mannualBannerListBean);
}
