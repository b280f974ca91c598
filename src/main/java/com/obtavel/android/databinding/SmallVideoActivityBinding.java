/*
 * Gives typed access to the activity_small_video layout: a VerticalViewPager, a product list,
 * comment view, comment detail, a reply view, a MonitorIMMLayout and an ImageView. It also holds a
 * SmallVideoPagerController in its view model slot. getViewModel reads that field, while storing a
 * new controller and rebinding are left to the concrete binding's abstract setViewModel. Static
 * factories either inflate the layout or bind an existing root, and use DataBindingUtil's default
 * component when none is passed.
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
import com.obtavel.android.ui.view.ReplyView2;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.video.videoFloat.view.FloatProductListView;
import com.obtavel.android.video.videoFloat.view.FloatVideoCommentDetail;
import com.obtavel.android.video.videoFloat.view.FloatVideoCommentView;
import com.obtavel.android.video.player.SmallVideoPagerController;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public abstract class SmallVideoActivityBinding extends ViewDataBinding {
    @NonNull
    public final FloatProductListView productList;

    @NonNull
    public final FloatVideoCommentDetail commentDetail;

    @NonNull
    public final FloatVideoCommentView commentView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ReplyView2 replyView;

    @NonNull
    public final MonitorIMMLayout monitorLayout;

    @NonNull
    public final VerticalViewPager viewPager;

    @Bindable
    protected SmallVideoPagerController mViewModel;

    /**
     * Every view parameter has a distinct type, so a reordered call fails to compile; all seven
     * are stored exactly as passed.
     */
    protected SmallVideoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatProductListView productList, FloatVideoCommentDetail commentDetail, FloatVideoCommentView commentView, ImageView image, ReplyView2 replyView, MonitorIMMLayout monitorLayout, VerticalViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productList = productList;
        this.commentDetail = commentDetail;
        this.commentView = commentView;
        this.image = image;
        this.replyView = replyView;
        this.monitorLayout = monitorLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable SmallVideoPagerController viewModel);

    @Nullable
    public SmallVideoPagerController getViewModel() {
        // Returns the stored controller as is, or null when none has been set.
        return mViewModel;
    }

    @NonNull
    public static SmallVideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, keeping the caller's root and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SmallVideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<SmallVideoActivityBinding>inflateInternal(inflater, R.layout.activity_small_video, root, attachToRoot, component);
    }

    @NonNull
    public static SmallVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SmallVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root view gets no container layout parameters, as an
        // activity content view would expect.
        return ViewDataBinding.<SmallVideoActivityBinding>inflateInternal(inflater, R.layout.activity_small_video, null, false, component);
    }

    public static SmallVideoActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SmallVideoActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to be the root of activity_small_video.
        return (SmallVideoActivityBinding)bind(component, view, R.layout.activity_small_video);
    }
}
