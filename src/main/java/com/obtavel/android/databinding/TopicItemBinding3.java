/*
 * Binds a TopicInfo to a topic list header: title, topic count, a circular icon, a blurred cover
 * drawn from the same icon URL, and a follow control held as titleText. The follow control's text
 * and style come from two observable fields on the bean, isFollowObservable and isFollowBack,
 * watched in listener slots 0 and 1. The other properties are read only when the bean is set or
 * everything is invalidated. Bits 0x1, 0x2, 0x4 and 0x8 mark the two fields, the bean and a full
 * invalidate, and the masks 0xd, 0xe and 0xc in executeBindings decide which views each change
 * reaches.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.TopicInfo;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public class TopicItemBinding3 extends TopicListHeaderLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These seven views are found by id into slots 6 to 12; slots 0 to 5 are views found by
        // layout tag, with slot 0 the root.
        sViewsWithIds.put(R.id.topic_root_view, 6);
        sViewsWithIds.put(R.id.topic_list_back, 7);
        sViewsWithIds.put(R.id.topic_list_share, 8);
        sViewsWithIds.put(R.id.topic_info_layout, 9);
        sViewsWithIds.put(R.id.icon_view, 10);
        sViewsWithIds.put(R.id.topic_des, 11);
        sViewsWithIds.put(R.id.live_info, 12);
    }
    @NonNull
    private final LinearLayout rootLayout20;
    @NonNull
    private final TextView titleText3;
    @NonNull
    private final TextView numberText;
    @NonNull
    private final ImageView iconImage;
    private TopicClickListener clickHandler;

    public TopicItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TopicItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two observable-field listener slots for the two follow fields.
        super(bindingComponent, root, 2
                , (RoundRelativeLayout) bindings[10]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[12]
                , (TextView) bindings[11]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[9]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (RelativeLayout) bindings[6]
        );
        this.titleText.setTag(null);
        this.rootLayout20 = (LinearLayout) bindings[0];
        this.rootLayout20.setTag(null);
        // titleText3, numberText and iconImage are held only in this class, as the base binding
        // has no field for them.
        this.titleText3 = (TextView) bindings[2];
        this.titleText3.setTag(null);
        this.numberText = (TextView) bindings[3];
        this.numberText.setTag(null);
        this.iconImage = (ImageView) bindings[5];
        this.iconImage.setTag(null);
        this.coverImage.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void setTopicInfo(@Nullable TopicInfo topicInfo) {
        this.mTopicInfo = topicInfo;
        synchronized(this) {
            // 0x4 falls in 0xc, 0xd and 0xe, so a new bean rewrites every view and moves both
            // field listeners onto its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 sits in the same three masks, so a full invalidate also rewrites every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 61 is the only variable id this layout takes; other ids return false.
        if (61 == variableId) {
            setTopicInfo((TopicInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFollowObservableChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onIsFollowBackChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onFollowObservableChanged(ObservableField<String> topicInfo1FollowObservable, int fieldId) {
        // ObservableField signals a new value with field id 0; only that sets bit 0x1, which
        // passes 0xd and rewrites just the follow text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsFollowBackChanged(ObservableField<Integer> topicInfo1IsFollowBack, int fieldId) {
        // Bit 0x2 passes only 0xe, so just followStatus is applied again; for example 0x2 & 0xc is
        // 0, leaving the title, count and images untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a change arriving mid-pass triggers another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String topicInfoTitle = null;
        java.lang.String topicInfoTopicNumberTip = null;
        java.lang.String topicInfoIsFollowObservableGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxtopicInfoIsFollowBackGet = 0;
        java.lang.String topicInfoIcon = null;
        TopicClickListener topicInfoClickListener = null;
        TopicInfo topicInfoBean = this.mTopicInfo;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> topicInfoIsFollowObservable = null;
                if (topicInfoBean != null) {
                    // read topicInfo.isFollowObservable
                    topicInfoIsFollowObservable = topicInfoBean.isFollowObservable;
                }
                // Re-registers slot 0 on the current bean's field, so a replaced bean's field no
                // longer triggers rebinds.
                updateRegistration(0, topicInfoIsFollowObservable);
                if (topicInfoIsFollowObservable != null) {
                    topicInfoIsFollowObservableGet = topicInfoIsFollowObservable.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Integer> topicInfoIsFollowBack = null;
                if (topicInfoBean != null) {
                    // read topicInfo.isFollowBack
                    topicInfoIsFollowBack = topicInfoBean.isFollowBack;
                }
                updateRegistration(1, topicInfoIsFollowBack);
                // A missing field or a null value unboxes to 0 before it reaches followStatus.
                androidxDatabindingViewDataBindingSafeUnboxtopicInfoIsFollowBackGet = ViewDataBinding.safeUnbox(topicInfoIsFollowBack != null ? topicInfoIsFollowBack.get() : null);
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (topicInfoBean != null) {
                    // read topicInfo.title
                    topicInfoTitle = topicInfoBean.getTitle();
                    // read topicInfo.topicNumberTip
                    topicInfoTopicNumberTip = topicInfoBean.getTopicNumberTip();
                    // read topicInfo.icon
                    topicInfoIcon = topicInfoBean.getIcon();

                    if (clickHandler
                        == null) {
                    clickHandler = new TopicClickListener();
                }
                // A null bean gives a null listener; otherwise the shared listener now forwards to
                // this bean.
                topicInfoClickListener = clickHandler.bindTopic(topicInfoBean);
                }
            }
        }
            if ((dirtyFlags & 0xeL) != 0) {
        // TopicInfo.followStatus styles the follow control from the integer follow-back value.
        TopicInfo.followStatus(this.titleText, androidxDatabindingViewDataBindingSafeUnboxtopicInfoIsFollowBackGet);        }
            if ((dirtyFlags & 0xcL) != 0) {
            // The follow control's click goes to the bean and is removed when the bean is null.
            this.titleText.setOnClickListener(topicInfoClickListener);
            TextViewBindingAdapter.setText(this.titleText3, topicInfoTitle);
            TextViewBindingAdapter.setText(this.numberText, topicInfoTopicNumberTip);
            // The same icon URL feeds both the circular icon and the blurred cover.
            ImageBindingAdapter.loadCircleImage(this.iconImage, topicInfoIcon);
            ImageBindingAdapter.loadBlurImage(this.coverImage, topicInfoIcon);
        }
            if ((dirtyFlags & 0xdL) != 0) {
            // The text comes from isFollowObservable; with no field bound it is set to null, which
            // clears it.
            TextViewBindingAdapter.setText(this.titleText, topicInfoIsFollowObservableGet);
        }
    }
    public static class TopicClickListener implements View.OnClickListener {
        private TopicInfo topic;
        public TopicClickListener bindTopic(TopicInfo topic) {
            this.topic = topic;
            return topic == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Delegates the click to the TopicInfo bound last.
            this.topic.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topicInfo.isFollowObservable
        flag 1 (0x2L): topicInfo.isFollowBack
        flag 2 (0x4L): topicInfo
        flag 3 (0x8L): null
flag mapping end*/
}
