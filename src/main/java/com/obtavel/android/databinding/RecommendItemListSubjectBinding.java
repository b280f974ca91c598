/*
 * Binds the recommend_item_list_subject layout to a ContentBean: the views are exposed as final
 * fields and the bean is held in the bindable content field. getContent reads that field, while
 * setContent is abstract, so storing the bean and refreshing views comes from the concrete binding
 * that ViewDataBinding.bind or inflateInternal creates for this layout id. The static factories
 * either inflate the layout or bind an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.ContentBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class RecommendItemListSubjectBinding extends ViewDataBinding{
    /**
     * Java defaults this reference to null, and getContent returns whatever it holds, so callers
     * must allow a null bean.
     */
    @Bindable
    protected ContentBean content;
    @NonNull
    public final RoundAngleImageView coverImage;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView subjectText;
    @NonNull
    public final TextView titleText;

    /**
     * Positional mapping: textView is titleText, textView2 is subjectText and textView3 is
     * moreText, so the three TextView arguments must keep this order.
     */
    protected RecommendItemListSubjectBinding(Object obj, View view, int i2, TextView textView, RoundAngleImageView roundAngleImageView, TextView textView2, LinearLayout linearLayout, TextView textView3) {
        super(obj, view, i2);
        this.titleText = textView;
        this.coverImage = roundAngleImageView;
        this.subjectText = textView2;
        this.footerLayout = linearLayout;
        this.moreText = textView3;
    }

    /**
     * The view passed must already be the root of recommend_item_list_subject; this does not
     * inflate.
     */
    public static RecommendItemListSubjectBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendItemListSubjectBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (RecommendItemListSubjectBinding) ViewDataBinding.bind(obj, view, R.layout.recommend_item_list_subject);
    }

    @NonNull
    public static RecommendItemListSubjectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecommendItemListSubjectBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true the root joins viewGroup immediately; with false, viewGroup only supplies
        // layout params.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecommendItemListSubjectBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (RecommendItemListSubjectBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.recommend_item_list_subject, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static RecommendItemListSubjectBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (RecommendItemListSubjectBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.recommend_item_list_subject, null, false, obj);
    }

    @Nullable
    public ContentBean getContent() {
        return this.content;
    }

    public abstract void setContent(@Nullable ContentBean contentBean);
}
