/*
 * Binds one web-article row. A WebArticleBean supplies a cover image URL, a date string, a
 * top-site value with a label, and a subtitle, and it also handles clicks on the row. setArticle
 * sets bit 0x1 and schedules a rebind; executeBindings takes and clears the flags, reads the bean
 * and writes every view. Clicks go through one reusable WebArticleClickListener held in a field,
 * which executeBindings points at the current article before attaching it to the root layout.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.renew.news.model.articlebean.WebArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public class WebArticleBinding extends ItemNewWebArticleLayoutBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Created lazily for the first non-null article and reused on later rebinds; only
     * executeBindings assigns it.
     */
    private WebArticleClickListener clickListener;
    // bit 0x1: article, 0x2: rebind everything
    private long dirtyFlags = -1;
    @androidx.annotation.NonNull
    private final TextView dateText;

    public WebArticleBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * dateText at slot 3 is kept here; the other four views, in slots 0, 1, 2 and 4, go to the
     * superclass.
     */
    private WebArticleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundAngleImageView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.coverImage.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.sourceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
        if (75 == variableId) {
            setArticle((WebArticleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@androidx.annotation.Nullable WebArticleBean Article) {
        this.article = Article;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WebArticleBean article = this.article;
        java.lang.String articleGetImgsrc = null;
        java.lang.String articleGetSdateTo = null;
        WebArticleClickListener articleClickListener = null;
        java.lang.String articleGetTopSite = null;
        java.lang.String articleLabel = null;
        java.lang.String articleGetStitle = null;

        // Mask 0x3 covers the article bit and the full-rebind bit; with neither set, the views and
        // the click listener stay as they were.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null article the listener local stays null, so the root's click listener
                // is cleared below.
                if (article != null) {
                    // read article.label
                    articleLabel = article.label;
                    // read article.imgsrc
                    articleGetImgsrc = article.getImgsrc();
                    // read article.sdateTo
                    articleGetSdateTo = article.getSdateTo();
                    // one listener instance is reused across rebinds
                    WebArticleClickListener listener = this.clickListener;
                    if (listener == null) {
                        listener = new WebArticleClickListener();
                        this.clickListener = listener;
                    }
                    // bindArticle returns the listener itself for a non-null article, so inside
                    // this branch the result is never null.
                    articleClickListener = listener.bindArticle(article);
                    // read article.topSite
                    articleGetTopSite = article.getTopSite();
                    // read article.stitle
                    articleGetStitle = article.getStitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // loadRoundImage receives the cover URL, and a null date is written as null text.
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadRoundImage(this.coverImage, articleGetImgsrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, articleGetSdateTo);
            // Passing null removes any earlier click listener; otherwise this attaches the shared
            // instance, which now holds this article.
            this.rootLayout.setOnClickListener(articleClickListener);
            // bindNewsTag gets the top site, a fixed "18" and the label for titleText. sourceText
            // gets the subtitle twice, first through bindMaxLines and then as its text.
            com.obtavel.android.util.BindingAdapters.bindNewsTag(this.titleText, articleGetTopSite, "18", articleLabel);
            com.obtavel.android.util.BindingAdapters.bindMaxLines(this.sourceText, articleGetStitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, articleGetStitle);
        }
    }
    // forwards clicks to the bound article
    public static class WebArticleClickListener implements View.OnClickListener{
        private WebArticleBean article;
        /**
         * Stores the article and returns this, or returns null for a null article so the caller
         * attaches no listener; the stored reference is replaced either way.
         */
        public WebArticleClickListener bindArticle(WebArticleBean article) {
            this.article = article;
            return (article == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.article.onClick(arg0);
        }
    }
}
