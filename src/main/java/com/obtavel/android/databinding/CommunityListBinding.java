/*
 * Binds one community list row from a CommunityListBean, which supplies a category name and the
 * size of a reject list. The row switches between an included empty-reject view and a group made
 * of a list layout, a reject layout and a count text. The included layout is a child binding, so
 * invalidation, pending checks, the lifecycle owner and execution are all forwarded to it, and its
 * change events set dirty bit 0x1. setCommunityList sets bit 0x2; executeBindings consumes the
 * flags, updates its own views, then runs the child.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.community.bean.CommunityListBean;
import com.obtavel.android.widget.roundview.RoundLinearLayout;

public class CommunityListBinding extends ItemCommunityListRightBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One include: the community_reject_empty_view layout goes into slot 4 of the 7-slot
        // bindings array, nested under the root at slot 0. Slots 5 and 6 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[] {"community_reject_empty_view"},
            new int[] {4}, new int[] { R.layout.community_reject_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView, 5);
        sViewsWithIds.put(R.id.rl, 6);
    }
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final RoundLinearLayout rejectLayout;
    // bit 0x1: included view, 0x2: communityList, 0x4: rebind everything
    private long dirtyFlags = -1;
    public CommunityListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommunityListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to the superclass reserves one observed local field, the included binding,
        // which later reports back as localFieldId 0. setContainedBinding registers it as a child
        // of this binding.
        super(bindingComponent, root, 1
            , (CommunityRejectEmptyViewBinding) bindings[4]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[2]
            , (View) bindings[5]
            );
        setContainedBinding(this.includedTitle);
        this.listLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rejectLayout = (RoundLinearLayout) bindings[3];
        this.rejectLayout.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Also invalidates the included binding, so a full rebind redraws the child as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while this binding has bits set, or while the child still has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 6 is handled; any other id returns false and is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setCommunityList((CommunityListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommunityList(@androidx.annotation.Nullable CommunityListBean CommunityList) {
        this.communityList = CommunityList;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Gives the child the same lifecycle owner so both bindings observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Only local field 0, the included binding, is watched. Its fieldId 0 event sets bit 0x1 and
     * returns true, so a rebind is scheduled; any other fieldId returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRejectChanged((CommunityRejectEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onRejectChanged(CommunityRejectEmptyViewBinding includedTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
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
        int communityListRejectListSize = 0;
        int rejectVisibility = 0;
        int countAndListVisibility = 0;
        CommunityListBean communityList = this.communityList;
        boolean communityListRejectListSizeInt0 = false;
        java.lang.String communityListCateName = null;

        // Bit 0x1 alone lies outside mask 0x6, so a change in the child skips the reads and view
        // writes here and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null bean leaves the size at 0 and the name null, so it is handled like an
                // empty reject list.
                if (communityList != null) {
                    // read communityList.cateName
                    communityListCateName = communityList.getCateName();
                    // read communityList.rejectListSize
                    communityListRejectListSize = communityList.rejectListSize();
                }

                // read communityList.rejectListSize() > 0
                communityListRejectListSizeInt0 = (communityListRejectListSize) > (0);
            // These branch bits go only into the local copy and do not affect the field.
            if((dirtyFlags & 0x6L) != 0) {
                if(communityListRejectListSizeInt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read communityList.rejectListSize() > 0 ? View.GONE : View.VISIBLE
                rejectVisibility = ((communityListRejectListSizeInt0) ? (View.GONE) : (View.VISIBLE));
                // read communityList.rejectListSize() > 0 ? View.VISIBLE : View.GONE
                countAndListVisibility = ((communityListRejectListSizeInt0) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: a rejectListSize of 3 makes the included empty view GONE and both the list
        // layout and the reject layout VISIBLE; a size of 0, or a null bean, gives the reverse.
        // countText always shows the category name.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includedTitle.getRoot().setVisibility(rejectVisibility);
            this.listLayout.setVisibility(countAndListVisibility);
            this.rejectLayout.setVisibility(countAndListVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, communityListCateName);
        }
        // Runs the child's pending bindings on every pass, after this binding's own views are set.
        executeBindingsOn(includedTitle);
    }
}
