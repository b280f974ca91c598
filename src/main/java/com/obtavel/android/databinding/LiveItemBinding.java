/*
 * Shows one VideoDataModel in a live-video row. setVideo or setVariable stores the model and
 * schedules a rebind. executeBindings copies its title, cover image URLs, author picture and
 * author name into the views, along with its status label and the label's background and left icon
 * resources. Bits 0x1 (new video) and 0x2 (invalidate) both redo every binding. No click listener
 * is set here, and no field of the model is observed.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.LiveArticleBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.video.model.VideoDataModel;

public class LiveItemBinding extends SmallVideoItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The views with ids rl_sild_parent and like carry no binding expression, so mapBindings
        // finds them by id and places them in slots 6 and 7 of its eight-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_sild_parent, 6);
        sViewsWithIds.put(R.id.like, 7);
    }

    /**
     * All bits are set at first, and the constructor replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LiveItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LiveItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3]
                , (RoundAngleImageView) bindings[1], (TextView) bindings[7]
                , (RelativeLayout) bindings[6], (RelativeLayout) bindings[0]
                , (TextView) bindings[2], (ImageView) bindings[4]
                , (TextView) bindings[5]);
        // Only views located through binding tags have their tags cleared. The two found by id, in
        // slots 6 and 7, keep theirs.
        this.titleView.setTag(null);
        this.coverImage.setTag(null);
        this.rightContainer.setTag(null);
        this.playCountView.setTag(null);
        this.playIcon.setTag(null);
        this.authorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int videoGetBGResMedialiveStatusEqualsInt21 = 0;

        java.lang.String videoTitle = null;
        java.lang.String videoStatusString = null;
        VideoDataModel video = this.video;
        int videoGetPlayIcResMedialiveStatusEqualsInt21 = 0;
        java.lang.String videoGetAuthorPic = null;
        java.lang.String videoAuthor = null;
        java.lang.String[] videoGetImgUrl = null;

        // A null video leaves the strings and the URL array null and both resource ids 0, and
        // these defaults are still pushed to the views.
        if ((dirtyFlags & 0x3L) != 0) {


            // stitle, author and authorPic are read as fields, and the rest through getters.
            if (video != null) {
                // read video.statusLable
                videoStatusString = video.getStatusLable();
                // read video.BGRes
                videoGetBGResMedialiveStatusEqualsInt21 = video.getBGRes();
                // read video.stitle
                videoTitle = video.stitle;
                // read video.imgUrl
                videoGetImgUrl = video.getImgUrl();
                // read video.playIcRes
                videoGetPlayIcResMedialiveStatusEqualsInt21 = video.getPlayIcRes();
                // read video.author
                videoAuthor = video.author;
                // read video.authorPic
                videoGetAuthorPic = video.authorPic;
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, videoTitle);
            // The whole URL array, not a single URL, is handed to loadGifImage.
            ImageBindingAdapter.loadGifImage(this.coverImage, videoGetImgUrl);
            // playCountView gets its background and left icon from the two resource ids before its
            // text is set.
            LiveArticleBean.setBackGround(this.playCountView, videoGetBGResMedialiveStatusEqualsInt21);
            LiveArticleBean.setLeftIcon(this.playCountView, videoGetPlayIcResMedialiveStatusEqualsInt21);
            TextViewBindingAdapter.setText(this.playCountView, videoStatusString);
            BindingAdapters.bindRoundImageUrl(this.playIcon, videoGetAuthorPic);
            TextViewBindingAdapter.setText(this.authorView, videoAuthor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVideo(@Nullable VideoDataModel Video) {
        // Stored before bit 0x1 is set, so the scheduled pass reads the new model.
        this.video = Video;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 test, so dropping a pending 0x1 loses nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed, so its changes show only after setVideo or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is accepted. Any other returns false and nothing is stored.
        if (51 == variableId) {
            setVideo((VideoDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
