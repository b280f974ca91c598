/*
 * Binds a recommended-topic card to a TopicRecommentBean. topicPic and scal go to
 * ImageBindingAdapter.loadSizedImage for articleImage, and topicName and topicNumberString fill
 * title and summary. A click on container calls the bean's own onClick through one cached
 * TopicClickListener. setTopic sets bit 0 and requests a pass, and executeBindings reads every
 * getter and writes all four views when bit 0 or the initial bit 1 is set. No field is observed,
 * so changes made on the same bean appear only after setTopic or invalidateAll.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TopicRecommendItemBinding extends com.obtavel.android.databinding.TopicRecommArticleItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null because all four slots hold bound views: container at 0, which is the root view
     * itself, then articleImage, title and summary.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created on the first pass with a non-null topic and reused afterwards; each pass re-points
     * it with setValue.
     */
    private TopicClickListener topicClickListenerAndroidViewViewOnClickListener;

    public TopicRecommendItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TopicRecommendItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots. container is bindings[0], the root, so its click listener
        // covers the whole card.
        super(bindingComponent, root, 0
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.articleImage.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        this.summary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 63 is the id of topic, matching notifyPropertyChanged in setTopic. Other ids return
        // false.
        if (63 == variableId) {
            setTopic((com.obtavel.android.renew.news.model.articlebean.TopicRecommentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopic(@Nullable com.obtavel.android.renew.news.model.articlebean.TopicRecommentBean Topic) {
        this.topic = Topic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String topicTopicPic = null;
        android.view.View.OnClickListener topicTopicRecommentViewOnClickListenerNull = null;
        java.lang.String topicTopicName = null;
        com.obtavel.android.renew.news.model.articlebean.TopicRecommentBean topic = this.topic;
        java.lang.String topicScal = null;
        java.lang.String topicTopicNumberString = null;

        // 0x3 is topic (0x1) plus the initial bit (0x2), the same mask as the write block below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null topic every local stays null. container's click listener is then set
                // to null, and loadSizedImage receives null for both the picture and scal.
                if (topic != null) {
                    // read topic.topicPic
                    topicTopicPic = topic.getTopicPic();
                    // read topic.topicName
                    topicTopicName = topic.getTopicName();
                    // read topic::onClick
                    topicTopicRecommentViewOnClickListenerNull = (((topicClickListenerAndroidViewViewOnClickListener == null) ? (topicClickListenerAndroidViewViewOnClickListener = new TopicClickListener()) : topicClickListenerAndroidViewViewOnClickListener).setValue(topic));
                    // read topic.scal
                    topicScal = topic.getScal();
                    // read topic.topicNumberString
                    topicTopicNumberString = topic.getTopicNumberString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadSizedImage(this.articleImage, topicTopicPic, topicScal);
            this.container.setOnClickListener(topicTopicRecommentViewOnClickListenerNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, topicTopicName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summary, topicTopicNumberString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topic
        flag 1 (0x2L): null
    flag mapping end*/
    public static class TopicClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.renew.news.model.articlebean.TopicRecommentBean value;
        /**
         * Returns this for a real bean and null for a null one, so the caller installs no listener
         * when there is no topic.
         */
        public TopicClickListener setValue(com.obtavel.android.renew.news.model.articlebean.TopicRecommentBean value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the bean captured by the last setValue call.
            this.value.onClick(arg0); 
        }
    }
}
