/*
 * Binds one entry of a community list: an avatar, a name, a tip count text whose visibility
 * follows an observable boolean, and a click handler on the content layout. The bean arrives
 * through setMyCommunity, which sets bit 0x4. The bean's tip-number ObservableField and show-tip
 * ObservableBoolean are registered as local fields 0 and 1, and their changes reach onFieldChange,
 * which sets bits 0x1 and 0x2. executeBindings masks its snapshot of the bits so each group of
 * views is touched only when its inputs changed, and invalidateAll sets 0x8, which every mask
 * includes. One CommunityClickListener is reused and re-pointed at the current bean on each bind.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.image.RoundAngleImageView;

public class CommunityItemBinding3 extends ItemCommunityMyCommunityLayoutBinding {

    @androidx.annotation.Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
        private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // left_view and more_layout are found by id and placed at slots 5 and 6, which the private
        // constructor passes to the parent as a View and a TextView.
        sViewsWithIds.put(R.id.left_view, 5);
        sViewsWithIds.put(R.id.more_layout, 6);
    }
    // listeners
    private CommunityClickListener communityClickListener;
    private long dirtyFlags = -1;
    public CommunityItemBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots, 0 to 6, with slot 0 holding the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommunityItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields: the tip-number field and the show-tip
        // boolean.
        super(bindingComponent, root, 2
            , (RoundAngleImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (View) bindings[5]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.avatarImage.setTag(null);
        this.contentLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.countText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Reached through onFieldChange for local field 1. Only fieldId 0, meaning the whole
     * observable changed, sets bit 0x2 and returns true to request a rebind.
     */
    private boolean onChangeShowTip(ObservableBoolean showTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like onChangeShowTip, but for local field 0, and marks bit 0x1 for the count text.
     */
    private boolean onChangeTipNumber(androidx.databinding.ObservableField<String> tipNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String tipNumber = null;
        com.obtavel.android.renew.news.model.newbean.CommunityBean.MyCommunityListBean myCommunity = this.myCommunity;
        // Left unassigned here, because both branches below set it before it is used.
        androidx.databinding.ObservableField<java.lang.String> myCommunityTipNumber;
        java.lang.String myCommunityCommunityPic = null;
        androidx.databinding.ObservableBoolean myCommunityShowTip = null;
        CommunityClickListener myCommunityClickListenerAndroidViewViewOnClickListener = null;
        int myCommunityShowTipBooleanViewVISIBLEViewGONE = 0;
        java.lang.String myCommunityCommunityName = null;

        // 0xf is the union of the four input bits: tip number 0x1, show tip 0x2, bean 0x4 and full
        // refresh 0x8.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd = 0x1 | 0x4 | 0x8, so the tip text is re-read when the tip field changed,
                // the bean changed, or on a full refresh, but not when only show-tip changed.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (myCommunity != null) {
                            // read myCommunity.tipNumber
                            myCommunityTipNumber = myCommunity.getTipNumberObservableField();
                        }
                        else {
                            myCommunityTipNumber = null;
                        }
                        // Registers the current field as local field 0, replacing the field of any
                        // earlier bean, so its later changes reach onChangeTipNumber.
                        updateRegistration(0, myCommunityTipNumber);


                        if (myCommunityTipNumber != null) {
                            // read myCommunity.tipNumber.get()
                            tipNumber = myCommunityTipNumber.get();
                        }
                }
                // 0xc = 0x4 | 0x8, because the picture, name and listener depend only on the bean
                // itself, so observable field changes skip this block.
                if ((dirtyFlags & 0xcL) != 0) {



                        if (myCommunity != null) {
                            // read myCommunity::onClick
                            if (communityClickListener == null) {
                                communityClickListener = new CommunityClickListener();
                            }
                            // Re-points the reused listener at this bean; since the bean is
                            // non-null here, setBean returns the listener rather than null.
                            myCommunityClickListenerAndroidViewViewOnClickListener = communityClickListener.setBean(myCommunity);
                            // read myCommunity.communityPic
                            myCommunityCommunityPic = myCommunity.getCommunityPic();
                            // read myCommunity.communityName
                            myCommunityCommunityName = myCommunity.getCommunityName();
                        }
                }
                // 0xe = 0x2 | 0x4 | 0x8, so visibility is recomputed when the show-tip boolean
                // changed, the bean changed, or everything changed.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (myCommunity != null) {
                            // read myCommunity.showTip
                            myCommunityShowTip = myCommunity.getShowTipObservableBoolean();
                        }
                        // Registers the boolean as local field 1 so that onChangeShowTip hears its
                        // changes.
                        updateRegistration(1, myCommunityShowTip);


                        // Defaults to false, so a null bean or a null boolean hides the count text
                        // with GONE.
                        boolean myCommunityShowTipGet = false;
                        if (myCommunityShowTip != null) {
                            // read myCommunity.showTip.get()
                            myCommunityShowTipGet = myCommunityShowTip.get();
                        }
                        if((dirtyFlags & 0xeL) != 0) {
                            if(myCommunityShowTipGet) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }


                        // read myCommunity.showTip.get() ? View.VISIBLE : View.GONE
                        myCommunityShowTipBooleanViewVISIBLEViewGONE = (myCommunityShowTipGet) ? View.VISIBLE : View.GONE;
                }
        }
        // Applies the values that depend only on the bean; with a null bean, the image, listener
        // and name all receive null.
        if ((dirtyFlags & 0xcL) != 0) {

            ImageBindingAdapter.loadRoundImage(this.avatarImage, myCommunityCommunityPic);
                this.contentLayout.setOnClickListener(myCommunityClickListenerAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, myCommunityCommunityName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, tipNumber);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Visibility is applied in its own pass, so toggling showTip updates only this view
            // and leaves the text and avatar alone.
            this.countText.setVisibility(myCommunityShowTipBooleanViewVISIBLEViewGONE);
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
        if (6 == variableId) {
            setMyCommunity((com.obtavel.android.renew.news.model.newbean.CommunityBean.MyCommunityListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyCommunity(@androidx.annotation.Nullable com.obtavel.android.renew.news.model.newbean.CommunityBean.MyCommunityListBean MyCommunity) {
        this.myCommunity = MyCommunity;
        synchronized(this) {
            // Bit 0x4 alone passes all three masks, 0xd, 0xc and 0xe, so a new bean refreshes
            // every view and re-registers both observables.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 also passes every mask, which gives a full refresh on the first pass after
                // construction.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot number used in updateRegistration: 0 for the tip text and 1 for the
        // show-tip flag. Any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTipNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeShowTip((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }



    /* flag mapping
        flag 0 (0x1L): myCommunity.tipNumber
        flag 1 (0x2L): myCommunity.showTip
        flag 2 (0x4L): myCommunity
        flag 3 (0x8L): null
        flag 4 (0x10L): myCommunity.showTip.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): myCommunity.showTip.get() ? View.VISIBLE : View.GONE
    flag mapping end*/

    public static class CommunityClickListener implements android.view.View.OnClickListener{
                private com.obtavel.android.renew.news.model.newbean.CommunityBean.MyCommunityListBean value;
        /**
         * Returns null for a null bean so the view gets no listener at all; otherwise it returns
         * this same instance.
         */
        public CommunityClickListener setBean(com.obtavel.android.renew.news.model.newbean.CommunityBean.MyCommunityListBean value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the bean's own onClick, where value is the bean from the
            // latest setBean call.
            this.value.onClick(arg0); 
        }
    }
}
