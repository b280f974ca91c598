/*
 * Shows one ArticleBean in a seven-view row. setArticle or setVariable stores the bean and
 * schedules a rebind, and executeBindings copies its title, image, visibility, comment count,
 * author picture and author name into the views. Dirty bit 0x1 marks a new article and 0x2 a full
 * invalidate, and either one reruns every binding. Clicks on leftLayout go through one reused
 * ArticleClickHandler, which calls the article's onClick.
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

import com.obtavel.android.renew.news.model.newbean.ArticleBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.util.image.RoundAngleImageView;

public class ArticleItemBinding9 extends ContentBrowseWaterfallItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private ArticleClickHandler mClickHandler;
    /**
     * Starts with all bits set, so hasPendingBindings is true from the start. Every read and write
     * of it happens under the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ArticleItemBinding9(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the seven views into an array indexed 0 to 6, which the private
        // constructor casts to the superclass's view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ArticleItemBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3]
                , (RoundAngleImageView) bindings[2], (TextView) bindings[6]
                , (RelativeLayout) bindings[1], (RelativeLayout) bindings[0]
                , (ImageView) bindings[4], (TextView) bindings[5]);
        // The views were located by their binding tags, and clearing the tags leaves each view's
        // tag free.
        this.titleText.setTag(null);
        this.image.setTag(null);
        this.summaryText.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.arrowIcon.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views are filled even if setArticle is never
        // called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a setArticle made during this pass
        // sets new bits and causes another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean articleJavaLangObjectNull = false;
        com.obtavel.android.renew.news.model.newbean.ArticleBean article = this.article;
        java.lang.String articleGetImage = null;
        java.lang.String articleGetAuthorPic = null;
        java.lang.String articleGetAuthorName = null;
        java.lang.String articleGetTitle = null;
        ArticleClickHandler articleJavaLangObjectNullMArticleClickHandlerMarticleInt0 = null;
        int article2Visible = 0;
        java.lang.String articleGetCommentNum = null;

        // With a null article every local keeps its default. The texts and images get null, image
        // visibility gets 0 (View.VISIBLE), and leftLayout loses its click listener.
        if ((dirtyFlags & 0x3L) != 0) {


            if (article != null) {
                // read article.image
                articleGetImage = article.getImage();
                // read article.authorPic
                articleGetAuthorPic = article.getAuthorPic();
                // read article.authorName
                articleGetAuthorName = article.getAuthorName();
                // read article.title
                articleGetTitle = article.getTitle();
                // read article.visible
                article2Visible = article.getVisible();
                // read article.commentNum
                articleGetCommentNum = article.getCommentNum();
            }


            // read (article) != (null)
            articleJavaLangObjectNull = (article) != (null);
            if (articleJavaLangObjectNull) {


                // Created once and rebound to each article, so rebinding does not allocate a new
                // listener.
                if (mClickHandler == null) {
                    mClickHandler = new ArticleClickHandler();
                }
                articleJavaLangObjectNullMArticleClickHandlerMarticleInt0 = mClickHandler.bindArticle(article);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, articleGetTitle);
            ImageBindingAdapter.loadRoundImage(this.image, articleGetImage);
            this.image.setVisibility(article2Visible);
            TextViewBindingAdapter.setText(this.summaryText, articleGetCommentNum);
            this.leftLayout.setOnClickListener(articleJavaLangObjectNullMArticleClickHandlerMarticleInt0);
            BindingAdapters.bindRoundImageUrl(this.arrowIcon, articleGetAuthorPic);
            TextViewBindingAdapter.setText(this.timeText, articleGetAuthorName);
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
    public void setArticle(@Nullable com.obtavel.android.renew.news.model.newbean.ArticleBean Article) {
        // The field is written before the dirty bit is set, so the pass that the rebind request
        // schedules reads the new article.
        this.article = Article;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops a pending 0x1. Nothing is lost, because the
            // 0x3 tests in executeBindings treat either bit the same.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (75 == variableId) {
            setArticle((com.obtavel.android.renew.news.model.newbean.ArticleBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observed, so changes inside it reach the views only through setArticle
        // or invalidateAll.
        return false;
    }

    public static class ArticleClickHandler implements View.OnClickListener {
        private ArticleBean article;

        public ArticleClickHandler bindArticle(ArticleBean article) {
            this.article = article;
            // Null in gives null out, so the result can go straight to setOnClickListener, which
            // then removes the listener instead of attaching one with no article.
            return (article == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.article.onClick(arg0);
        }
    }
}
