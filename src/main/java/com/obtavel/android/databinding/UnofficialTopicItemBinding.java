/*
 * Binds an unofficial topic row: a cover image loaded with a scale value, the topic name, a
 * topic-number string, and a click handler on the whole content layout. setTopicArticle sets bit
 * 0x1 and invalidateAll sets 0x2. Either bit makes executeBindings read all five values from the
 * bean and apply them together. No observable fields are registered, so edits inside the bean
 * appear only after one of those calls. One TopicClickListener is created lazily and re-pointed at
 * each new bean.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.image.RoundAngleImageView;

public class UnofficialTopicItemBinding extends ItemUnofficialTopic750Binding {

    @androidx.annotation.Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
        private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private TopicClickListener topicClickListener;
    private long dirtyFlags = -1;
    public UnofficialTopicItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: 0 is the content layout, 1 the cover, 2 the title, and 3 the view that shows
        // the topic number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UnofficialTopicItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundAngleImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.coverImage.setTag(null);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.authorView.setTag(null);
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
        java.lang.String topicArticleTopicPic = null;
        com.obtavel.android.renew.news.model.articlebean.UnofficialTopicArticleBean topicArticle = this.topicArticle;
        java.lang.String topicArticleScal = null;
        java.lang.String topicArticleTopicNumberString = null;
        java.lang.String topicArticleTopicName = null;
        TopicClickListener topicClickListenerAndroidViewViewOnClickListener = null;

        // 0x3 covers the bean bit and the full-refresh bit, and with a null bean every value stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (topicArticle != null) {
                    // read topicArticle.topicNumberString
                    topicArticleTopicNumberString = topicArticle.getTopicNumberString();
                    // read topicArticle.scal
                    topicArticleScal = topicArticle.getScal();
                    // read topicArticle.topicName
                    topicArticleTopicName = topicArticle.getTopicName();
                    // read topicArticle::onClick
                    if (topicClickListener == null) {
                        topicClickListener = new TopicClickListener();
                    }
                    // Re-points the reused listener at the current bean; it returns this because
                    // the bean is non-null here.
                    topicClickListenerAndroidViewViewOnClickListener = topicClickListener.setTopic(topicArticle);
                    // read topicArticle.topicPic
                    topicArticleTopicPic = topicArticle.getTopicPic();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image adapter receives the picture URL and the scale string in one call, and
            // both come from the same bean.
            ImageBindingAdapter.loadSizedImage(this.coverImage, topicArticleTopicPic, topicArticleScal);
                this.contentLayout.setOnClickListener(topicClickListenerAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, topicArticleTopicName);
            // authorView shows the topic-number string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, topicArticleTopicNumberString);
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
        // 59 is the topicArticle variable id, and any other id returns false.
        if (59 == variableId) {
            setTopicArticle((com.obtavel.android.renew.news.model.articlebean.UnofficialTopicArticleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopicArticle(@androidx.annotation.Nullable com.obtavel.android.renew.news.model.articlebean.UnofficialTopicArticleBean TopicArticle) {
        this.topicArticle = TopicArticle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies id 59, then schedules executeBindings for the new bean.
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 check, so the first pass after construction refreshes
                // every view.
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
        flag 0 (0x1L): topicArticle
        flag 1 (0x2L): null
    flag mapping end*/

    public static class TopicClickListener implements android.view.View.OnClickListener{
                private com.obtavel.android.renew.news.model.articlebean.UnofficialTopicArticleBean value;
        /**
         * A null bean gives null, so contentLayout gets no listener.
         */
        public TopicClickListener setTopic(com.obtavel.android.renew.news.model.articlebean.UnofficialTopicArticleBean value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the bean's onClick with the clicked view.
            this.value.onClick(arg0); 
        }
    }
}
