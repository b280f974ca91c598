/*
 * Shows a SubjectItem's name, prefixed with "# ", in a RoundTextView inside a FrameLayout root.
 * setSubjectItem stores the item, sets its dirty bit and requests a rebind, and executeBindings
 * then writes the text. The item's fields are not observed, so a changed name shows only after
 * setSubjectItem or invalidateAll runs again.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SubjectTitleBinding extends EditContentTopicItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; both the root (slot 0) and the topic button (slot 1) are found
     * by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final FrameLayout rootLayout;

    public SubjectTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots: the root and the topic button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SubjectTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag that mapBindings used to locate the button.
        this.topicButton.setTag(null);
        setRootTag(root);
        // Sets 0x2, which the 0x3 mask in executeBindings covers, so the first pass writes the
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 24 is the only variable accepted; a value of another type fails the cast, and other
        // ids return false.
        if (24 == variableId) {
            setSubjectItem((com.obtavel.android.editor.bean.SubjectItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubjectItem(@Nullable com.obtavel.android.editor.bean.SubjectItem SubjectItem) {
        this.subjectItem = SubjectItem;
        synchronized(this) {
            // 0x1 is the other bit in the 0x3 mask, so any new item, including null, rewrites the
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observer slots exist, so nothing inside the item triggers a rebind by itself.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so an item set during the pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtavel.android.editor.bean.SubjectItem subjectItem = this.subjectItem;
        java.lang.String subjectItemName = null;
        java.lang.String topicButtonAndroidStringTopicEditorTextHashTopic = null;

        // Either bit (0x1 item, 0x2 full refresh) leads to the same work, because there is only
        // one output.
        if ((dirtyFlags & 0x3L) != 0) {



                if (subjectItem != null) {
                    // read subjectItem.name
                    subjectItemName = subjectItem.getName();
                }


                // read ("# ") + (subjectItem.name)
                topicButtonAndroidStringTopicEditorTextHashTopic = ("# ") + (subjectItemName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicButton, topicButtonAndroidStringTopicEditorTextHashTopic);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subjectItem
        flag 1 (0x2L): null
    flag mapping end*/
}
