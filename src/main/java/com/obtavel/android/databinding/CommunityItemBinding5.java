/*
 * Binds a hot community card. The title, the description and a round image come from the bound
 * bean, and taps on the card's root are forwarded to that bean. setCommunityBean stores the bean
 * and flags a rebind; executeBindings then reads the three strings and a click listener from it
 * and pushes them into the views. One reusable CommunityClickListener carries the current bean. A
 * null bean yields null text, a null image source and no click listener.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class CommunityItemBinding5 extends CommunityBannerItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView0;
    /**
     * Created lazily for the first non-null bean and reused after that; each bind replaces the
     * bean it forwards to.
     */
    private CommunityItemBinding5.CommunityClickListener mClickListenerOnClick;

    public CommunityItemBinding5(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Ten slots. The bound views at indexes 0 to 3 are found by their tags, and the rest by
        // the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CommunityItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots. The bean is not observed, so only setCommunityBean triggers a
        // rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[4]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bottomImage.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id for the bean; any other id is rejected with false.
        if (6 == variableId) {
            setCommunityBean((com.obtavel.android.renew.news.model.newbean.CommunityBean.HotCommunityBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommunityBean(@androidx.annotation.Nullable com.obtavel.android.renew.news.model.newbean.CommunityBean.HotCommunityBean CommunityBean) {
        this.mCommunityBean = CommunityBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 6 are notified first, and then the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): communityBean
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults are null, so a missing bean clears the views instead of leaving the old
        // values in place.
        java.lang.String communityBeanCommunityDesc = null;
        java.lang.String communityBeanCommunityName = null;
        java.lang.String communityBeanCommunityPic = null;
        com.obtavel.android.renew.news.model.newbean.CommunityBean.HotCommunityBean communityBean = mCommunityBean;
        CommunityItemBinding5.CommunityClickListener communityBeanViewOnClickAndroi = null;

        // Either flag 0x1 (a new bean) or 0x2 (a full refresh) reloads every value; nothing is
        // updated field by field.
        if ((dirtyFlags & 0x3L) != 0) {



                if (communityBean != null) {
                    // read communityBean.communityDesc
                    communityBeanCommunityDesc = communityBean.getCommunityDesc();
                    // read communityBean.communityPic
                    communityBeanCommunityPic = communityBean.getCommunityPic();
                    // read communityBean.communityName
                    communityBeanCommunityName = communityBean.getCommunityName();
                    // read communityBean::onClick
                    if (this.mClickListenerOnClick == null) { this.mClickListenerOnClick = new CommunityItemBinding5.CommunityClickListener(); };
                    // bind returns the listener only for a non-null bean, so the root gets a
                    // listener exactly when a bean is present.
                    communityBeanViewOnClickAndroi = this.mClickListenerOnClick.bind(communityBean);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadRoundImage(this.bottomImage, communityBeanCommunityPic);
            // Passing null here removes any earlier listener, so a card rebound to a null bean
            // stops forwarding taps.
            this.mboundView0.setOnClickListener(communityBeanViewOnClickAndroi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, communityBeanCommunityDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, communityBeanCommunityName);
        }
    }
    // forwards clicks to the bound community bean
    public static class CommunityClickListener implements android.view.View.OnClickListener{
        /**
         * The bean that receives taps. It holds one bean at a time and is replaced on each bind.
         */
        private com.obtavel.android.renew.news.model.newbean.CommunityBean.HotCommunityBean value;
        public CommunityClickListener bind(com.obtavel.android.renew.news.model.newbean.CommunityBean.HotCommunityBean value) {
            this.value = value;
            // Returning null for a null bean means the caller sets no listener, and in the same
            // pass the root's old listener is cleared.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the tapped view to the current bean's own onClick.
            this.value.onClick(arg0);
        }
    }
    static {
        sIncludes = null;
        // Ids map to indexes 4 to 9. These views are only passed to the parent and get no bound
        // values here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.tv_jianbian, 5);
        sViewsWithIds.put(R.id.tv_quanzi, 6);
        sViewsWithIds.put(R.id.fl_icon, 7);
        sViewsWithIds.put(R.id.bg_1, 8);
        sViewsWithIds.put(R.id.bg_2, 9);
    }
}
