/*
 * Binds an AssembleArticleBean to a card with a title, a rounded cover, a content layout, an
 * avatar image and an author text. setArticle sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings copies the bean's strings and a reused content click listener to the views
 * whenever either bit is set. The avatar and author views get two position-numbered listeners,
 * built once in the constructor and attached only on a full rebind. Both lead back to onItemClick,
 * which reads this.article at click time.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.renew.news.model.articlebean.AssembleArticleBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class AssembleArticleBinding extends AssembleArticleItemBinding implements com.obtavel.android.ui.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 6 is filled from the view with id R.id.like and reaches the parent as its third
        // view.
        sViewsWithIds.put(com.obtavel.android.R.id.like, 6);
    }
    /**
     * Made on the first bind with a non-null article and rebound afterwards, so repeated rebinds
     * share one instance.
     */
    private com.obtavel.android.databinding.AssembleArticleBinding.AssembleArticleClickListener clickListener;
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener avatarClickListener;
    @Nullable
    private final android.view.View.OnClickListener authorClickListener;
    public AssembleArticleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AssembleArticleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.contentLayout.setTag(null);
        this.videoLayout.setTag(null);
        this.playIcon.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        avatarClickListener = new com.obtavel.android.ui.click.PositionClickListener(this, 1);
        authorClickListener = new com.obtavel.android.ui.click.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than ORing still rebinds all article views, since the
                // article branch tests 0x3, and it also reattaches the two position listeners.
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
        // 4 is the id this binding accepts for the article; any other id is left unset and returns
        // false.
        if (4 == variableId) {
            setArticle((com.obtavel.android.renew.news.model.articlebean.AssembleArticleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable com.obtavel.android.renew.news.model.articlebean.AssembleArticleBean Article) {
        this.article = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock lets a setArticle during
            // binding leave a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleStitle = null;
        java.lang.String articleAuthor = null;
        java.lang.String articleImage = null;
        com.obtavel.android.renew.news.model.articlebean.AssembleArticleBean article = this.article;
        java.lang.String articleAuthorPic = null;
        com.obtavel.android.databinding.AssembleArticleBinding.AssembleArticleClickListener articleViewOnClickObjcomZolAndroidViewsBeanImplArticleOnClickAndroidViewView = null;

        // Either bit triggers the reads: after setArticle the flags are 0x1, after invalidateAll
        // 0x2, and 0x3 catches both; a null article leaves every local null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (article != null) {
                articleStitle = article.getStitle();
                articleAuthor = article.getAuthor();
                articleImage = article.getImage();
                articleAuthorPic = article.getAuthorPic();

		if (clickListener == null) {
			clickListener = new AssembleArticleClickListener();
		}
		articleViewOnClickObjcomZolAndroidViewsBeanImplArticleOnClickAndroidViewView = clickListener.bind(article);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, articleStitle);
            ImageBindingAdapter.loadRoundImage(this.coverImage, articleImage);
            // bind returns null for a null bean, so contentLayout then has no click listener.
            this.contentLayout.setOnClickListener(articleViewOnClickObjcomZolAndroidViewsBeanImplArticleOnClickAndroidViewView);
            com.obtavel.android.util.BindingAdapters.bindRoundImageUrl(this.playIcon, articleAuthorPic);
            TextViewBindingAdapter.setText(this.countText, articleAuthor);
        }
        // Only the full rebind attaches these; after setArticle alone they stay in place, because
        // onItemClick reads this.article when clicked instead of keeping a bean.
        if ((dirtyFlags & 0x2L) != 0) {
            this.playIcon.setOnClickListener(avatarClickListener);
            this.countText.setOnClickListener(authorClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        com.obtavel.android.renew.news.model.articlebean.AssembleArticleBean article = this.article;
        // article != null
        boolean articleJavaLangObjectNull = false;
        com.obtavel.android.renew.news.model.articlebean.AssembleArticleBean article1 = null;

        switch(position) {
            case 1: {
                articleJavaLangObjectNull = (article) != (null);
                if (articleJavaLangObjectNull) {
                    article.onUserClick(view);
                }
                break;
            }
            case 2: {
                article1 = article;

                articleJavaLangObjectNull = (article1) != (null);
                if (articleJavaLangObjectNull) {
                    article.onUserClick(view);
                }
                break;
            }
        }
    }

/**
 * Keeps the bean from the latest bind and forwards onClick to it; the null return from bind lets
 * setOnClickListener clear the listener.
 */
public static class AssembleArticleClickListener implements android.view.View.OnClickListener{
        private AssembleArticleBean article;

        public AssembleArticleClickListener bind(AssembleArticleBean article){
            this.article=article;
            return article == null ? null:this;
        }
        @Override
        public void onClick(View view) {
            this.article.onClick(view);
        }
    }
}
