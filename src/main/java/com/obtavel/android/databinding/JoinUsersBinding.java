/*
 * Binds one recommended-person row by loading a JoinUsersBean's photo URL into a round avatar
 * image. setJoinUser sets bit 0x1 and schedules a rebind. executeBindings later takes and clears
 * the flags and, when either bit under mask 0x3 is set, loads the photo, passing null when no user
 * is bound.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.renew.news.model.newbean.ContentBean;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public class JoinUsersBinding extends ItemRecommendPeopleBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // bit 0x1: joinUser, 0x2: rebind everything
    private long dirtyFlags = -1;
    /**
     * mapBindings fills a two-slot array, with the root layout at slot 0 and the avatar at slot 1;
     * no ids or includes are mapped.
     */
    public JoinUsersBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private JoinUsersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (RoundRelativeLayout) bindings[0]
            );
        this.avatarImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with the full-rebind bit 0x2, so the first pass after construction
     * loads the avatar even with no user set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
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

    /**
     * Only id 6 is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setJoinUser((ContentBean.JoinUsersBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJoinUser(@androidx.annotation.Nullable ContentBean.JoinUsersBean JoinUser) {
        this.joinUser = JoinUser;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentBean.JoinUsersBean joinUser = this.joinUser;
        java.lang.String joinUserGetPhoto = null;

        // Mask 0x3 covers the user bit and the full-rebind bit; with neither set, the avatar is
        // left untouched.
        if ((dirtyFlags & 0x3L) != 0) {

                if (joinUser != null) {
                    // read joinUser.photo
                    joinUserGetPhoto = joinUser.getPhoto();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.avatarImage, joinUserGetPhoto);
        }
    }
}
