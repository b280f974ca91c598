/*
 * Shows one HotSaleArticleBean in a four-view row. setArticle or setVariable stores the bean and
 * schedules a rebind. executeBindings writes the image URL into the round image, the author into
 * titleView, and the short title into summaryView, whose line limit follows the bean's list style.
 * Bits 0x1 (new article) and 0x2 (invalidate) both redo every binding. Clicks on container reach
 * the article through one reused HotSaleClickHandler.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.renew.news.model.articlebean.HotSaleArticleBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.util.image.RoundAngleImageView;

public class HotSaleItemBinding2 extends NewHotSaleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private HotSaleClickHandler mClickHandler;
    /**
     * All bits are set until the constructor's invalidateAll makes it 0x2. It is guarded by the
     * lock on this.
     */
    private long mDirtyFlags = -1L;

    public HotSaleItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views, in array slots 0 to 3, which the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HotSaleItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundAngleImageView) bindings[3]
                , (RelativeLayout) bindings[0], (TextView) bindings[2]
                , (TextView) bindings[1]);
        this.image.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.summaryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the bits atomically, so an update during this pass schedules a fresh
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String articleGetStyle = null;
        boolean articleJavaLangObjectNull = false;
        java.lang.String articleGetImgsrc = null;
        java.lang.String articleGetStitle = null;
        com.obtavel.android.renew.news.model.articlebean.HotSaleArticleBean article = this.article;
        java.lang.String articleGetAuthor = null;
        HotSaleClickHandler articleJavaLangObjectNullMClickHandlerMarticleInt0 = null;

        // For a null article all four strings stay null, so the image and texts are cleared and
        // container loses its click listener.
        if ((dirtyFlags & 0x3L) != 0) {


            if (article != null) {
                // read article.listStyle
                articleGetStyle = article.getListStyle();
                // read article.stitle
                articleGetStitle = article.getStitle();
                // read article.imgsrc
                articleGetImgsrc = article.getImgsrc();
                // read article.author
                articleGetAuthor = article.getAuthor();
            }


            // read (article) != (null)
            articleJavaLangObjectNull = (article) != (null);
            if (articleJavaLangObjectNull) {


                // One handler for the life of the binding, pointed at each new article.
                if (mClickHandler == null) {
                    mClickHandler = new HotSaleClickHandler();
                }
                articleJavaLangObjectNullMClickHandlerMarticleInt0 = mClickHandler.bindArticle(article);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadRoundImage(this.image, articleGetImgsrc);
            this.container.setOnClickListener(articleJavaLangObjectNullMClickHandlerMarticleInt0);
            TextViewBindingAdapter.setText(this.titleView, articleGetAuthor);
            BindingAdapters.bindMaxLines(this.summaryView, articleGetStyle);
            TextViewBindingAdapter.setText(this.summaryView, articleGetStitle);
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
    public void setArticle(@Nullable com.obtavel.android.renew.news.model.articlebean.HotSaleArticleBean Article) {
        // The article is stored before bit 0x1 is raised, so the scheduled pass sees it. The id 19
        // below matches the one setVariable accepts.
        this.article = Article;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The overwrite is fine, because 0x2 passes the 0x3 test just as 0x1 does.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change inside the bean triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false, so a caller can tell that this layout has no such variable.
        if (19 == variableId) {
            setArticle((com.obtavel.android.renew.news.model.articlebean.HotSaleArticleBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public static class HotSaleClickHandler implements View.OnClickListener {
        private HotSaleArticleBean article;

        public HotSaleClickHandler bindArticle(HotSaleArticleBean article) {
            this.article = article;
            // A null article yields null, which makes setOnClickListener clear the listener.
            return (article == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.article.onClick(arg0);
        }
    }
}
