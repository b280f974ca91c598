/*
 * Binds one ArticleBean to a seven-view item layout whose views are held by the superclass.
 * setArticle, or setVariable with id 51, stores the bean, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings then reads every article value once and
 * pushes them into the text, image and click targets. Only bit 0x2 also reattaches the
 * position-based click listener on rlVideo, whose callback is onItemClick.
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
import com.obtavel.android.ui.click.PositionClickListener;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.util.image.RoundAngleImageView;

/**
 * Implements ItemClickCallback so the PositionClickListener built in the constructor can call back
 * into onItemClick.
 */
public class ArticleItemBinding4 extends SmallVideoWaterfallItemBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener itemClickListener;
    private ClickListener clickListener;
    /**
     * Bit 0x1 means the article changed and bit 0x2 means a full rebind; the constructor's -1 is
     * replaced by invalidateAll before any bind runs.
     */
    private long dirtyFlags;

    static {
        includedLayouts = null;
        sViewsWithIds = null;
    }

    public ArticleItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a seven-slot array, indexes 0 to 6, from the tagged views; this layout
        // has no includes and no id-only views, so both static tables stay null.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includedLayouts, sViewsWithIds));
    }

    private ArticleItemBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0

                , (TextView) bindings[3]
                , (RoundAngleImageView) bindings[2]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
        );
        this.dirtyFlags = -1L;
        // Each view's tag is cleared once mapBindings has used it to locate the view.
        this.tvTitle.setTag(null);
        this.ivCover.setTag(null);
        this.tvAuthor.setTag(null);
        this.rlVideo.setTag(null);
        this.rlRoot.setTag(null);
        this.ivPlay.setTag(null);
        this.tvDuration.setTag(null);
        setRootTag(view);
        // Created once and reused across rebinds; it calls onItemClick with id 1, and onItemClick
        // ignores both the id and the position.
        this.itemClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int eventPosition, android.view.View eventView) {

        boolean listenerFieldsItemJavaLangObjectNull = false;

        // A click that arrives before any article is set, or after it is set to null, does
        // nothing.
        listenerFieldsItemJavaLangObjectNull = this.article != null;
        if (listenerFieldsItemJavaLangObjectNull) {
            this.article.onClick(eventView);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (51 == variableId) {
            setArticle((ArticleBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArticle(@Nullable ArticleBean Article) {
        this.article = Article;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked step means a change made during this pass
        // sets fresh bits and causes another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArticleBean articleBean = this.article;
        ClickListener articleOnClickListenerVoid = null;
        java.lang.String articleTitle = null;
        java.lang.String articlePlayCount = null;
        java.lang.String articleAuthorPic = null;
        java.lang.String articleAuthorName = null;
        java.lang.String[] articleImgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null article every local stays null, so the views below are cleared and
            // ivPlay loses its click listener.
            if (articleBean != null) {
                // read article.title
                articleTitle = articleBean.getTitle();
                // read article.onClick
                articleOnClickListenerVoid = (clickListener == null) ? (clickListener = new ClickListener()) : clickListener;

                // setValue returns null for a null bean, so a listener that would dereference null
                // is never installed; the one ClickListener instance is reused on every bind.
                articleOnClickListenerVoid = articleOnClickListenerVoid.setValue(articleBean);
                // read article.authorName
                articleAuthorName = articleBean.getAuthorName();
                // read article.imgUrl
                articleImgUrl = articleBean.getImgUrl();
                // read article.playCount
                articlePlayCount = articleBean.getPlayCount();
                // read article.authorPic
                articleAuthorPic = articleBean.getAuthorPic();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, articleTitle);
            ImageBindingAdapter.loadGifImage(this.ivCover, articleImgUrl);
            TextViewBindingAdapter.setText(this.tvAuthor, articlePlayCount);
            BindingAdapters.bindRoundImageUrl(this.ivPlay, (java.lang.String) articleAuthorPic);
            this.ivPlay.setOnClickListener(articleOnClickListenerVoid);
            TextViewBindingAdapter.setText(this.tvDuration, articleAuthorName);
        }
        // Only a full invalidate reaches this; setArticle alone (flags 0x1) skips it, because this
        // listener does not depend on the article.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rlVideo.setOnClickListener(this.itemClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Assigning instead of OR-ing drops a pending 0x1, which is harmless because 0x2 alone
        // passes the 0x3 test and rereads the article anyway.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards a click to the bean's onUserClick; value must be non-null, which the binding
     * ensures by installing only what setValue returns.
     */
    public static class ClickListener implements View.OnClickListener {
        private ArticleBean value;

        public ClickListener setValue(ArticleBean value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onUserClick(view);
        }
    }
}
