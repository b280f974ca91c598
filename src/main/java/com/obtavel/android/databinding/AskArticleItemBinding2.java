/*
 * Shows one AskArticleBean in a seven-view row. setArticle or setVariable stores the bean and
 * schedules a rebind, and executeBindings copies its short title, image, visibility, reply text,
 * author picture and author name into the views. There are two click paths. arrowIcon gets an
 * AskArticleClickHandler bound to the current article that calls onUserClick, and it is rebound
 * whenever bit 0x1 (new article) or 0x2 (invalidate) is set. leftLayout gets the fixed mCallback,
 * attached only on the 0x2 pass, which reaches the article through onItemClick.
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

import com.obtavel.android.renew.news.model.articlebean.AskArticleBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.ui.click.PositionClickListener;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.util.image.RoundAngleImageView;

public class AskArticleItemBinding2 extends AskArticleItemBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener mCallback;
    private AskArticleClickHandler mAskHandler;
    /**
     * All bits are set at first, and invalidateAll in the constructor narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AskArticleItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AskArticleItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3]
                , (RoundAngleImageView) bindings[2], (TextView) bindings[6]
                , (RelativeLayout) bindings[1], (RelativeLayout) bindings[0]
                , (ImageView) bindings[4], (TextView) bindings[5]);
        // The views were found by their binding tags, and clearing those tags leaves them free.
        this.titleText.setTag(null);
        this.image.setTag(null);
        this.summaryText.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.arrowIcon.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // A PositionClickListener with this binding as its ItemClickCallback and 1 as its id. It
        // is assigned before invalidateAll schedules the pass that attaches it to leftLayout.
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Reads the article when the click happens, not when bound, so a later setArticle takes
        // effect without reattaching mCallback. With no article the click is ignored.
        final AskArticleBean article = this.article;
        boolean articleJavaLangObjectNull = false;


        articleJavaLangObjectNull = (article) != (null);
        if (articleJavaLangObjectNull) {


            article.onClick(v);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means an update during this pass raises fresh bits
        // for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean articleJavaLangObjectNull = false;
        com.obtavel.android.renew.news.model.articlebean.AskArticleBean article = this.article;
        java.lang.String articleGetStitle = null;
        java.lang.String articleGetImage = null;
        java.lang.String articleGetAuthor = null;
        int article2Visible = 0;
        java.lang.String articleGetAuthorPic = null;
        java.lang.String articleGetReplyString = null;
        AskArticleClickHandler articleJavaLangObjectNullMArticleAskHandlerMarticleInt0 = null;

        // Bits 0x1 and 0x2 both refresh the article values and the arrowIcon listener. A null
        // article gives null texts and images, visibility 0 and no listener on arrowIcon.
        if ((dirtyFlags & 0x3L) != 0) {


            if (article != null) {
                // read article.stitle
                articleGetStitle = article.getStitle();
                // read article.image
                articleGetImage = article.getImage();
                // read article.author
                articleGetAuthor = article.getAuthor();
                // read article.visible
                article2Visible = article.getVisible();
                // read article.authorPic
                articleGetAuthorPic = article.getAuthorPic();
                // read article.replyString
                articleGetReplyString = article.getReplyString();
            }


            // read (article) != (null)
            articleJavaLangObjectNull = (article) != (null);
            if (articleJavaLangObjectNull) {


                // One handler per binding, rebound on each pass.
                if (mAskHandler == null) {
                    mAskHandler = new AskArticleClickHandler();
                }
                articleJavaLangObjectNullMArticleAskHandlerMarticleInt0 = mAskHandler.bindArticle(article);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, articleGetStitle);
            ImageBindingAdapter.loadRoundImage(this.image, articleGetImage);
            this.image.setVisibility(article2Visible);
            TextViewBindingAdapter.setText(this.summaryText, articleGetReplyString);
            BindingAdapters.bindRoundImageUrl(this.arrowIcon, articleGetAuthorPic);
            this.arrowIcon.setOnClickListener(articleJavaLangObjectNullMArticleAskHandlerMarticleInt0);
            TextViewBindingAdapter.setText(this.timeText, articleGetAuthor);
        }
        // Only the invalidate bit reattaches mCallback because it does not depend on the article,
        // so a setArticle setting 0x1 alone leaves it in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.leftLayout.setOnClickListener(mCallback);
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
    public void setArticle(@Nullable com.obtavel.android.renew.news.model.articlebean.AskArticleBean Article) {
        this.article = Article;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting a pending 0x1 is harmless, because 0x2 alone passes both the 0x3 and 0x2
            // tests and so redoes everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setArticle((com.obtavel.android.renew.news.model.articlebean.AskArticleBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so bean changes show only after setArticle or invalidateAll.
        return false;
    }

    public static class AskArticleClickHandler implements View.OnClickListener {
        private AskArticleBean article;

        public AskArticleClickHandler bindArticle(AskArticleBean article) {
            this.article = article;
            // A null result makes setOnClickListener clear arrowIcon's listener.
            return (article == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.article.onUserClick(arg0);
        }
    }
}
