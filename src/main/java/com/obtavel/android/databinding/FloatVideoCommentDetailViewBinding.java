/*
 * Gives typed access to the ten views of the float_video_comment_detail_view layout through a data
 * binding object, among them a DragViewGroup, a FloatViewGroup, a FloatHeaderView and a
 * RoundTextView. All creation goes through the static factories. These inflate the layout, or bind
 * an existing view of it, by passing this layout id to ViewDataBinding and casting the result.
 * DataBindingUtil.getDefaultComponent() is filled in when the caller gives no component. The
 * fields are final and set only in the constructor, and no bindable variables are declared, so the
 * class keeps view references but no data.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.video.videoFloat.view.DragViewGroup;
import com.obtavel.android.video.videoFloat.view.FloatHeaderView;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class FloatVideoCommentDetailViewBinding extends ViewDataBinding {
    @NonNull
    public final DragViewGroup dragContainer;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final FloatHeaderView headerView;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final FloatViewGroup floatContainer;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final RelativeLayout relativeContainer;
    /**
     * Typed as plain View, so callers get no widget-specific methods on it without a cast.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final RoundTextView actionButton;
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * The ten view arguments are assigned in the same order as declared. The compiler would not
     * catch a swap of the two ImageViews, firstImage and secondImage, and the View-typed
     * dividerView slot accepts any view at all.
     */
    protected FloatVideoCommentDetailViewBinding(Object obj, View view, int i, DragViewGroup dragContainer, ImageView firstImage, FloatHeaderView headerView, ImageView secondImage, FloatViewGroup floatContainer, LinearLayout linearContainer, RelativeLayout relativeContainer, View dividerView, RoundTextView actionButton, FrameLayout frameContainer) {
        super(obj, view, i);
        this.dragContainer = dragContainer;
        this.firstImage = firstImage;
        this.headerView = headerView;
        this.secondImage = secondImage;
        this.floatContainer = floatContainer;
        this.linearContainer = linearContainer;
        this.relativeContainer = relativeContainer;
        this.dividerView = dividerView;
        this.actionButton = actionButton;
        this.frameContainer = frameContainer;
    }

    @NonNull
    public static FloatVideoCommentDetailViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FloatVideoCommentDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is returned detached and its layout_ attributes
        // are not applied against any container.
        return (FloatVideoCommentDetailViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.float_video_comment_detail_view, null, false, component);
    }

    @NonNull
    public static FloatVideoCommentDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FloatVideoCommentDetailViewBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FloatVideoCommentDetailViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.float_video_comment_detail_view, parent, attachToParent, component);
    }

    public static FloatVideoCommentDetailViewBinding bindView(@NonNull View view) {
        // Behaves like bindViewWithComponent called with DataBindingUtil.getDefaultComponent().
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FloatVideoCommentDetailViewBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (FloatVideoCommentDetailViewBinding) ViewDataBinding.bind(component, view, R.layout.float_video_comment_detail_view);
    }
}
