/*
 * Binds a SubUserDataModel to a row with an avatar image, a nick name and a follow status view on
 * descText that also takes clicks. setUserData sets bit 0x2, and the model's followStr observable
 * sets 0x1 through onFieldChange. executeBindings snapshots these bits to decide which views to
 * refresh. SubUserClickListener forwards descText clicks to the model's onclick.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.subscribe.model.SubUserDataModel;

public class SubUserItemBinding extends SubscribeUserItemBinding  {

    /**
     * There are no included layouts. top_line and right_view have no binding tags and are found by
     * id at indices 4 and 5 of the 6-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 4);
        sViewsWithIds.put(R.id.right_view, 5);
    }

    // variables
    private SubUserClickListener mClickListener;

    public SubUserItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SubUserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local observable id, which followStr uses in onFieldChange case 0.
        super(bindingComponent, root, 1
                , (com.obtavel.android.util.image.RoundImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[3]
                );
        this.avatarImage.setTag(null);
        this.rightContainer.setTag(null);
        this.nameText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidate-all is bit 0x4. The 0x7 and 0x6 masks in executeBindings both include it, so the
     * next pass rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 68 is accepted; any other id returns false.
        if (68 == variableId) {
            setUserData((com.obtavel.android.subscribe.model.SubUserDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets 0x2. A null model clears the image, name and listener on the next
     * pass.
     */
    @Override
    public void setUserData(@androidx.annotation.Nullable com.obtavel.android.subscribe.model.SubUserDataModel UserData) {
        this.userData = UserData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFollowStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFollowStr(androidx.databinding.ObservableField<java.lang.String> FollowStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * When only followStr changed (0x1), the 0x6 block is skipped. Avatar, name and listener stay
     * as they were, while isFollow and followStr are re-read and the status view is redrawn.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubUserDataModel UserData = userData;
        java.lang.String IsFollow = null;
        java.lang.String NickName = null;
        java.lang.String Imgsrc = null;
        java.lang.String FollowText = null;
        androidx.databinding.ObservableField<java.lang.String> FollowStr = null;
        SubUserClickListener mClickListenerBean = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0 && UserData != null) {
                // read userData.nickName
                NickName = UserData.getNickName();
                // read userData.imgsrc
                Imgsrc = UserData.getImgsrc();
                if(mClickListener == null) {
                        mClickListener = new SubUserClickListener();
                }
                mClickListenerBean = mClickListener.bind(UserData);
            }

                // followStr is read straight from the model's field and registered under id 0 on
                // every pass with any bit set, so the registration tracks the current model's
                // field.
                if(UserData != null) {
                        // read userData.followStr
                        FollowStr = UserData.followStr;
                        // read userData.isFollow
                        IsFollow = UserData.getIsFollow();
                }
                updateRegistration(0, FollowStr);


                // A null field leaves FollowText null before it reaches bindSubscribeStatus.
                if (FollowStr != null) {
                        // read userData.followStr.get()
                        FollowText = FollowStr.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.avatarImage, Imgsrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, NickName);
            this.descText.setOnClickListener(mClickListenerBean);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The status helper takes both the isFollow string and the observable text, so it
            // reruns on any of the three bits.
            com.obtavel.android.util.BindingAdapters.bindSubscribeStatus(this.descText, IsFollow, FollowText);
        }
    }
    // Forwards clicks to the bound user model
    public static class SubUserClickListener implements android.view.View.OnClickListener{
        private SubUserDataModel userData;

        /**
         * Returns null for a null model so descText gets no listener; otherwise it reuses this
         * instance.
         */
        public SubUserClickListener bind(SubUserDataModel UserData) {
            this.userData = UserData;
            return UserData == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.userData.onclick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userData.followStr
        flag 1 (0x2L): userData
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
