/*
 * Binds one join-user item, a RoundImageView inside a RoundLinearLayout, by loading the user's
 * photo URL through ImageBindingAdapter. setJoinUser stores the bean, sets a dirty bit and
 * requests a rebind; executeBindings then reads getPhoto and loads it. Nothing is observed, so a
 * photo changed inside a bean that is already set appears only after setJoinUser or invalidateAll
 * runs again.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundLinearLayout;

public class SubscribeUserBinding extends SubscribeItemPeopleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both views carry binding tags, so no id lookup is needed and mapBindings fills slots 0 and 1
     * from the tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public SubscribeUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SubscribeUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots: the bean is a plain object, and onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (RoundImageView) bindings[1]
                , (RoundLinearLayout) bindings[0]
        );
        this.joinUserImage.setTag(null);
        this.joinUserLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 stands for a full rebind and lies in the 0x3 mask with the joinUser bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the id setJoinUser passes to notifyPropertyChanged; other ids return false.
        if (6 == variableId) {
            setJoinUser((SubscribeContentBean.JoinUsersBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String joinUserPhoto = null;
        SubscribeContentBean.JoinUsersBean joinUser = mJoinUser;

        // 0x3 combines joinUser 0x1 and full rebind 0x2. With a null bean joinUserPhoto stays
        // null, and null is what loadImage receives below.
        if ((dirtyFlags & 0x3L) != 0) {


            if (joinUser != null) {
                // read joinUser.photo
                joinUserPhoto = joinUser.getPhoto();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.joinUserImage, joinUserPhoto);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): joinUser
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setJoinUser(@Nullable SubscribeContentBean.JoinUsersBean JoinUser) {
        this.mJoinUser = JoinUser;
        synchronized (this) {
            // Bit 0x1 falls inside the 0x3 mask, so every call reloads the image even if the photo
            // is unchanged.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
