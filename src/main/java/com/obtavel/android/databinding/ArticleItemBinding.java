/*
 * Binds one article record to an eleven-view list item. The constructor maps the inflated views
 * into the parent's fields and schedules a first bind. setArticle, or setVariable with id 1,
 * stores the record and marks it dirty. executeBindings then copies the author, title, time,
 * comment count, cover image and up to three picture URLs onto the views. The dirty bits in
 * mDirtyFlags are the only state the setters and the bind pass share, and one click listener
 * object is reused across passes and retargeted at each new article.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ArticleItemBinding extends ItemContentNormalArticleLayoutBinding  {

    /**
     * Both tables are null, so no view is resolved by resource id and no included layout is
     * mapped; all eleven views are located by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private ArticleClickListener mClickListener;
    /**
     * Bit 0x1 means the article changed and 0x2 means a full invalidate. Starting at -1 sets every
     * bit, so hasPendingBindings is true from construction until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public ArticleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 sizes the bindings array; slot 0 holds the RelativeLayout passed as
        // infoLayout, and slots 1 to 10 hold the child views handed to the parent in the order
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[3]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[4]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags are only needed by mapBindings, so each one is cleared once its view is
        // held in a field; setRootTag then records this binding on the root view.
        this.coverImage.setTag(null);
        this.imageContainer.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.infoLayout.setTag(null);
        this.titleText.setTag(null);
        this.sourceText.setTag(null);
        this.timeText.setTag(null);
        this.commentText.setTag(null);
        this.readText.setTag(null);
        setRootTag(root);
        // The first bind is requested only after every field is assigned, so executeBindings never
        // runs against an unset view.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 is accepted; any other id changes nothing and returns false, so the caller can
        // tell the variable does not belong to this layout.
        boolean variableSet = true;
            if (1 == variableId) {
                setArticle((com.obtavel.android.renew.news.model.newbean.ArticleBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable com.obtavel.android.renew.news.model.newbean.ArticleBean Article) {
        // The record is stored and flagged with 0x1, and requestRebind schedules a pass instead of
        // updating views at once, so several setter calls before the next pass are handled by one
        // executeBindings.
        this.article = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, because executeBindings treats 0x1 and
                // 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a change inside the article object never triggers a
        // rebind; only setArticle or invalidateAll does.
        return false;

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter that runs while views
        // are being updated sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List articlePics = null;
        java.lang.CharSequence articleTitle = null;
        java.lang.String articleIsTop = null;
        ArticleItemBinding.ArticleClickListener articleClickListener = null;
        java.lang.String articleContentTypeString = null;
        java.lang.String articleImage = null;
        java.lang.String articleImageType = null;
        com.obtavel.android.renew.news.model.newbean.ArticleBean article = this.article;
        java.lang.String articleCommentNum = null;
        java.lang.Object articlePicsInt0View640dpString = null;
        java.lang.Object articlePicsInt1View640dpString = null;
        java.lang.String articleAuthorName = null;
        java.lang.Object articlePicsInt2View640dpString = null;
        java.lang.String articleContentTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null article every local stays null, so each view below receives null
                // text, a null image and a null listener.
                if (article != null) {
                    // read article.authorName
                    articleAuthorName = article.getAuthorName();
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.contentTypeString
                    articleContentTypeString = article.getContentTypeString();
                    if(mClickListener == null) {
                        mClickListener = new ArticleClickListener();
                    }
                                // bindArticle returns null only for a null article; here the
                                // article is non-null, so the shared listener is retargeted and
                                // returned.
                                articleClickListener = mClickListener.bindArticle(article);
                    // read article.pics
                    articlePics = article.getPics();
                    // read article.isTop
                    articleIsTop = article.getIsTop();
                    // read article.imageType
                    articleImageType = article.getImageType();
                    // read article.contentTime
                    articleContentTime = article.getContentTime();
                    // read article.commentNum
                    articleCommentNum = article.getCommentNum();
                    // read article.image
                    articleImage = article.getImage();
                }


                // getFromList yields null for an index outside the list. For example, a pics list
                // of two URLs fills secondImage and thirdImage and passes null for fourthImage.
                if (articlePics != null) {
                    articlePicsInt1View640dpString = ViewDataBinding.getFromList(articlePics, 1);
                    articlePicsInt2View640dpString = ViewDataBinding.getFromList(articlePics, 2);
                    articlePicsInt0View640dpString = ViewDataBinding.getFromList(articlePics, 0);
                }
        }
        // Every view is refreshed on any change, since the only dirty sources are the whole
        // article and a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadRoundImage(this.coverImage, articleImage);
            com.obtavel.android.util.BindingAdapters.bindSingleVisible(this.coverImage, articleImageType);
            com.obtavel.android.util.BindingAdapters.bindMultiVisible(this.imageContainer, articleImageType);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadRoundImage(this.secondImage, (java.lang.String) articlePicsInt0View640dpString);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadRoundImage(this.thirdImage, (java.lang.String) articlePicsInt1View640dpString);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadRoundImage(this.fourthImage, (java.lang.String) articlePicsInt2View640dpString);
            this.infoLayout.setOnClickListener(articleClickListener);
            com.obtavel.android.util.BindingAdapters.bindContentTag(this.titleText, articleIsTop, articleContentTypeString, null);
            com.obtavel.android.util.BindingAdapters.bindTopSiteVisibility(this.sourceText, articleIsTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, articleAuthorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, articleContentTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, articleCommentNum);
            com.obtavel.android.util.BindingAdapters.bindMaxLines(this.readText, articleImageType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readText, articleTitle);
        }
    }
    // Listener Stub Implementations
    public static class ArticleClickListener implements View.OnClickListener{
        private com.obtavel.android.renew.news.model.newbean.ArticleBean mArticle;
        /**
         * Stores the target and returns this listener, or null for a null value so that the view
         * gets no listener.
         */
        public ArticleClickListener bindArticle(com.obtavel.android.renew.news.model.newbean.ArticleBean value) {
            mArticle = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mArticle.onClick(arg0);
        }
    }
}
