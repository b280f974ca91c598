/*
 * Holds typed references to the twenty-one views of the activity_video_post_layout layout and one
 * VideoPostDataModel that layout expressions read. The views are fixed by the constructor, while
 * the model can be replaced at any time through an abstract setter that a concrete subclass
 * implements. inflate builds the layout and bind attaches to a root already inflated from it. The
 * short overloads only supply DataBindingUtil's default component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.post.VideoUploadStatusView;
import com.obtavel.android.post.model.VideoPostDataModel;
import com.obtavel.android.util.image.RoundAngleImageView;

/**
 * 视频投稿页面
 */
public abstract class VideoPostLayoutBinding extends ViewDataBinding {
    /**
     * Every view field is final and marked non-null, and is stored once from the constructor
     * argument of the same name.
     */
    @NonNull
    public final TextView postButton;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final ImageView addVideoImage;

    /**
     * videoThumb is a RoundAngleImageView, not a plain ImageView, so code that configures it uses
     * that class.
     */
    @NonNull
    public final RoundAngleImageView videoThumb;

    @NonNull
    public final TextView uploadTipText;

    @NonNull
    public final TextView durationText;

    /**
     * videoContainer is a FrameLayout, so children added to it stack on top of one another.
     */
    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final RelativeLayout coverLayout;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final RelativeLayout locationLayout;

    @NonNull
    public final EditText titleEdit;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RelativeLayout channelLayout;

    @NonNull
    public final TextView wordCountText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView moreText;

    /**
     * uploadStatusView is a VideoUploadStatusView, so any upload status shown in it goes through
     * that class.
     */
    @NonNull
    public final VideoUploadStatusView uploadStatusView;

    @NonNull
    public final RelativeLayout deleteLayout;

    /**
     * Null until setDataModel stores a value; getDataModel returns whatever was last stored.
     */
    @Bindable
    protected VideoPostDataModel dataModel;

    /**
     * Many parameters share a type (most are TextViews or RelativeLayouts), so a swapped argument
     * would still compile but would store the wrong view. Keep the order matched to the
     * assignments below.
     */
    protected VideoPostLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView postButton, ImageView coverImage, EditText contentEdit, ImageView addVideoImage,
                                      RoundAngleImageView videoThumb, TextView uploadTipText, TextView durationText,
                                      FrameLayout videoContainer, RelativeLayout titleLayout, RelativeLayout coverLayout,
                                      TextView categoryText, TextView tagText, RelativeLayout locationLayout,
                                      EditText titleEdit, TextView countText, RelativeLayout channelLayout,
                                      TextView wordCountText, TextView hintText, TextView moreText,
                                      VideoUploadStatusView uploadStatusView, RelativeLayout deleteLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.postButton = postButton;
        this.coverImage = coverImage;
        this.contentEdit = contentEdit;
        this.addVideoImage = addVideoImage;
        this.videoThumb = videoThumb;
        this.uploadTipText = uploadTipText;
        this.durationText = durationText;
        this.videoContainer = videoContainer;
        this.titleLayout = titleLayout;
        this.coverLayout = coverLayout;
        this.categoryText = categoryText;
        this.tagText = tagText;
        this.locationLayout = locationLayout;
        this.titleEdit = titleEdit;
        this.countText = countText;
        this.channelLayout = channelLayout;
        this.wordCountText = wordCountText;
        this.hintText = hintText;
        this.moreText = moreText;
        this.uploadStatusView = uploadStatusView;
        this.deleteLayout = deleteLayout;
    }

    @Nullable
    public VideoPostDataModel getDataModel() {
        return dataModel;
    }

    /**
     * Abstract and accepts null; how the model reaches the views is decided by the concrete
     * subclass.
     */
    public abstract void setDataModel(@Nullable VideoPostDataModel dataModel);

    @NonNull
    public static VideoPostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoPostLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates activity_video_post_layout with no parent, so the caller must attach the
        // returned root, for example as an activity's content view.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_video_post_layout, null, false, _bindingComponent);
    }

    @NonNull
    public static VideoPostLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // When a parent is given, it supplies layout parameters for the root; attachToRoot then
        // decides whether the tree is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoPostLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Every inflate overload of this class uses this same layout id.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_video_post_layout, root, attachToRoot, _bindingComponent);
    }

    public static VideoPostLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoPostLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be the root of activity_video_post_layout; the cast assumes the binding
        // for that layout id is this class.
        return (VideoPostLayoutBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_video_post_layout);
    }
}
