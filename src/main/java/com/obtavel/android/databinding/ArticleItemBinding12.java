/*
 * Binds the live-article waterfall item. The eight views are found by id and passed, in index
 * order, to the superclass constructor. A long mDirtyFlags records what is pending: bit 0x1 when
 * an article is set, 0x2 for a full invalidation. The constructor requests a first pass, and
 * executeBindings only copies and clears the flags. Only BR.article is accepted as a variable, and
 * setting it also notifies property listeners.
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
import com.obtavel.android.BR;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.ArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

/**
 * Binds item_content_live_article_waterfall_layout: its views are found by their ids, named after
 * the fields of LiveArticleWaterfallItemBinding. The layout holds no binding expression, so a
 * variable set here is kept for the code that reads it; each set asks for a rebind.
 */
public class ArticleItemBinding12 extends LiveArticleWaterfallItemBinding {

    /**
     * null: the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Indices 1 to 8 for the item's views, so the array has 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.cover_image, 2);
        sViewsWithIds.put(R.id.author_text, 3);
        sViewsWithIds.put(R.id.left_layout, 4);
        sViewsWithIds.put(R.id.right_layout, 5);
        sViewsWithIds.put(R.id.time_text, 6);
        sViewsWithIds.put(R.id.icon_image, 7);
        sViewsWithIds.put(R.id.count_text, 8);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true before the first pass runs.
     */
    private long mDirtyFlags = -1L;

    public ArticleItemBinding12(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ArticleItemBinding12(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, then the views in index order; the order has to match the superclass
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RoundAngleImageView) bindings[2]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2; the value stays
            // nonzero either way, which is all hasPendingBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.article goes to setArticle; any other id returns false; an object that is not an
        // ArticleBean throws ClassCastException.
        if (BR.article == variableId) {
            setArticle((ArticleBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setArticle(@Nullable ArticleBean article) {
        // The inherited field is written before the notification, so listeners that read it see
        // the new article.
        this.article = article;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any property listeners registered on the binding that the article changed.
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is no change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy and clear happen under the same lock as the setters, so a set that arrives
        // later leaves a nonzero flag and gets its own pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
