/*
 * Binds a SubjectItem bean to a list item layout with several text views, a tag label and an icon.
 * The item's plain getters are read only when the item itself changes. Its two
 * ObservableField<Integer> members are registered, so a change in either one can update the
 * visibility of its own view without touching the rest. Each change sets a bit in mDirtyFlags and
 * schedules a rebind; executeBindings then takes and clears the bits and updates only the views
 * whose mask is hit, with bit 0x8 forcing everything.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class SubjectItemBinding extends EditSubjectItemBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // The icon has no binding expression, so it is located by id and placed in slot 5.
        viewIds.put(R.id.icon, 5);
    }
    /**
     * All bits are set until the constructor's invalidateAll assigns 0x8.
     */
    private long mDirtyFlags = -1L;

    public SubjectItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private SubjectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable registration slots: 0 for contentNumVisible and 1 for
        // discussNumVisible.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.itemLayout.setTag(null);
        this.tagButton.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x8 lies in every mask tested in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        // 24 is the only variable id accepted; other ids return false, and a value of the wrong
        // type fails the cast.
        if (24 == variableId) {
            setSubjectItem((com.obtavel.android.editor.bean.SubjectItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubjectItem(@androidx.annotation.Nullable com.obtavel.android.editor.bean.SubjectItem subjectItem) {
        this.subjectItem = subjectItem;
        synchronized(this) {
            // Bit 0x4 lies in all three masks, so a new item refreshes every text and visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onContentNumVisibleChange((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onDiscussNumVisibleChange((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onContentNumVisibleChange(androidx.databinding.ObservableField<java.lang.Integer> contentNumVisible, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the bit; other property ids return false and cause no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDiscussNumVisibleChange(androidx.databinding.ObservableField<java.lang.Integer> discussNumVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so changes that arrive during the bind mark the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subjectItemDiscussNum = null;
        java.lang.String subjectItemTag = null;
        java.lang.String subjectItemContentNum = null;
        com.obtavel.android.editor.bean.SubjectItem subjectItem = this.subjectItem;
        int contentNumVisibleGet = 0;
        java.lang.String subjectItemName = null;
        int subjectItemHasTagVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDiscussNumVisibleGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines contentNumVisible, the item bit and full refresh. For example, a change
            // to discussNumVisible alone gives flags 0x2. Only 0x2 & 0xe is nonzero, so just
            // countText's visibility is updated and none of the getters are called.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> contentNumVisible = null;
                if (subjectItem != null) {
                    contentNumVisible = subjectItem.contentNumVisible;
                }
                // With no item this registers null, which drops the listener on the previous
                // item's field.
                updateRegistration(0, contentNumVisible);
                // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so nameText
                // stays shown when the field or its value is missing.
                contentNumVisibleGet = ViewDataBinding.safeUnbox(contentNumVisible != null ? contentNumVisible.get() : null);
            }
            if ((dirtyFlags & 0xcL) != 0) {
                int subjectItemHasTag = 0;
                if (subjectItem != null) {
                    subjectItemHasTag = subjectItem.getHasTag();
                    subjectItemDiscussNum = subjectItem.getDiscussNum();
                    subjectItemTag = subjectItem.getTag();
                    subjectItemContentNum = subjectItem.getContentNum();
                    subjectItemName = subjectItem.getName();
                }
                // Only a hasTag of exactly 1 shows the tag label; 0, 2 or a missing item all give
                // View.GONE.
                boolean subjectItemHasTagBoolean = (subjectItemHasTag) == (1);
                if((dirtyFlags & 0xcL) != 0) {
                    if(subjectItemHasTagBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                subjectItemHasTagVisibility = (subjectItemHasTagBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> discussNumVisible = null;
                if (subjectItem != null) {
                    discussNumVisible = subjectItem.discussNumVisible;
                }
                // Same pattern for discussNumVisible in slot 1; a null value again unboxes to 0
                // and leaves countText visible.
                updateRegistration(1, discussNumVisible);
                androidxDatabindingViewDataBindingSafeUnboxDiscussNumVisibleGet = ViewDataBinding.safeUnbox(discussNumVisible != null ? discussNumVisible.get() : null);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // nameText shows the content number and descText shows the name; with no item, all
            // four texts are set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, subjectItemContentNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, subjectItemDiscussNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagButton, subjectItemTag);
            this.tagButton.setVisibility(subjectItemHasTagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, subjectItemName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.nameText.setVisibility(contentNumVisibleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.countText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDiscussNumVisibleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): subjectItem.contentNumVisible
        flag 1 (0x2L): subjectItem.discussNumVisible
        flag 2 (0x4L): subjectItem
        flag 3 (0x8L): null
        flag 4 (0x10L): subjectItem.hasTag != 1
        flag 5 (0x20L): subjectItem.hasTag == 1
    flag mapping end*/
}
