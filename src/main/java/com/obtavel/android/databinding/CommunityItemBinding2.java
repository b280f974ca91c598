/*
 * Binds one community entry to a list row: executeBindings loads the entry's picture into
 * coverImage, puts its name into countText and sets a click listener on rootLayout. Changes are
 * tracked in dirtyFlags. Bit 0x1 is set by setCommunityInfo and bit 0x2 by invalidateAll.
 * setVariable routes variable id 6 to setCommunityInfo. Each setter marks its bit and requests a
 * rebind, which later runs executeBindings. The nested ItemClickListener2 is created once per
 * binding and pointed at the current entry on each pass.
 */
package com.obtavel.android.databinding;

import android.view.View;

import com.obtavel.android.R;

public class CommunityItemBinding2 extends PersonalShequItemBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views listed here have ids but no binding expression. The numbers are their slots in the
        // array that mapBindings fills, so they must stay below the array size of 7 passed in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_view, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
        sViewsWithIds.put(R.id.more_layout, 6);
    }


    private ItemClickListener2 clickListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with just 0x2,
     * so a first bind is pending right after construction.
     */
    private long dirtyFlags = -1L;

    public CommunityItemBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                 @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree under root and returns a 7-slot array of views, which
        // the private constructor casts into the parent's fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.obtavel.android.personal.personalmain.bean.CommunityInfoBean.ListBean communityInfo = this.communityInfo;
        java.lang.String communityInfoCommunityPicture = null;
        ItemClickListener2 communityInfoGetCommunityNameCommunityInfoItemViewModelOnClickAndroidViewViewAndroidViewViewCommunityInfoGetCommunityNameClickListener = null;
        java.lang.String communityInfoGetCommunityName = null;
        ItemClickListener2 itemViewModelOnClickAndroidViewViewAndroidViewViewClickListener = null;

        // Mask 0x3 covers both the setter bit and the invalidate bit. With a null entry every
        // local stays null, so loadRoundImage receives null, the row's listener is set to null and
        // the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (communityInfo != null) {
                    // read communityInfo.communityPicture
                    communityInfoCommunityPicture = communityInfo.getCommunityPicture();
                    // read communityInfo::onClick
                    itemViewModelOnClickAndroidViewViewAndroidViewViewClickListener = clickListener == null ? (clickListener = new ItemClickListener2()) : clickListener;
                    // The entry is non-null on this path, so setItem returns the listener itself.
                    // A click then calls the entry's onClick with the clicked view.
                    communityInfoGetCommunityNameCommunityInfoItemViewModelOnClickAndroidViewViewAndroidViewViewCommunityInfoGetCommunityNameClickListener = itemViewModelOnClickAndroidViewViewAndroidViewViewClickListener.setItem(communityInfo);
                    // read communityInfo.getCommunityName()
                    communityInfoGetCommunityName = communityInfo.getCommunityName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadRoundImage(this.coverImage, communityInfoCommunityPicture);
            this.rootLayout.setOnClickListener(communityInfoGetCommunityNameCommunityInfoItemViewModelOnClickAndroidViewViewAndroidViewViewCommunityInfoGetCommunityNameClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, communityInfoGetCommunityName);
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
    public void setCommunityInfo(@androidx.annotation.Nullable com.obtavel.android.personal.personalmain.bean.CommunityInfoBean.ListBean CommunityInfo) {
        this.communityInfo = CommunityInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 6 is the same variable id that setVariable accepts, so property observers are told
        // about the new entry before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passes 0 as the local field
        // count, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is ignored and reported as false, telling the caller this layout has no
        // such variable.
        if (6 == variableId) {
            setCommunityInfo((com.obtavel.android.personal.personalmain.bean.CommunityInfoBean.ListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    private CommunityItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.obtavel.android.util.image.RoundAngleImageView) bindings[2], (android.widget.RelativeLayout) bindings[1], (android.view.View) bindings[4], (android.widget.TextView) bindings[6], (android.widget.RelativeLayout) bindings[0], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3]);
        // Clears the tags that mapBindings used to locate each bound view.
        this.coverImage.setTag(null);

        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Holds the entry from the latest setItem and forwards clicks to it.
     */
    public static class ItemClickListener2 implements android.view.View.OnClickListener {

        private com.obtavel.android.personal.personalmain.bean.CommunityInfoBean.ListBean item;

        public ItemClickListener2 setItem(com.obtavel.android.personal.personalmain.bean.CommunityInfoBean.ListBean item) {
            this.item = item;
            // Returning null for a null item lets executeBindings pass the result straight to
            // setOnClickListener, which removes the row's listener instead of attaching one with
            // no entry behind it.
            return item == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            item.onClick(arg0);
        }
    }
}
