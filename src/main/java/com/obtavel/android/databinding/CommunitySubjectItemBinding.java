/*
 * Binds one community subject list item to a CommunitySubjectBean through the Android data binding
 * library. Setting the bean raises flag 0x1 and requests a rebind. When the library runs
 * executeBindings, it reads the bean's tag, counts, name and hasTag value, pushes them into five
 * views, and routes clicks on the item layout to the bean through one reusable ClickListener. A
 * null bean leaves every text null, hides the tag and removes the click listener.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.community.bean.CommunitySubjectBean;

public class CommunitySubjectItemBinding extends ItemCommunitySearchResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily on the first pass with a non-null bean and kept afterwards; later passes only
     * swap the subject it forwards to.
     */
    private ClickListener clickListener;

    // 0x1: communitySubject, 0x2: full rebind
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon has no binding expression, so it is located by its id and stored at index 5 to
        // reach the parent constructor.
        sViewsWithIds.put(R.id.icon, 5);
    }
    
    public CommunitySubjectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root for 6 views and returns them in an array indexed 0 to 5, which
        // the private constructor casts by position; index 0 is the root RelativeLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommunitySubjectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing these tags removes the markers the layout put on bound views, and setRootTag
        // then links root back to this binding.
        this.titleText.setTag(null);
        this.summaryText.setTag(null);
        this.itemLayout.setTag(null);
        this.tagText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // The full-rebind flag makes the first pass fill every view even if setCommunitySubject is
        // never called.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops 0x1, which is harmless because 0x2 alone
                // already satisfies every 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the starting value of -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the only variable id this binding accepts; any other id returns false so the caller
        // knows nothing was applied.
        if (6 == variableId) {
            setCommunitySubject((CommunitySubjectBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommunitySubject(@Nullable CommunitySubjectBean CommunitySubject) {
        this.communitySubject = CommunitySubject;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told under the same id 6, and requestRebind then schedules
        // executeBindings.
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
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String communitySubjectTag = null;
        CommunitySubjectBean communitySubject = this.communitySubject;
        java.lang.String communitySubjectDiscussNum = null;
        int communitySubjectHasTag = 0;
        ClickListener communitySubjectOnClick = null;
        java.lang.String communitySubjectName = null;
        java.lang.String communitySubjectContentNum = null;
        int communitySubjectHasTagViewVISIBLEViewGONE = 0;
        // A new bean (0x1) and a full rebind (0x2) both recompute every value, so there is no
        // per-field dirty tracking here.
        if ((dirtyFlags & 0x3L) != 0) {

                if (communitySubject != null) {
                    if(clickListener == null) {
                        clickListener = new ClickListener();
                    }
                    // setSubject returns null for a null bean and the shared listener otherwise,
                    // so the result can go straight to setOnClickListener.
                    communitySubjectOnClick = clickListener.setSubject(communitySubject);
                    communitySubjectTag = communitySubject.getTag();
                    communitySubjectDiscussNum = communitySubject.getDiscussNum();
                    communitySubjectName = communitySubject.getName();
                    communitySubjectHasTag = communitySubject.getHasTag();
                    communitySubjectContentNum = communitySubject.getContentNum();
                }

                // the tag is only shown when hasTag is 1
                boolean communitySubjectHasTagEquals1 = communitySubjectHasTag == 1;
                if((dirtyFlags & 0x3L) != 0) {
                    if(communitySubjectHasTagEquals1) {
                        dirtyFlags |= 0x8L;
                    } else {
                        dirtyFlags |= 0x4L;
                    }
                }
                // The local starts at 0, which is View.VISIBLE, so only hasTag of exactly 1 keeps
                // the tag shown; for example hasTag 0 or 2 sets GONE, which also frees the tag's
                // layout space.
                if (!communitySubjectHasTagEquals1) {
                    communitySubjectHasTagViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // As wired here, titleText shows the content count, summaryText the discussion count
            // and timeText the subject name.
            TextViewBindingAdapter.setText(this.titleText, communitySubjectContentNum);
            TextViewBindingAdapter.setText(this.summaryText, communitySubjectDiscussNum);
            this.itemLayout.setOnClickListener(communitySubjectOnClick);
            TextViewBindingAdapter.setText(this.tagText, communitySubjectTag);
            this.tagText.setVisibility(communitySubjectHasTagViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.timeText, communitySubjectName);
        }
    }
    public static class ClickListener implements android.view.View.OnClickListener{
        private CommunitySubjectBean subject;
        /**
         * Returning null for a null value lets the caller clear the view's click listener in one
         * call.
         */
        public ClickListener setSubject(CommunitySubjectBean value) {
            this.subject = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.subject.onClick(arg0);
        }
    }
}
