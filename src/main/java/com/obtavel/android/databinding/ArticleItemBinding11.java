/*
 * Fills one article row from a BBSArticleBean: the title, the cover image and its visibility, the
 * reply count, the author name and avatar, and a click handler on the left layout. The bean is a
 * plain variable with no observed fields, so only setArticle (bit 0x1) or invalidateAll (bit 0x2)
 * trigger a rebind, and each rebind rewrites every view.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.renew.news.model.articlebean.BBSArticleBean;

public class ArticleItemBinding11 extends BbsArticleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Created on the first non-null article and then reused; bind points it at each new article.
     */
    private com.obtavel.android.databinding.ArticleItemBinding11.ClickListenerA mClickListener;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleItemBinding11(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots and no views with ids but no expressions, so indices 0 to 6 all hold
        // bound views. Index 6 is the reply-count TextView, which is kept locally.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ArticleItemBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (com.obtavel.android.util.image.RoundAngleImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.iconImage.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 5 is accepted; any other id returns false and leaves the binding unchanged.
        if (5 == variableId) {
            setArticle((com.obtavel.android.renew.news.model.articlebean.BBSArticleBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArticle(@Nullable com.obtavel.android.renew.news.model.articlebean.BBSArticleBean Article) {
        this.article = Article;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            mDirtyFlags = 0;
        }
        java.lang.String articleReplyNum = null;
        int articleVisible = 0;
        java.lang.String articleStitle = null;
        java.lang.String articleAuthorPic = null;
        com.obtavel.android.databinding.ArticleItemBinding11.ClickListenerA articleOnClickAndroidViewViewA = null;
        com.obtavel.android.renew.news.model.articlebean.BBSArticleBean article = this.article;
        java.lang.String articleAuthor = null;
        java.lang.String articleImage = null;

        // Mask 0x3 covers both bits, so either a new article or a full invalidation reads every
        // getter. With a null article, all strings stay null and the visibility stays 0.
        if ((dirtyFlags & 0x3L) != 0) {


            if (article != null) {
                // read article.replyNum
                articleReplyNum = article.getReplyNum();
                // read article.visible
                articleVisible = article.getVisible();
                // read article.stitle
                articleStitle = article.getStitle();
                // read article.image
                articleImage = article.getImage();
                // read article.author
                articleAuthor = article.getAuthor();
                // read article.authorPic
                articleAuthorPic = article.getAuthorPic();
                // read article::onClick

                if (mClickListener == null) {
                    mClickListener = new com.obtavel.android.databinding.ArticleItemBinding11.ClickListenerA();
                }
                // bind returns the listener pointed at this article; this line runs only when the
                // article is non-null.
                articleOnClickAndroidViewViewA = mClickListener.bind(article);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, articleStitle);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadRoundImage(this.coverImage, articleImage);
            // The int from getVisible goes straight to setVisibility, so it has to be a View
            // visibility constant. For a null article, 0 is View.VISIBLE, which leaves the cover
            // shown with a null image.
            this.coverImage.setVisibility(articleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, articleReplyNum);
            // A null article leaves the left layout with no click listener, because bind is never
            // reached.
            this.leftLayout.setOnClickListener(articleOnClickAndroidViewViewA);
            com.obtavel.android.util.BindingAdapters.bindRoundImageUrl(this.iconImage, articleAuthorPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, articleAuthor);
        }
    }

    /**
     * Forwards clicks to the bound article's own onClick. It is attached only after bind with a
     * non-null article.
     */
    public static class ClickListenerA implements android.view.View.OnClickListener {
        private BBSArticleBean article;

        public ClickListenerA bind(BBSArticleBean value) {
            this.article = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            article.onClick(arg0);
        }
    }
}
