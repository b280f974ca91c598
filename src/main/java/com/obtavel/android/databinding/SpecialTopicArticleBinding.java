/*
 * Binds a SpecialTopicArticleBean to an item layout. The article's title, cover image, author
 * picture and author name go into the views, and a click on the left container is forwarded to the
 * article. setArticle is the only path that marks it dirty, because it observes no LiveData.
 * executeBindings copies and clears the flags, reads every field when either bit is set, and
 * writes all of them in one block.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class SpecialTopicArticleBinding extends ItemSpecialTopic750LayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The like view is looked up by id into slot 6 and handed to the superclass, but
        // executeBindings writes nothing to it.
        sViewsWithIds.put(R.id.like, 6);
    }

    // listeners
    private SpecialTopicArticleClickListener mCallback;

    public SpecialTopicArticleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: rightContainer, the root, at index 0; the bound views at 1 to 5; the like
        // view at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SpecialTopicArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices decide the field mapping, for example slot 0 becomes rightContainer and slot
        // 4 becomes playIcon.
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
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.playIcon.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside mask 0x3, so the next pass writes every view.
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
        // Only id 52 is accepted; any other id returns false.
        if (52 == variableId) {
            setArticle((com.obtavel.android.renew.news.model.articlebean.SpecialTopicArticleBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArticle(@Nullable com.obtavel.android.renew.news.model.articlebean.SpecialTopicArticleBean article) {
        this.article = article;
        synchronized (this) {
            // 0x1 is the article bit, also covered by mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a setArticle call made mid-pass for a
            // later pass.
            mDirtyFlags = 0;
        }
        int articleVisible = 0;
        java.lang.String articleStitle = null;
        com.obtavel.android.renew.news.model.articlebean.SpecialTopicArticleBean article = this.article;
        java.lang.String articleImage = null;
        java.lang.String articleAuthorPic = null;
        java.lang.String articleAuthor = null;
        SpecialTopicArticleClickListener articleListener = null;


        // Mask 0x3 covers both bits, so an invalidation and an article change do the same full
        // refresh.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null article leaves the strings null, the visibility 0 (View.VISIBLE) and the
            // listener null, so the views are cleared and the container loses its click listener.
            if (article != null) {
                // read article.visible
                articleVisible = article.getVisible();
                // read article.stitle
                articleStitle = article.getStitle();
                // read article.authorPic
                articleAuthorPic = article.getAuthorPic();
                // read article.image
                articleImage = article.getImage();
                // read article.author
                articleAuthor = article.getAuthor();
                if (mCallback == null) {
                    mCallback = new SpecialTopicArticleClickListener();
                }
                // One listener is reused across passes and is pointed at the current article.
                articleListener = mCallback.setArticle(article);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, articleStitle);
            ImageBindingAdapter.loadRoundImage(this.coverImage, articleImage);
            // The cover image's visibility comes straight from getVisible, so the bean must supply
            // an Android visibility value.
            this.coverImage.setVisibility(articleVisible);
            this.leftContainer.setOnClickListener(articleListener);
            // playIcon receives the author picture through bindRoundImageUrl, and timeText
            // receives the author name below.
            com.obtavel.android.util.BindingAdapters.bindRoundImageUrl(this.playIcon, articleAuthorPic);
            TextViewBindingAdapter.setText(this.timeText, articleAuthor);
        }
    }

    // Listener Stub Implementations
    public static class SpecialTopicArticleClickListener implements android.view.View.OnClickListener {
        private com.obtavel.android.renew.news.model.articlebean.SpecialTopicArticleBean article;

        public SpecialTopicArticleClickListener setArticle(com.obtavel.android.renew.news.model.articlebean.SpecialTopicArticleBean value) {
            this.article = value;
            // Returns null for a null article, so no listener is installed that would call through
            // null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on the left container are forwarded to the article's own onClick.
            this.article.onClick(arg0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
