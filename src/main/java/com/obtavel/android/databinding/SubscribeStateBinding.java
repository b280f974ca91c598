/*
 * Binds a container layout whose root LinearLayout holds four included layouts, each with its own
 * binding, and has no variables or expressions of its own. Its work is forwarding: invalidation,
 * pending checks, lifecycle owner and binding execution are passed to the four child bindings. A
 * change reported by any child sets one bit in mDirtyFlags, so a rebind of this parent is
 * scheduled.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.R;

public class SubscribeStateBinding extends com.obtavel.android.databinding.SubscribeTopLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // A 5-slot map: slot 0 is the root LinearLayout, and the included bindings land in slots 1
        // to 4 in the order of the layout names listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        String[] layouts = {"subscribe_nologin_layout", "subscribe_nofollow_layout", "subscribe_follow_layout", "subscribe_ji_xuan_she_qu_layout"};
        int[] indexes = {1, 2, 3, 4};
        int[] layoutIds = {R.layout.subscribe_nologin_layout, R.layout.subscribe_nofollow_layout, R.layout.subscribe_follow_layout, R.layout.subscribe_ji_xuan_she_qu_layout};
        sIncludes.setIncludes(0, layouts, indexes, layoutIds);
    }

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id; every slot is reached through tags or includes.
        sViewsWithIds = null;
    }

    /**
     * Bits 0x1 to 0x8 record a change reported by one of the four included bindings, and 0x10 a
     * full invalidation. All bits are set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SubscribeStateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SubscribeStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, one per included binding, matching
        // onFieldChange ids 0 to 3. The bindings go to the superclass in slot order 3, 4, 2, 1.
        super(bindingComponent, root, 4, (SubscribeFollowLayoutBinding) bindings[3]
                , (SubscribeJiXuanSheQuLayoutBinding) bindings[4]
                , (SubscribeNofollowLayoutBinding) bindings[2]
                , (SubscribeNologinLayoutBinding) bindings[1]
        );
        // Each child is linked to this binding so its rebind requests are routed here.
        setContainedBinding(this.bannerInclude);
        setContainedBinding(this.tabInclude);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.listInclude);
        setContainedBinding(this.headInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        headInclude.invalidateAll();
        listInclude.invalidateAll();
        bannerInclude.invalidateAll();
        tabInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any of the four children has changes waiting; the checks stop
        // at the first one found.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headInclude.hasPendingBindings()) {
            return true;
        }
        if (listInclude.hasPendingBindings()) {
            return true;
        }
        if (bannerInclude.hasPendingBindings()) {
            return true;
        }
        if (tabInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variables of its own: nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headInclude.setLifecycleOwner(lifecycleOwner);
        listInclude.setLifecycleOwner(lifecycleOwner);
        bannerInclude.setLifecycleOwner(lifecycleOwner);
        tabInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each slot to the child type registered there. Only fieldId 0, meaning the whole
        // child changed, sets a bit.
        switch (localFieldId) {
            case 0: {
                return onChangeFollow((SubscribeFollowLayoutBinding) object, fieldId);
            }
            case 1: {
                return onChangeNoFollow((SubscribeNofollowLayoutBinding) object, fieldId);
            }
            case 2: {
                return onChangeJiXuan((SubscribeJiXuanSheQuLayoutBinding) object, fieldId);
            }
            case 3: {
                return onChangeNoLogin((SubscribeNologinLayoutBinding) object, fieldId);
            }
        }
        return false;
    }

    // field id 0 stands for a change of the whole included binding
    private boolean onChangeFollow(SubscribeFollowLayoutBinding follow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeJiXuan(SubscribeJiXuanSheQuLayoutBinding jiXuan, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoFollow(SubscribeNofollowLayoutBinding noFollow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoLogin(SubscribeNologinLayoutBinding noLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared without being read because no view of this binding depends on them.
        // Each child then applies its own pending changes, in the order head, list, banner, tab.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.headInclude);
        executeBindingsOn(this.listInclude);
        executeBindingsOn(this.bannerInclude);
        executeBindingsOn(this.tabInclude);
    }
}
