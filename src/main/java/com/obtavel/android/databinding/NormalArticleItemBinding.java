/*
 * Binds a news article row: the title, the cover image and its visibility, the comment count, the
 * author avatar, the author name, and two click targets. setArticle sets bit 0x1 and invalidateAll
 * sets 0x2. executeBindings treats both bits the same: when either is set, it reads every field
 * from the bean and pushes all of them to the views. No observable fields are registered, so later
 * changes inside the bean appear only after setArticle or invalidateAll. Two listener objects, one
 * for the article and one for the author, are created lazily and re-pointed at the current bean on
 * each bind.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.util.image.RoundAngleImageView;

public class NormalArticleItemBinding extends ItemNormalArticle750Binding {

    @androidx.annotation.Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
        private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private AuthorClickListener authorClickListener;
    /**
     * Reused across binds like authorClickListener, and handles clicks on the left layout.
     */
    private ArticleClickListener articleClickListener;
    private long dirtyFlags = -1;
    public NormalArticleItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots, 0 to 6, each cast to a view in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NormalArticleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable local fields, and the parent receives all seven views in this
        // order.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (RoundAngleImageView) bindings[2]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        this.titleView.setTag(null);
        this.coverImage.setTag(null);
        this.sourceView.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.tagIcon.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.obtavel.android.renew.news.model.articlebean.NormalArticleBean article = this.article;
        java.lang.String articleAuthor = null;
        java.lang.String articleAuthorPic = null;
        java.lang.String articleStitle = null;
        // Stays 0 for a null article, and 0 equals View.VISIBLE, so the cover remains shown.
        int articleVisible = 0;
        java.lang.String articleImgsrc = null;
        java.lang.String articleComment_num = null;
        AuthorClickListener authorClickListenerAndroidViewViewOnClickListener = null;
        ArticleClickListener articleClickListenerAndroidViewViewOnClickListener = null;

        // 0x3 is the article bit 0x1 combined with the full-refresh bit 0x2. For example, the
        // first pass after construction has 0x2, and 0x2 & 0x3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (article != null) {
                    // read article.imgsrc
                    articleImgsrc = article.getImgsrc();
                    // read article::onUserClick
                    if (authorClickListener == null) {
                        authorClickListener = new AuthorClickListener();
                    }
                    // The listener for the author avatar, which calls the bean's onUserClick.
                    authorClickListenerAndroidViewViewOnClickListener = authorClickListener.setArticle(article);
                    // read article.author
                    articleAuthor = article.getAuthor();
                    // read article.authorPic
                    articleAuthorPic = article.getAuthorPic();
                    // read article::onClick
                    if (articleClickListener == null) {
                        articleClickListener = new ArticleClickListener();
                    }
                    // The listener for the left layout, which calls the bean's onClick.
                    articleClickListenerAndroidViewViewOnClickListener = articleClickListener.setArticle(article);
                    // read article.stitle
                    articleStitle = article.getStitle();
                    // read article.comment_num
                    articleComment_num = article.getComment_num();
                    // read article.visible
                    articleVisible = article.getVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleStitle);
            // articleVisible goes to setVisibility as it is, so the bean must supply one of
            // VISIBLE, INVISIBLE or GONE.
            this.coverImage.setVisibility(articleVisible);
            ImageBindingAdapter.loadRoundImage(this.coverImage, articleImgsrc);
            // sourceView shows the comment count, and timeView below shows the author name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceView, articleComment_num);
                this.leftLayout.setOnClickListener(articleClickListenerAndroidViewViewOnClickListener);
            // tagIcon receives both the author avatar and, on the next line, the author click
            // listener.
            BindingAdapters.bindRoundImageUrl(this.tagIcon, articleAuthorPic);
                this.tagIcon.setOnClickListener(authorClickListenerAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, articleAuthor);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the article variable id, and any other id returns false.
        if (1 == variableId) {
            setArticle((com.obtavel.android.renew.news.model.articlebean.NormalArticleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@androidx.annotation.Nullable com.obtavel.android.renew.news.model.articlebean.NormalArticleBean Article) {
        this.article = Article;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which alone still passes the 0x3 check.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
    flag mapping end*/

    public static class AuthorClickListener implements android.view.View.OnClickListener{
                private com.obtavel.android.renew.news.model.articlebean.NormalArticleBean value;
        /**
         * A null article gives null, so the avatar ends up with no listener.
         */
        public AuthorClickListener setArticle(com.obtavel.android.renew.news.model.articlebean.NormalArticleBean value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to the bean's onUserClick with the clicked view.
            this.value.onUserClick(arg0); 
        }
    }
    public static class ArticleClickListener implements android.view.View.OnClickListener{
                private com.obtavel.android.renew.news.model.articlebean.NormalArticleBean value;
        /**
         * Follows the same null rule as AuthorClickListener.setArticle.
         */
        public ArticleClickListener setArticle(com.obtavel.android.renew.news.model.articlebean.NormalArticleBean value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to the bean's onClick with the clicked view.
            this.value.onClick(arg0); 
        }
    }
}
