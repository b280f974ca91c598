/*
 * Holds typed references to eleven views of the float_video_comment_view layout and declares no
 * bound variable. It uses the same DragViewGroup, FloatHeaderView and FloatViewGroup container
 * types as CsgFloatSearchViewBinding. Instances are created by inflateFrom, which inflates
 * R.layout.float_video_comment_view, or by bindView for a view already inflated from it. The
 * shorter overloads add DataBindingUtil's default component and delegate to the longer ones.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.video.videoFloat.view.DragViewGroup;
import com.obtavel.android.video.videoFloat.view.FloatHeaderView;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class FloatVideoCommentViewBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final DragViewGroup dragLayout;

    @androidx.annotation.NonNull
    public final ImageView ivClose;

    @androidx.annotation.NonNull
    public final TextView ivInputView;

    @androidx.annotation.NonNull
    public final FloatHeaderView headerView;

    @androidx.annotation.NonNull
    public final ImageView ivAvatar;

    @androidx.annotation.NonNull
    public final FloatViewGroup floatParent;

    @androidx.annotation.NonNull
    public final LinearLayout llContentLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout rlBottomLayout;

    @androidx.annotation.NonNull
    public final View viewDivider;

    @androidx.annotation.NonNull
    public final RoundTextView videoCommentPublish;

    @androidx.annotation.NonNull
    public final FrameLayout flContain;

    /**
     * Parameters follow the field order. ivClose and ivAvatar are both ImageView, and viewDivider
     * takes any View, so some misplaced arguments would still compile. The listed order must be
     * kept.
     */
    protected FloatVideoCommentViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DragViewGroup dragLayout
        , ImageView ivClose
        , TextView ivInputView
        , FloatHeaderView headerView
        , ImageView ivAvatar
        , FloatViewGroup floatParent
        , LinearLayout llContentLayout
        , RelativeLayout rlBottomLayout
        , View viewDivider
        , RoundTextView videoCommentPublish
        , FrameLayout flContain
    ) {
        // ViewDataBinding is initialised first; the eleven view references are assigned after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.dragLayout = dragLayout;
        this.ivClose = ivClose;
        this.ivInputView = ivInputView;
        this.headerView = headerView;
        this.ivAvatar = ivAvatar;
        this.floatParent = floatParent;
        this.llContentLayout = llContentLayout;
        this.rlBottomLayout = rlBottomLayout;
        this.viewDivider = viewDivider;
        this.videoCommentPublish = videoCommentPublish;
        this.flContain = flContain;
    }

    @androidx.annotation.NonNull
    public static FloatVideoCommentViewBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The Object-typed default component selects the (LayoutInflater, Object) overload, which
        // inflates with no parent and does not attach.
        return inflateFrom(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FloatVideoCommentViewBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot) {
        // root may be null. attachToRoot matters only when root is non-null.
        return inflateFrom(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FloatVideoCommentViewBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // With a non-null root and attachToRoot true, the inflated tree is added to root. With
        // false, root only provides layout parameters.
        return (FloatVideoCommentViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.float_video_comment_view, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FloatVideoCommentViewBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // A null parent means LayoutInflater ignores the root's layout_ attributes, so the caller
        // sets layout parameters when adding the view.
        return (FloatVideoCommentViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.float_video_comment_view, null, false, bindingComponent);
    }

    public static FloatVideoCommentViewBinding bindView(@androidx.annotation.NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FloatVideoCommentViewBinding bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // view must be the root of a float_video_comment_view inflation, because bind looks up the
        // binding by that layout id.
        return (FloatVideoCommentViewBinding)bind(bindingComponent, view, R.layout.float_video_comment_view);
    }
}
