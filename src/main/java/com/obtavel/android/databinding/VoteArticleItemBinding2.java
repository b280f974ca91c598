/*
 * Binds a vote-article item to a VoteArticleBean. setVoteArticle stores the bean and sets dirty
 * bit 0x1, invalidateAll sets 0x2, and executeBindings copies the bean's title, image, visibility,
 * author and author picture into the views. One reusable VoteClickListener sends clicks on the
 * left layout to the bean. mDirtyFlags is only accessed under the instance lock, and a pass runs
 * only after requestRebind has scheduled it.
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

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.VoteArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public class VoteArticleItemBinding2 extends VoteArticleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The like view has no binding tag and is mapped by id into slot 6.
        sViewsWithIds.put(R.id.like, 6);
    }

    // listeners
    private VoteClickListener mListener;

    public VoteArticleItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in 0, the tagged views in 1 to 5 and the like view in 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VoteArticleItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The like view in slot 6 is the only argument whose tag is not cleared below, since it
        // was found by id.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (RoundAngleImageView) bindings[2]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
        );
        this.title.setTag(null);
        this.cover.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.badge.setTag(null);
        this.source.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh replaces pending bits with 0x2, which alone satisfies the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
                requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 74 is handled; any other id returns false without storing anything.
        if (74 == variableId) {
            setVoteArticle((VoteArticleBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVoteArticle(@Nullable VoteArticleBean VoteArticle) {
        this.mVoteArticle = VoteArticle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so an article set during the pass raises 0x1
            // again and is bound in the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // VoteArticle
        VoteArticleBean VoteArticle = mVoteArticle;
        // Starts at 0, so a null article leaves the cover at visibility 0, which is View.VISIBLE.
        int VoteArticleVisible = 0;
        java.lang.String VoteArticleAuthorPic = null;
        VoteClickListener VoteArticleJavaLangObjectNullComZolAndroidRenewNewsUiV750UiVoteArticleItemBindingVoteClickListenerMListener = null;
        java.lang.String VoteArticleAuthor = null;
        java.lang.String VoteArticleStitle = null;
        java.lang.String VoteArticleImage = null;

        // Example: flags are 0x1 after setVoteArticle or 0x2 after invalidateAll; either ANDed
        // with 0x3 is nonzero, and the bean is read once.
        if ((dirtyFlags & 0x3L) != 0) {


            if (VoteArticle != null) {
                // read VoteArticle.author
                VoteArticleAuthor = VoteArticle.getAuthor();
                // Created on the first pass with an article and kept, so later passes only
                // retarget it.
                if ((mListener) == (null)) {
                    VoteArticleJavaLangObjectNullComZolAndroidRenewNewsUiV750UiVoteArticleItemBindingVoteClickListenerMListener = (mListener = new VoteClickListener());
                } else {
                    VoteArticleJavaLangObjectNullComZolAndroidRenewNewsUiV750UiVoteArticleItemBindingVoteClickListenerMListener = mListener;
                }
                VoteArticleJavaLangObjectNullComZolAndroidRenewNewsUiV750UiVoteArticleItemBindingVoteClickListenerMListener = (VoteArticleJavaLangObjectNullComZolAndroidRenewNewsUiV750UiVoteArticleItemBindingVoteClickListenerMListener).setItem(VoteArticle);
                // read VoteArticle.authorPic
                VoteArticleAuthorPic = VoteArticle.getAuthorPic();
                // read VoteArticle.stitle
                VoteArticleStitle = VoteArticle.getStitle();
                // read VoteArticle.visible
                VoteArticleVisible = VoteArticle.getVisible();
                // read VoteArticle.image
                VoteArticleImage = VoteArticle.getImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, VoteArticleStitle);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadRoundImage(this.cover, VoteArticleImage);
            // The bean's int goes straight to setVisibility, so it is used as a View visibility
            // constant.
            this.cover.setVisibility(VoteArticleVisible);
            // Null when no article is bound, which removes the previous item's click handler.
            this.leftLayout.setOnClickListener(VoteArticleJavaLangObjectNullComZolAndroidRenewNewsUiV750UiVoteArticleItemBindingVoteClickListenerMListener);
            // The badge receives the author picture URL and the source view the author name, as
            // wired here.
            com.obtavel.android.util.BindingAdapters.bindRoundImageUrl(this.badge, VoteArticleAuthorPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.source, VoteArticleAuthor);
        }
    }

    // Listener Stub Implementations
    public static class VoteClickListener implements android.view.View.OnClickListener {
        private VoteArticleBean value;

        public VoteClickListener setItem(VoteArticleBean value) {
            this.value = value;
            // Null for a null article so no listener is attached; otherwise this.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the article last set.
            this.value.onClick(arg0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
