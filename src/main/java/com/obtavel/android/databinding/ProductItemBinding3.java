/*
 * Shows a product article in a row whose superclass takes seven views. setArticle or setVariable
 * stores the bean and schedules a rebind. executeBindings writes the bean's short title, round
 * cover image, author picture and author name into four of those views. Bits 0x1 (new article) and
 * 0x2 (invalidate) both redo every binding. Nothing is observed and no click listener is set.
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

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.ArticleMoreTypeBean;
import com.obtavel.android.renew.news.model.articlebean.ProductArticleBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.image.RoundAngleImageView;

public class ProductItemBinding3 extends ProductArticleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // rl_sild_parent and like carry no binding expression, so they are found by id into slots
        // 5 and 6. Their tags are left alone in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_sild_parent, 5);
        sViewsWithIds.put(R.id.like, 6);
    }

    /**
     * All bits are set until invalidateAll makes it 0x2.
     */
    private long mDirtyFlags = -1L;

    public ProductItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2]
                , (RoundAngleImageView) bindings[1], (TextView) bindings[6]
                , (RelativeLayout) bindings[5], (RelativeLayout) bindings[0]
                , (ImageView) bindings[3], (TextView) bindings[4]);
        this.titleView.setTag(null);
        this.coverImage.setTag(null);
        this.rightContainer.setTag(null);
        this.badgeImage.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock, so concurrent setArticle calls raise bits for
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String articleGetCoverImage = null;
        java.lang.String articleGetTitle = null;
        java.lang.String articleGetAuthor = null;
        java.lang.String articleGetAuthorPic = null;
        // The field is read as ArticleMoreTypeBean, and only its image, stitle, author and
        // authorPic getters are used.
        ArticleMoreTypeBean article = this.article;

        // With a null article all four strings stay null and the views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {


            if (article != null) {
                // read article.image
                articleGetCoverImage = article.getImage();
                // read article.stitle
                articleGetTitle = article.getStitle();
                // read article.author
                articleGetAuthor = article.getAuthor();
                // read article.authorPic
                articleGetAuthorPic = article.getAuthorPic();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, articleGetTitle);
            ImageBindingAdapter.loadRoundImage(this.coverImage, articleGetCoverImage);
            // badgeImage gets the author picture through the plain loadImage, not the round loader
            // used for the cover.
            ImageBindingAdapter.loadImage(this.badgeImage, articleGetAuthorPic);
            TextViewBindingAdapter.setText(this.tagView, articleGetAuthor);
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
    public void setArticle(@Nullable ProductArticleBean Article) {
        // Stored before the bit is raised, so the scheduled pass reads it. The id 43 is also the
        // one setVariable accepts.
        this.article = Article;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting a pending 0x1 is harmless, because 0x2 passes the same 0x3 tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the article untouched.
        if (43 == variableId) {
            setArticle((ProductArticleBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
