/*
 * Binds the community right-hand item layout: a rounded cover image, left and right RelativeLayout
 * panes, a title, and a bindable CommunityListBean.SubjectListBean. A caller creates the binding
 * through bind or inflate, both of which end in ViewDataBinding with
 * R.layout.item_community_right_item_layout. The caller then supplies the subject through
 * setSubjectBean, and getSubjectBean returns the stored field.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.community.bean.CommunityListBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class ItemCommunityRightItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RoundAngleImageView coverImage;

    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final RelativeLayout rightLayout;

    /**
     * Holds the subject item and is protected so the setter's implementation can store it. Its
     * type is the nested SubjectListBean, not CommunityListBean itself.
     */
    @Bindable
    protected CommunityListBean.SubjectListBean subjectBean;

    @NonNull
    public final TextView titleView;

    /**
     * Each argument maps to its final field in the order cover, left, right, title. Swapping the
     * two RelativeLayout arguments would still compile but would cross the left and right panes.
     */
    protected ItemCommunityRightItemLayoutBinding(Object obj, View view, int i, RoundAngleImageView coverImage, RelativeLayout leftLayout, RelativeLayout rightLayout, TextView titleView) {
        super(obj, view, i);
        this.coverImage = coverImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleView = titleView;
    }

    public static ItemCommunityRightItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommunityRightItemLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        // Casts the ViewDataBinding.bind result for a view already inflated from this layout.
        return (ItemCommunityRightItemLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.item_community_right_item_layout);
    }

    @NonNull
    public static ItemCommunityRightItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommunityRightItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Default-component form of the four-argument inflate. The attachToParent flag decides
        // whether viewGroup receives the root now.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommunityRightItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ItemCommunityRightItemLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_community_right_item_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static ItemCommunityRightItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Standalone inflate with no parent and no attachment.
        return (ItemCommunityRightItemLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_community_right_item_layout, null, false, obj);
    }

    @Nullable
    public CommunityListBean.SubjectListBean getSubjectBean() {
        return this.subjectBean;
    }

    /**
     * This setter is abstract, so the implementation decides how the subject reaches the views.
     */
    public abstract void setSubjectBean(@Nullable CommunityListBean.SubjectListBean subjectListBean);
}
