/*
 * Binds the item_community_my_community_layout layout: a rounded avatar image, three text views,
 * two relative layouts and a divider view, plus a bindable CommunityBean.MyCommunityListBean.
 * Instances come from the inflate overloads or from bindView on an existing view, and the
 * component-less overloads fall back to DataBindingUtil's default component. The bean is written
 * through the abstract setMyCommunity, which a subclass implements, and read back through
 * getMyCommunity.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class ItemCommunityMyCommunityLayoutBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final RoundAngleImageView avatarImage;

    @androidx.annotation.NonNull
    public final TextView countText;

    @androidx.annotation.NonNull
    public final RelativeLayout contentLayout;

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final RelativeLayout infoLayout;

    @androidx.annotation.NonNull
    public final TextView nameText;

    @androidx.annotation.NonNull
    public final TextView timeText;

    /**
     * Null until setMyCommunity runs; after that it keeps the last bean set until the next call.
     */
    @Bindable
    protected CommunityBean.MyCommunityListBean myCommunity;

    /**
     * Arguments map by position: textView goes to nameText, textView2 to countText and textView3
     * to timeText, while relativeLayout becomes contentLayout and relativeLayout2 becomes
     * infoLayout. Arguments of the same type are interchangeable to the compiler, so a reordered
     * call would swap these views without error.
     */
    protected ItemCommunityMyCommunityLayoutBinding(Object obj, View view, int localFieldCount, RoundAngleImageView roundAngleImageView, RelativeLayout relativeLayout, View view2, TextView textView, RelativeLayout relativeLayout2, TextView textView2, TextView textView3) {
        super(obj, view, localFieldCount);
        this.avatarImage = roundAngleImageView;
        this.contentLayout = relativeLayout;
        // view2 is the divider, while the plain view parameter is the binding's root and goes to
        // super.
        this.divider = view2;
        this.nameText = textView;
        this.infoLayout = relativeLayout2;
        this.countText = textView2;
        this.timeText = textView3;
    }

    public static ItemCommunityMyCommunityLayoutBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommunityMyCommunityLayoutBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // The cast relies on the layout id selecting this class; obj may be null.
        return (ItemCommunityMyCommunityLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.item_community_my_community_layout);
    }

    @androidx.annotation.NonNull
    public static ItemCommunityMyCommunityLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ItemCommunityMyCommunityLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemCommunityMyCommunityLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        // When attachToParent is false, viewGroup still supplies layout parameters for the root
        // without adding it.
        return (ItemCommunityMyCommunityLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_community_my_community_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemCommunityMyCommunityLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // With no parent at all, the root's layout attributes are not resolved against a
        // container.
        return (ItemCommunityMyCommunityLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_community_my_community_layout, null, false, obj);
    }

    @androidx.annotation.Nullable
    public CommunityBean.MyCommunityListBean getMyCommunity() {
        return this.myCommunity;
    }

    public abstract void setMyCommunity(@androidx.annotation.Nullable CommunityBean.MyCommunityListBean myCommunityListBean);
}
