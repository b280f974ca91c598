/*
 * Binds a video article bean onto a list row. setVideoArticle or setVariable stores the bean, sets
 * bit 0x1 and requests a rebind, and invalidateAll sets the full-refresh bit 0x2. executeBindings
 * snapshots and clears the bits, then, for either bit, copies the cover image, title, author,
 * author picture, play count and visibility into the views. It also points a reused listener at
 * the bean for the play layout.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VideoArticleItemBinding2 extends ItemVideoArticle750LayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null means no view is looked up by id; all seven slots of the bindings array come from
        // views mapBindings finds by tag.
        sViewsWithIds = null;
    }

    private VideoArticleClickListener mClickListener;

    public VideoArticleItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoArticleItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has nothing to handle and always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.durationText.setTag(null);
        this.playLayout.setTag(null);
        this.container.setTag(null);
        this.playIcon.setTag(null);
        this.viewCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test on its own, so overwriting a pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 69 is the id setVideoArticle reports through notifyPropertyChanged; other ids return
        // false.
        if (69 == variableId) {
            setVideoArticle((com.obtavel.android.renew.news.model.articlebean.VideoArticleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoArticle(@Nullable com.obtavel.android.renew.news.model.articlebean.VideoArticleBean VideoArticle) {
        this.videoArticle = VideoArticle;
        synchronized(this) {
            // The OR keeps a pending full refresh; requestRebind schedules executeBindings instead
            // of writing views here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so a bean set mid-run triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String videoArticleImage = null;
        java.lang.String videoArticleAuthorPic = null;
        int videoArticleVisible = 0;
        com.obtavel.android.renew.news.model.articlebean.VideoArticleBean videoArticleBean = this.videoArticle;
        java.lang.String videoArticleVideoPlayNumber = null;
        VideoArticleClickListener videoArticlePlayClick = null;
        java.lang.String videoArticleStitle = null;
        java.lang.String videoArticleAuthor = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean all strings and the listener stay null and videoArticleVisible
                // stays 0.
                if (videoArticleBean != null) {
                    // read videoArticle.image
                    videoArticleImage = videoArticleBean.getImage();
                    // read videoArticle.stitle
                    videoArticleStitle = videoArticleBean.getStitle();
                    // read videoArticle.author
                    videoArticleAuthor = videoArticleBean.getAuthor();
                    // read videoArticle.visible
                    videoArticleVisible = videoArticleBean.getVisible();
                    // read videoArticle.videoPlayNumber
                    videoArticleVideoPlayNumber = videoArticleBean.getVideoPlayNumber();
                    // read videoArticle.authorPic
                    videoArticleAuthorPic = videoArticleBean.getAuthorPic();
                    if (mClickListener == null) {
                        mClickListener = new VideoArticleClickListener();
                    }
                    // setValue returns the shared listener now pointing at this bean, created only
                    // on the first non-null bean.
                    videoArticlePlayClick = mClickListener.setValue(videoArticleBean);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoArticleStitle);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadRoundImage(this.coverImage, videoArticleImage);
            // getVisible goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or
            // GONE. A null bean leaves 0, which is View.VISIBLE.
            this.coverImage.setVisibility(videoArticleVisible);
            // The play count goes to durationText, the author picture to playIcon and the author
            // name to viewCountText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, videoArticleVideoPlayNumber);
            this.playLayout.setOnClickListener(videoArticlePlayClick);
            com.obtavel.android.util.BindingAdapters.bindRoundImageUrl(this.playIcon, videoArticleAuthorPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountText, videoArticleAuthor);
        }
    }
    // Listener Stub Implementations
    public static class VideoArticleClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.renew.news.model.articlebean.VideoArticleBean value;
        public VideoArticleClickListener setValue(com.obtavel.android.renew.news.model.articlebean.VideoArticleBean value) {
            this.value = value;
            // Returns null for a null bean so the play layout loses its click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Delegates to the bean, which receives the clicked play layout.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
