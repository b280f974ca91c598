/*
 * Binds one ArticleBean to a list row made of a rounded image, a clickable bottom layout and four
 * text views. setArticle stores the bean, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. When executeBindings runs later, it takes and clears the flags under
 * the lock. If either bit is set, it reads every value from the bean and pushes all of them to the
 * views. Clicks on bottomLayout go through one reused ArticleClickListener that forwards to the
 * bean.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.renew.news.model.newbean.ArticleBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class ArticleItemBinding10 extends LiveArticleItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.obtavel.android.R.id.img, 6);
    }
    // views
    @NonNull
    private final com.obtavel.android.util.image.RoundAngleImageView image;
    /**
     * Created on the first bind with a non-null article and rebound on every later pass, so a
     * rebind reuses one listener instead of allocating a new one.
     */
    private ArticleItemBinding10.ArticleClickListener clickListener;
    /**
     * Starting with every bit set keeps hasPendingBindings true until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ArticleItemBinding10(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root into 7 slots, which the private constructor
        // then casts by position.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ArticleItemBinding10(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.image = (com.obtavel.android.util.image.RoundAngleImageView) bindings[2];
        // Each setTag(null) removes the tag that mapBindings used to locate the view, so the tag
        // does not stay on the view.
        this.image.setTag(null);
        this.bottomLayout.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.sourceText.setTag(null);
        this.commentCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; that loses nothing because
                // executeBindings tests both bits with the same 0x3 mask.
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
        // 29 is the id this binding accepts for the article; any other id leaves the binding
        // unchanged and returns false.
        if (29 == variableId) {
            setArticle((com.obtavel.android.renew.news.model.newbean.ArticleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable com.obtavel.android.renew.news.model.newbean.ArticleBean Article) {
        this.article = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
            // Reading and zeroing together inside the lock means a setArticle that arrives
            // mid-bind sets a fresh bit and schedules another pass instead of being cleared
            // unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleWatchNumber = null;
        java.lang.String articleContentTypeString = null;
        java.lang.String articleTitle = null;
        java.lang.String articleImageType = null;
        com.obtavel.android.databinding.ArticleItemBinding10.ArticleClickListener articleViewOnClickObjcomZolAndroidViewsBeanImplArticleOnClickAndroidViewView = null;
        java.lang.String articleIsTop = null;
        com.obtavel.android.renew.news.model.newbean.ArticleBean article = this.article;
        java.lang.String articleContentTime = null;
        java.lang.String articleImage = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null article every local stays null, so the image gets a null URL, the texts
            // get null and bottomLayout gets a null listener.
            if (article != null) {

		if (clickListener == null) {
			clickListener = new ArticleClickListener();
		}
		articleViewOnClickObjcomZolAndroidViewsBeanImplArticleOnClickAndroidViewView = clickListener.bind(article);
                articleContentTypeString = article.getContentTypeString();
                articleImageType = article.getImageType();
                articleTitle = article.getTitle();
                articleWatchNumber = article.getWatchNumber();
                articleIsTop = article.getIsTop();
                articleImage = article.getImage();
                articleContentTime = article.getContentTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadRoundImage(this.image, articleImage);
            this.bottomLayout.setOnClickListener(articleViewOnClickObjcomZolAndroidViewsBeanImplArticleOnClickAndroidViewView);
            // titleText is given the top marker and the content-type string rather than the title;
            // the final null is passed as the adapter's fourth argument.
            com.obtavel.android.util.BindingAdapters.bindContentTag(this.titleText, articleIsTop, articleContentTypeString, null);
            TextViewBindingAdapter.setText(this.timeText, articleWatchNumber);
            TextViewBindingAdapter.setText(this.sourceText, articleContentTime);
            com.obtavel.android.util.BindingAdapters.bindMaxLines(this.commentCountText, articleImageType);
            TextViewBindingAdapter.setText(this.commentCountText, articleTitle);
        }
    }

/**
 * Holds the bean from the latest bind and forwards onClick to it; bind returns null for a null
 * bean so the caller can clear the view's listener instead of attaching one.
 */
public static class ArticleClickListener implements android.view.View.OnClickListener{
        private ArticleBean article;

        public ArticleClickListener bind(ArticleBean article){
            this.article=article;
            return article == null ? null:this;
        }
        @Override
        public void onClick(View view) {
            this.article.onClick(view);
        }
    }
}
