/*
 * Binds one CommunityInfoBean to a list item that has three picture, name and description slots.
 * It writes the bean's class name into nameText and puts one shared click listener on the three
 * image layouts. Setting the bean or invalidating sets a bit in mDirtyFlags and schedules a
 * rebind. executeBindings then takes and clears those bits under the instance lock and pushes the
 * values to the views. No observable fields are watched, so later changes inside the bean only
 * show after setCommunityInfo is called again.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.CommunityInfoBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public class CommunityListBinding2 extends SubscribeNofollowShequItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 5 to 14 of the mapped array, while slots 0 to 4 hold the
        // root and the four views located by layout tag.
        sViewsWithIds.put(R.id.more_community, 5);
        sViewsWithIds.put(R.id.community_picture1, 6);
        sViewsWithIds.put(R.id.community_name1, 7);
        sViewsWithIds.put(R.id.community_desc_text1, 8);
        sViewsWithIds.put(R.id.community_picture2, 9);
        sViewsWithIds.put(R.id.community_name2, 10);
        sViewsWithIds.put(R.id.community_desc_text2, 11);
        sViewsWithIds.put(R.id.community_picture3, 12);
        sViewsWithIds.put(R.id.community_name3, 13);
        sViewsWithIds.put(R.id.community_desc_text3, 14);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Kept across rebinds so no new listener is built each time; bindCommunity only swaps the bean
     * that clicks are forwarded to.
     */
    private CommunityClickListener clickHandler;

    public CommunityListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 15-slot array, which the private constructor then
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CommunityListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this layout reserves no observable-field listener slots.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (RoundAngleImageView) bindings[6]
            , (RoundAngleImageView) bindings[9]
            , (RoundAngleImageView) bindings[12]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[4]
        );
        // Each bound view's mapping tag is cleared once the view has been found, and setRootTag
        // then stores this binding on the root view.
        this.nameText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondImageLayout.setTag(null);
        this.thirdImageLayout.setTag(null);
        this.fourthImageLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x2 from invalidateAll, means executeBindings still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setCommunityInfo(@Nullable CommunityInfoBean communityInfo) {
        this.mCommunityInfo = communityInfo;
        synchronized(this) {
            // Bit 0x1 marks the bean as replaced; the lock keeps this OR from racing with
            // executeBindings clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 instead of ORing drops any other bit, but 0x2 alone passes the 0x3
            // test in executeBindings, so every view is still rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the only variable this layout takes; any other id returns false so the caller
        // knows it was not applied.
        if (6 == variableId) {
            setCommunityInfo((CommunityInfoBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so every field change is reported as
        // unhandled.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a change arriving mid-pass sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommunityInfoBean communityInfoBean = this.mCommunityInfo;
        java.lang.String communityInfoCommunityClassName = null;
        CommunityClickListener communityInfoClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean both the name and the listener stay null, so nameText is cleared
            // and the three layouts lose their click handler.
            if (communityInfoBean != null) {
                // read communityInfo::CommunityClassName
                communityInfoCommunityClassName = communityInfoBean.getCommunityClassName();

                if (clickHandler
                        == null) {
                    clickHandler = new CommunityClickListener();
                }
                // Returns null for a null bean; otherwise it returns the shared listener, now
                // pointing at this bean.
                communityInfoClickListener = clickHandler.bindCommunity(communityInfoBean);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, communityInfoCommunityClassName);
            this.secondImageLayout.setOnClickListener(communityInfoClickListener);
            this.thirdImageLayout.setOnClickListener(communityInfoClickListener);
            this.fourthImageLayout.setOnClickListener(communityInfoClickListener);
        }
    }
    /**
     * Forwards a view click to whichever bean was bound last.
     */
    public static class CommunityClickListener implements View.OnClickListener {
        private CommunityInfoBean communityInfo;
        public CommunityClickListener bindCommunity(CommunityInfoBean communityInfo) {
            this.communityInfo = communityInfo;
            return communityInfo == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked view to the bean's own onClick; the listener is only placed on
            // views while a non-null bean is bound.
            this.communityInfo.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): communityInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
