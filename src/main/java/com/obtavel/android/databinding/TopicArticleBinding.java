/*
 * Binds a topic article item from a TopicArticleBean: title, cover image, author picture, author
 * name and a click handler. setTopicArticle stores the bean, sets bit 0x1 and requests a rebind,
 * while invalidateAll sets 0x2. executeBindings takes and clears the bits under a lock. When
 * either bit is set, it reads four string fields and pushes them into the views. The like view is
 * only mapped by id and gets no binding here.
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

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.TopicArticleBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.image.RoundAngleImageView;

public class TopicArticleBinding extends TopicArticleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // like fills slot 6 by id and is passed to the superclass without being tagged or bound.
        sViewsWithIds.put(R.id.like, 6);
    }
    // listeners
    private TopicArticleClickListener topicArticleListener;

    public TopicArticleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, 0 to 6. Slot 0 is the root, contentLayout, which receives the click handler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TopicArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.itemLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.tagImage.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches mask 0x3, so the first pass binds every view.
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
        // 59 is the generated id for topicArticle; any other id returns false.
        if (59 == variableId) {
            setTopicArticle((TopicArticleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopicArticle(@Nullable TopicArticleBean TopicArticle) {
        this.topicArticle = TopicArticle;
        synchronized(this) {
            // Bit 0x1 matches mask 0x3, so a new bean rebinds every view on the next pass;
            // observers of the topicArticle property are notified as well.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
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
            // The bits are copied and cleared under the lock, so a setter that runs during the
            // pass schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicArticleBean topicArticleBean = this.topicArticle;
        TopicArticleClickListener topicArticleListenerBindTopicArticle = null;
        java.lang.String topicArticleBeanStitle = null;
        java.lang.String topicArticleBeanImage = null;
        java.lang.String topicArticleBeanAuthorPic = null;
        java.lang.String topicArticleBeanAuthor = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean leaves all four strings null and the listener local null, so the
                // click listener is removed and the image loaders receive null URLs.
                if (topicArticleBean != null) {
                    // read topicArticle.stitle
                    topicArticleBeanStitle = topicArticleBean.getStitle();
                    // read topicArticle.image
                    topicArticleBeanImage = topicArticleBean.getImage();
                    // read topicArticle.authorPic
                    topicArticleBeanAuthorPic = topicArticleBean.getAuthorPic();
                    // read topicArticle.author
                    topicArticleBeanAuthor = topicArticleBean.getAuthor();

                    // The listener is created once and reused; bind re-points it at the current
                    // bean on each pass.
                    if(topicArticleListener == null){
                        topicArticleListener = new TopicArticleClickListener();
                    }
                    topicArticleListenerBindTopicArticle = topicArticleListener.bind(topicArticleBean);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, topicArticleBeanStitle);
            ImageBindingAdapter.loadRoundImage(this.coverImage, topicArticleBeanImage);
            // The click goes on contentLayout, the root view, so the whole item opens the article.
            this.contentLayout.setOnClickListener(topicArticleListenerBindTopicArticle);
            // authorPic loads as a circle image into tagImage, and timeView shows the author
            // string.
            ImageBindingAdapter.loadCircleImage(this.tagImage, topicArticleBeanAuthorPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, topicArticleBeanAuthor);
        }
    }
    // Listener Stub Implementations
    public static class TopicArticleClickListener implements android.view.View.OnClickListener{
        private TopicArticleBean value;
            /**
             * Returns null for a null bean, so no listener without a target is installed.
             */
            public TopicArticleClickListener bind(TopicArticleBean value) {
                this.value = value;
                return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the click, with the clicked view, to the bean's own onClick.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
