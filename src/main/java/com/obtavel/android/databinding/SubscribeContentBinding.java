/*
 * Binds a SubscribeContentBean to a subscription list item. When the bean is set, it copies the
 * item's title, live status, watch count and publish date into four text views, and routes clicks
 * on the item's RelativeLayout back to the bean's onClick. The bean is a plain variable, not an
 * observed source. A change inside the bean shows only after setSubscribeContent or invalidateAll
 * schedules a pass. The two flags, 0x1 for a new bean and 0x2 for invalidation, share the single
 * mask 0x3, so any pass rewrites every bound view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public class SubscribeContentBinding extends SubscribeItemLiveBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // img and iv_img are found by id into slots 6 and 7. Slots 1 to 5 come from binding tags,
        // and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 6);
        sViewsWithIds.put(R.id.iv_img, 7);
    }
    @androidx.annotation.NonNull
    private final LinearLayout mRoot;
    /**
     * Created on the first pass with a non-null bean, then reused and repointed at each new bean.
     */
    @androidx.annotation.Nullable
    private SubscribeContentBinding.SubscribeClickListener mSubscribeClickListenerOnClickAndroidViewViewOnClickListener;

    public SubscribeContentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SubscribeContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 0, onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (RoundAngleImageView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // These views were found through binding tags. The tags are cleared once the views are
        // held in fields.
        this.relativeLayout.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.sourceText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is included in the 0x3 mask, so the first pass writes every view even
                // before a bean is set.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id returns false. A non-bean value throws
        // ClassCastException at the cast.
        if (6 == variableId) {
            setSubscribeContent((SubscribeContentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x1 and schedules a pass. Passing null clears the texts, sets live status to 0 and
     * removes the click listener on the next pass.
     */
    @Override
    public void setSubscribeContent(@androidx.annotation.Nullable SubscribeContentBean SubscribeContent) {
        this.subscribeContent = SubscribeContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a bean set during the pass marks a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int subscribeContentLiveStatus = 0;
        java.lang.String subscribeContentContentTitle = null;
        java.lang.String subscribeContentWatchNumberStr = null;
        SubscribeContentBean subscribeContent = this.subscribeContent;
        java.lang.String subscribeContentPublishDate = null;
        SubscribeContentBinding.SubscribeClickListener subscribeClickListenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean, the strings stay null, the status stays 0 and the listener
                // stays null. The views below are then reset to those defaults.
                if (subscribeContent != null) {
                    // read subscribeContent.contentTitle
                    subscribeContentContentTitle = subscribeContent.getContentTitle();
                    // read subscribeContent.liveStatus
                    subscribeContentLiveStatus = subscribeContent.getLiveStatus();
                    // reuse one click listener that forwards to subscribeContent.onClick
                    subscribeClickListenerOnClickAndroidViewViewOnClickListener = (((mSubscribeClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mSubscribeClickListenerOnClickAndroidViewViewOnClickListener = new SubscribeContentBinding.SubscribeClickListener()) : mSubscribeClickListenerOnClickAndroidViewViewOnClickListener).setBean(subscribeContent));
                    // read subscribeContent.watchNumberStr
                    subscribeContentWatchNumberStr = subscribeContent.getWatchNumberStr();
                    // read subscribeContent.publishDate
                    subscribeContentPublishDate = subscribeContent.getPublishDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // countText receives the content title, timeText the watch-number string and
            // sourceText the publish date. The live status is rendered on titleText through
            // SubscribeContentBean's static liveStatusView.
            this.relativeLayout.setOnClickListener(subscribeClickListenerOnClickAndroidViewViewOnClickListener);
            SubscribeContentBean.liveStatusView(this.titleText, subscribeContentLiveStatus);
            TextViewBindingAdapter.setText(this.timeText, subscribeContentWatchNumberStr);
            TextViewBindingAdapter.setText(this.sourceText, subscribeContentPublishDate);
            TextViewBindingAdapter.setText(this.countText, subscribeContentContentTitle);
        }
    }
    /**
     * Forwards a click to the held bean's onClick. setBean returns null for a null bean, so the
     * item then gets no listener.
     */
    public static class SubscribeClickListener implements android.view.View.OnClickListener{
        private SubscribeContentBean value;
        public SubscribeClickListener setBean(SubscribeContentBean value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscribeContent
        flag 1 (0x2L): null
    flag mapping end*/
}
