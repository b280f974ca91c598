/*
 * Binds a feed card to a LookAroundItem and a ZanViewModel. It shows the cover picture, title,
 * author avatar and name. It also shows an image in mboundView2 that is visible only when
 * contentType is 1, and a like icon and count driven by the item's observable fields isLikeStatus
 * and likeNumber. The setters and the two field observers set bits in mDirtyFlags; executeBindings
 * takes and clears them and updates only the views whose inputs changed. Clicks on zanIcon and
 * countText come back through PositionClickListener to onItemClick, which hands both to
 * zanViewModel.onZanClick with the current item.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.R;

public class LookAroundZanBinding extends com.obtavel.android.databinding.LookAroundItemBinding implements com.obtavel.android.ui.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null because every slot is a bound view: the root at 0 and seven views at 1 to 7,
     * eight entries in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * Created once in the constructor with ids 2 and 1. That id comes back as the index argument
     * of onItemClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LookAroundZanBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LookAroundZanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for isLikeStatus and 1 for likeNumber.
        super(bindingComponent, root, 2
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.cover.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.zanIcon.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obtavel.android.ui.click.PositionClickListener(this, 2);
        mCallback2 = new com.obtavel.android.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the initial bit. The click listeners are attached only under a test of
                // 0x10 alone, so they are set on the first pass and after invalidateAll, not on
                // data changes.
                mDirtyFlags = 0x10L;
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
        // 76 is the id of zanViewModel and 30 the id of item, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false.
        if (76 == variableId) {
            setZanViewModel((com.obtavel.android.lookAround.vm.ZanViewModel) variable);
        }
        else if (30 == variableId) {
            setItem((com.obtavel.android.lookAround.bean.LookAroundItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setZanViewModel(@Nullable com.obtavel.android.lookAround.vm.ZanViewModel ZanViewModel) {
        this.zanViewModel = ZanViewModel;
        synchronized(this) {
            // No mask in executeBindings (0x1b, 0x18, 0x19, 0x1a, 0x10) contains bit 2. A new
            // zanViewModel therefore schedules a pass that writes no view; the model is read only
            // in onItemClick when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.obtavel.android.lookAround.bean.LookAroundItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 3 is in every item-related mask. A new item therefore re-reads all of its fields
            // and moves both observers to the new item's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and returning true asks the base
        // class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsLikeStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemLikeNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsLikeStatus(androidx.databinding.ObservableField<java.lang.Boolean> ItemIsLikeStatus, int fieldId) {
        // Only a change reported for the whole field (BR._all) sets bit 0, and other fieldIds are
        // ignored.
        if (fieldId == com.obtavel.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLikeNumber(androidx.databinding.ObservableField<java.lang.String> ItemLikeNumber, int fieldId) {
        if (fieldId == com.obtavel.android.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under one lock, so a change during this pass sets
            // fresh bits for another pass.
            mDirtyFlags = 0;
        }
        com.obtavel.android.lookAround.bean.LookAroundItem item = this.item;
        java.lang.String itemLikeNumber = null;
        int itemContentTypeJavaLangIntegerOne = 0;
        int ItemVideoVISIBLEVideoGONE = 0;
        java.lang.String itemAuthorName = null;
        java.lang.String itemContentTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> itemIsLikeStatus = null;
        java.lang.Boolean itemIsLikeStatusGetValue = null;
        boolean itemIsLikeStatusGetValueBooleanJavaLangBooleanFalse = false;
        android.graphics.drawable.Drawable zanAndroidDrawableIclagingLookAroundUnzanZanAndroidDrawableIclagingLookAroundZanItemIsLikeStatusGetValueBoolean = null;
        java.lang.String itemContentPicture = null;
        boolean itemContentTypeJavaLangIntegerOne2 = false;
        androidx.databinding.ObservableField<java.lang.String> itemLikeNumber1 = null;
        java.lang.String itemAuthorPhoto = null;

        // 0x1b covers isLikeStatus (0x1), likeNumber (0x2), item (0x8) and the initial bit (0x10).
        if ((dirtyFlags & 0x1bL) != 0) {


            // These getters are not observed. They are refreshed only when item is replaced or the
            // binding is invalidated, so changing them on the same item object leaves the views as
            // they were.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (item != null) {
                        // read item.contentType
                        itemContentTypeJavaLangIntegerOne = item.getContentType();
                        // read item.authorName
                        itemAuthorName = item.getAuthorName();
                        // read item.contentTitle
                        itemContentTitle = item.getContentTitle();
                        // read item.contentPicture
                        itemContentPicture = item.getContentPicture();
                        // read item.authorPhoto
                        itemAuthorPhoto = item.getAuthorPhoto();
                    }
                    // read (item.contentType) == (1)
                    itemContentTypeJavaLangIntegerOne2 = (itemContentTypeJavaLangIntegerOne) == (1);
                if((dirtyFlags & 0x18L) != 0) {
                    // Bits 5 and 6 only record the branch on the local copy, and no later test
                    // reads them.
                    if(itemContentTypeJavaLangIntegerOne2) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // For example, contentType 1 makes mboundView2 VISIBLE. A value of 0 or 2, or
                    // a null item (which leaves contentType at 0), makes it GONE.
                    if (itemContentTypeJavaLangIntegerOne2) {
                        ItemVideoVISIBLEVideoGONE = android.view.View.VISIBLE;
                    } else {
                        ItemVideoVISIBLEVideoGONE = android.view.View.GONE;
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.isLikeStatus
                        itemIsLikeStatus = item.isLikeStatus;
                    }
                    // Moves the slot 0 observer to the current item's isLikeStatus. A null item
                    // passes null and drops the old observation.
                    updateRegistration(0, itemIsLikeStatus);


                    if (itemIsLikeStatus != null) {
                        // read item.isLikeStatus.get()
                        itemIsLikeStatusGetValue = itemIsLikeStatus.get();
                    }

                    // A null like status becomes false. True sets the look_around_zan background
                    // on zanIcon, while false or null sets look_around_unzan. Bits 7 and 8 are not
                    // read later.
                    itemIsLikeStatusGetValueBooleanJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(itemIsLikeStatusGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(itemIsLikeStatusGetValueBooleanJavaLangBooleanFalse) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read item.isLikeStatus.get() ? look_around_zan : look_around_unzan
                    zanAndroidDrawableIclagingLookAroundUnzanZanAndroidDrawableIclagingLookAroundZanItemIsLikeStatusGetValueBoolean = itemIsLikeStatusGetValueBooleanJavaLangBooleanFalse ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.zanIcon.getContext(), R.drawable.look_around_zan) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.zanIcon.getContext(), R.drawable.look_around_unzan);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read item.likeNumber
                        itemLikeNumber1 = item.likeNumber;
                    }
                    // Slot 1 follows likeNumber the same way, and its string is shown as is in
                    // countText.
                    updateRegistration(1, itemLikeNumber1);


                    if (itemLikeNumber1 != null) {
                        // read item.likeNumber.get()
                        itemLikeNumber = itemLikeNumber1.get();
                    }
            }
        }
        // Writes the five plain item values together; cover and avatar receive their strings
        // through ImageBindingAdapter.
        if ((dirtyFlags & 0x18L) != 0) {

            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadPlaceholderImage(this.cover, itemContentPicture);
            this.mboundView2.setVisibility(ItemVideoVISIBLEVideoGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemContentTitle);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadCircleAvatar(this.avatar, itemAuthorPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemAuthorName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.zanIcon.setOnClickListener(mCallback1);
            this.countText.setOnClickListener(mCallback2);
        }
        // An isLikeStatus change (0x1) reaches only this write, not the 0x18 or 0x1a sections.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.zanIcon, zanAndroidDrawableIclagingLookAroundUnzanZanAndroidDrawableIclagingLookAroundZanItemIsLikeStatusGetValueBoolean);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, itemLikeNumber);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int index, View v) {
        // localize variables for thread safety
        // zanViewModel
        com.obtavel.android.lookAround.vm.ZanViewModel zanViewModel = this.zanViewModel;
        // item
        com.obtavel.android.lookAround.bean.LookAroundItem item = this.item;
        // zanViewModel != null
        boolean zanViewModelJavaLangObjectNull = false;



        // Both ids call zanViewModel.onZanClick with the clicked view and the item held when the
        // click arrives. Index 1 comes from countText and index 2 from zanIcon. Nothing happens
        // while zanViewModel is null, but a null item is passed on unchanged.
        switch(index) {
            case 1: {
                // zanViewModel != null
                zanViewModelJavaLangObjectNull = (zanViewModel) != (null);
                // zanViewModel != null
                if (zanViewModelJavaLangObjectNull) {




                    zanViewModel.onZanClick(v, item);
                }
                break;
            }
            case 2: {
                // zanViewModel != null
                zanViewModelJavaLangObjectNull = (zanViewModel) != (null);
                // zanViewModel != null
                if (zanViewModelJavaLangObjectNull) {




                    zanViewModel.onZanClick(v, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.isLikeStatus
        flag 1 (0x2L): item.likeNumber
        flag 2 (0x4L): zanViewModel
        flag 3 (0x8L): item
        flag 4 (0x10L): null
        flag 5 (0x20L): item.contentType != 1
        flag 6 (0x40L): item.contentType == 1
        flag 7 (0x80L): item.isLikeStatus.get() is false
        flag 8 (0x100L): item.isLikeStatus.get() is true
    flag mapping end*/
}
