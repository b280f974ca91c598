/*
 * Binds one applied-user list row to a UserModel with the Android data binding library. Setting
 * the model raises flag 0x1 and requests a rebind. executeBindings then reads the public nickName
 * and photo fields, loads the avatar through a round-image adapter, shows the nickname and
 * forwards taps on the root layout to the model through one reused ClickListener.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.publictry.ptdetail.model.UserModel;
import com.obtavel.android.util.BindingAdapters;

public class UserInfoItemBinding extends ItemAppliedUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily the first time a non-null model is bound and then reused.
     */
    private ClickListener clickListener;

    // 0x1: userModel, 0x2: full rebind
    private long mDirtyFlags = -1L;
    /**
     * The root is not among the parent constructor's arguments, so this class keeps it itself.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public UserInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 views are mapped; sViewsWithIds is null, so every index comes from binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Binding markers are cleared from each bound view before setRootTag links root to this
        // binding.
        this.avatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 checks, so the first pass fills every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the only accepted variable id; other ids return false.
        if (32 == variableId) {
            setUserModel((UserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserModel(@Nullable UserModel UserModel) {
        this.userModel = UserModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told under the same id 32 before the rebind is scheduled.
        notifyPropertyChanged(32);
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
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear under the lock so a setter running mid-pass schedules another
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String userModelNickName = null;
        UserModel userModel = this.userModel;
        java.lang.String userModelPhoto = null;
        ClickListener viewModelOnClick = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the nickname and photo null and the listener null, which
                // removes the root's click listener.
                if (userModel != null) {
                    // The fields are read directly rather than through getters.
                    userModelNickName = userModel.nickName;
                    userModelPhoto = userModel.photo;

                    if(clickListener == null) {
                        clickListener = new ClickListener();
                    }
                    viewModelOnClick = clickListener.setUserModel(userModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar is loaded via bindRoundImageUrl even when the photo is null.
            BindingAdapters.bindRoundImageUrl(this.avatar, userModelPhoto);
            this.rootLayout.setOnClickListener(viewModelOnClick);
            TextViewBindingAdapter.setText(this.nameText, userModelNickName);
        }
    }
    public static class ClickListener implements android.view.View.OnClickListener{
        private UserModel userModel;
        public ClickListener setUserModel(UserModel value) {
            this.userModel = value;
            // Null in gives null out, so the result can go straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.userModel.onClick(arg0);
        }
    }
}
