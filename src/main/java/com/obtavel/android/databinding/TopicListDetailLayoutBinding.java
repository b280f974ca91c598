/*
 * Binds the topic_list_detail_layout screen, with a header, tab row, LRecyclerView, DataStatusView
 * and PostNewsView, to a TopicDetailViewModel held in the bindable viewModel field. The views are
 * exposed as final fields for direct use. getViewModel reads the field, while setViewModel is
 * abstract, so storing the model and refreshing bound expressions is done by the concrete binding
 * that ViewDataBinding.bind or inflateInternal produces for this layout id. The static factories
 * inflate the layout or bind an existing view. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.TopicDetailViewModel;
import com.obtavel.android.side.ui.view.PostNewsView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public abstract class TopicListDetailLayoutBinding extends ViewDataBinding{
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final PostNewsView postView;
    @NonNull
    public final LRecyclerView recyclerView;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final DataStatusView statusView;
    @NonNull
    public final LinearLayout tabLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Starts as null by Java default, so getViewModel returns null until a model is set; layout
     * expressions that read it must allow that.
     */
    @Bindable
    protected TopicDetailViewModel viewModel;

    /**
     * Eleven views are mapped by position, with three ImageViews and two TextViews among them.
     * imageView is backImage, imageView2 is moreIcon and imageView3 is shareIcon, while textView
     * is emptyText and textView2 is titleText. Reordering same-typed arguments compiles but swaps
     * views.
     */
    protected TopicListDetailLayoutBinding(Object obj, View view, int i2, ImageView imageView, DataStatusView dataStatusView, RelativeLayout relativeLayout, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, TextView textView, PostNewsView postNewsView, LRecyclerView lRecyclerView, TextView textView2, View view2) {
        super(obj, view, i2);
        this.backImage = imageView;
        this.statusView = dataStatusView;
        this.headerLayout = relativeLayout;
        this.moreIcon = imageView2;
        this.shareIcon = imageView3;
        this.tabLayout = linearLayout;
        this.emptyText = textView;
        this.postView = postNewsView;
        this.recyclerView = lRecyclerView;
        this.titleText = textView2;
        this.dividerView = view2;
    }

    /**
     * The view must already be the root of topic_list_detail_layout; this only attaches the
     * binding.
     */
    public static TopicListDetailLayoutBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopicListDetailLayoutBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (TopicListDetailLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.topic_list_detail_layout);
    }

    @NonNull
    public static TopicListDetailLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopicListDetailLayoutBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z controls whether the inflated screen is attached to viewGroup now; with false,
        // viewGroup only provides layout params.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TopicListDetailLayoutBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (TopicListDetailLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.topic_list_detail_layout, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static TopicListDetailLayoutBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given, so the root's layout params are unresolved until the caller adds it
        // somewhere.
        return (TopicListDetailLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.topic_list_detail_layout, null, false, obj);
    }

    @Nullable
    public TopicDetailViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable TopicDetailViewModel topicDetailViewModel);
}
