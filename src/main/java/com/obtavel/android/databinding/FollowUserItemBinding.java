/*
 * Binds one follow-user row to a FollowUserInfoBean: avatar photo, nickname, an unread-count text
 * and whether that text is shown, plus a click listener on the follow layout. setFollowUser or
 * invalidateAll set bits in mDirtyFlags and request a rebind, and the data binding runtime later
 * calls executeBindings. That method reads only the bean parts whose bits are set and pushes them
 * into the views. The bean's ObservableBoolean and ObservableField are registered in slots 0 and
 * 1, so their changes come back through onFieldChange. That path marks only the matching bit and
 * rebinds just the affected view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.FollowUserInfoBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.image.RoundImageView;

public class FollowUserItemBinding extends SubscribeItemFollowUserLayoutBinding  {
 
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions; mapBindings finds them by id and stores them
     * at indexes 5 and 6 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.left_view, 5);
        sViewsWithIds.put(R.id.more_layout, 6);
    }

    /**
     * Kept across rebinds so each bind reuses one listener object and only swaps the bean it
     * forwards to.
     */
    private FollowUserClickHandler clickHandler;

    /**
     * Bits: 0x1 showNum changed, 0x2 unreadNum changed, 0x4 followUser replaced, 0x8
     * invalidateAll. Starting at -1 sets every bit, so hasPendingBindings reports true until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FollowUserItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock: a change flagged while the views are being updated sets
        // fresh bits and is picked up by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FollowUserInfoBean followUser = this.followUser;
        int followUserShowNumViewGONEViewVISIBLE = 0;
        FollowUserClickHandler followUserClickHandler;
        String followUserNickNameGet;
        String followUserUnreadNumGet;
        String followUserPhotoGet;

        // Example: after setFollowUser only 0x4 is set, which passes the 0xc, 0xd and 0xe tests,
        // so every view is refreshed. If only showNum changed (0x1), just the 0xd test passes and
        // only textFollow's visibility is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0 && followUser != null) {
                // the click handler is created once and rebound to the current user
                FollowUserClickHandler handler = this.clickHandler;
                if (handler == null) {
                    handler = new FollowUserClickHandler();
                    this.clickHandler = handler;
                }
                followUserClickHandler = handler.bindUser(followUser);
                // read followUser.photo
                followUserPhotoGet = followUser.getPhoto();
                // read followUser.nickName
                followUserNickNameGet = followUser.getNickName();
            } else {
                followUserClickHandler = null;
                followUserPhotoGet = null;
                followUserNickNameGet = null;
            }

            long showNumFlags = dirtyFlags & 0xdL;
            if (showNumFlags != 0) {
                ObservableBoolean followUserShowNum;
                if (followUser != null) {
                    followUserShowNum = followUser.getShowNumObservableBoolean();
                } else {
                    followUserShowNum = null;
                }
                // Registers the current ObservableBoolean in slot 0, or drops the old one when
                // null, so a later set() on it reaches onFieldChange with localFieldId 0.
                updateRegistration(0, followUserShowNum);
                boolean followUserShowNumGet;
                if (followUserShowNum != null) {
                    followUserShowNumGet = followUserShowNum.get();
                } else {
                    followUserShowNumGet = false;
                }
                if (showNumFlags != 0) {
                    // Records in the local copy which value was read, 0x20 for true and 0x10 for
                    // false.
                    dirtyFlags |= followUserShowNumGet ? 0x20L : 0x10L;
                }
                // The int starts at 0, which is View.VISIBLE, so only a false or missing flag
                // needs to change it to GONE.
                if (!followUserShowNumGet) {
                    followUserShowNumViewGONEViewVISIBLE = View.GONE;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> followUserUnreadNum;
                if (followUser != null) {
                    // read followUser.getUnreadNumObservableField()
                    followUserUnreadNum = followUser.getUnreadNumObservableField();
                } else {
                    followUserUnreadNum = null;
                }
                updateRegistration(1, followUserUnreadNum);
                if (followUserUnreadNum != null) {
                    followUserUnreadNumGet = followUserUnreadNum.get();
                } else {
                    followUserUnreadNumGet = null;
                }
            } else {
                followUserUnreadNumGet = null;
            }
        } else {
            followUserNickNameGet = null;
            followUserClickHandler = null;
            followUserPhotoGet = null;
            followUserUnreadNumGet = null;
        }
        // Values cleared to null in the branches above are never applied, because this test fails
        // whenever they were cleared.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageBindingAdapter.loadImage(this.imageAvatar, followUserPhotoGet);
            this.layoutFollow.setOnClickListener(followUserClickHandler);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, followUserNickNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFollow, followUserUnreadNumGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.textFollow.setVisibility(followUserShowNumViewGONEViewVISIBLE);
        }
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
    public void setFollowUser(@Nullable FollowUserInfoBean FollowUser) {
        this.followUser = FollowUser;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Id 6 is the same id that setVariable accepts for this bean.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. 0x8 lies inside the 0xc, 0xd and 0xe masks, so the next
                // pass rebinds everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot passed to updateRegistration: 0 is the showNum boolean
                // and 1 is the unread-number field.
                return onChangeFollowUserShowNum((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFollowUserUnreadNum((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFollowUserShowNum(ObservableBoolean FollowUserShowNum, int fieldId) {
        // fieldId 0 means the whole observable changed, as set() reports. Returning true tells the
        // base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFollowUserUnreadNum(ObservableField<String> FollowUserUnreadNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setFollowUser((FollowUserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private FollowUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching the two updateRegistration ids used in
        // executeBindings.
        super(bindingComponent, root, 2
                , (RoundImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (View) bindings[5]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                );
        // Clears the tags mapBindings used to locate these views, so the tags are free once the
        // views are bound.
        this.imageAvatar.setTag(null);
        this.layoutFollow.setTag(null);
        this.layoutAction.setTag(null);
        this.textFollow.setTag(null);
        this.textDescription.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the row keeps the layout's static content
        // until a variable is set.
        invalidateAll();
    }
    public static class FollowUserClickHandler  implements View.OnClickListener{
        private FollowUserInfoBean followUser;
        public FollowUserClickHandler bindUser(FollowUserInfoBean value) {
            this.followUser = value;
            // Returns null for a null bean, so setOnClickListener then clears the listener instead
            // of installing one with nothing to forward to.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click to whichever bean was bound last.
            this.followUser.onClick(arg0);
        }
    }
}
