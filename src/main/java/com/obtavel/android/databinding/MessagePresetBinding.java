/*
 * Shows one message preset row: a chat head image, a chat name, and an unread counter whose text
 * and visibility come from two LiveData on the preset. dirtyFlags uses four bits: 0x1 for unread
 * text changed, 0x2 for unread visibility changed, 0x4 for a new preset and 0x8 for invalidate
 * all. executeBindings re-registers and re-reads each LiveData only when its own bit, 0x4 or 0x8
 * is set. onFieldChange routes observer callbacks by local field id to the two handlers that set
 * bits 0x1 and 0x2.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

public class MessagePresetBinding extends MessageMainTitleBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // All four slots come from bound views, so no id-to-slot table is needed.
        sViewsWithIds = null;
    }

    private final android.widget.RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public MessagePresetBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 marks the text bit 0x1 and returns true, which asks the base class for a
     * rebind. Any other id returns false and changes nothing.
     */
    private boolean onUnReadCountChanged(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }


    /**
     * Follows the same rule as onUnReadCountChanged, but marks bit 0x2 for the visibility value.
     */
    private boolean onUnReadVisibleChanged(androidx.lifecycle.MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a LiveData change during this pass
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String unReadCountMessagePresetUnReadCountLand0 = null;
        int unReadCountVisibleGetValue = 0;
        java.lang.String messagePresetChatHead = null;
        com.obtavel.android.message.bean.MessagePreset messagePreset = this.messagePreset;
        java.lang.String messagePresetChatName = null;
        java.lang.String messagePresetUnReadCount = null;
        LiveData<java.lang.String> unReadCount = null;
        LiveData<java.lang.Integer> unReadCountVisible = null;
        java.lang.Integer unReadCountVisibleGetValueInt0 = null;

        // Example: a visibility change sets 0x2. Since 0x2 & 0xd is 0, the text is skipped; 0x2 &
        // 0xe is 2, so visibility is re-read; 0x2 & 0xc is 0, so the image and title stay. A new
        // preset (0x4) or invalidateAll (0x8) passes all three masks.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                    if (messagePreset != null) {
                        // read messagePreset.unReadCount
                        unReadCount = messagePreset.unReadCountData;
                    }
                    // Moves the local field 0 observer onto the current LiveData, or drops it when
                    // the preset or its LiveData is null. After this, changes to a previous
                    // preset's LiveData no longer reach this row.
                    updateLiveDataRegistration(0, unReadCount);


                    if (unReadCount != null) {
                        // read messagePreset.unReadCount.getValue()
                        messagePresetUnReadCount = unReadCount.getValue();
                    }


                    // read messagePreset.unReadCount.getValue()
                    unReadCountMessagePresetUnReadCountLand0 = messagePresetUnReadCount;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (messagePreset != null) {
                        // read messagePreset.unReadCountVisible
                        unReadCountVisible = messagePreset.unReadCountVisible;
                    }
                    // Does the same for local field 1, so the slot numbers here must match the
                    // cases in onFieldChange.
                    updateLiveDataRegistration(1, unReadCountVisible);


                    if (unReadCountVisible != null) {
                        // read messagePreset.unReadCountVisible.getValue()
                        unReadCountVisibleGetValueInt0 = unReadCountVisible.getValue();
                    }


                    // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing
                    // preset or empty LiveData leaves the button shown.
                    unReadCountVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(unReadCountVisibleGetValueInt0);
                }
                // With a null preset, both the image and title strings stay null and are passed on
                // as null.
                if ((dirtyFlags & 0xcL) != 0 && messagePreset != null) {
                    // read messagePreset != null ? messagePreset.chatHead : null
                    messagePresetChatHead = messagePreset.getChatHead();
                    // read messagePreset != null ? messagePreset.chatName : null
                    messagePresetChatName = messagePreset.getChatName();
                }

        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadCircleImage(this.iconImage, messagePresetChatHead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, messagePresetChatName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, unReadCountMessagePresetUnReadCountLand0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The Integer is used as a raw visibility code, so the LiveData must hold
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            this.actionButton.setVisibility(unReadCountVisibleGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMessagePreset(@androidx.annotation.Nullable com.obtavel.android.message.bean.MessagePreset MessagePreset) {
        this.messagePreset = MessagePreset;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x8, which every mask in executeBindings includes, so the next pass
            // re-reads and re-registers everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the count LiveData and 1 is the visibility LiveData, as registered in
        // executeBindings. The casts depend on that pairing.
        switch (localFieldId) {
            case 0:
                return onUnReadCountChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onUnReadVisibleChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setMessagePreset((com.obtavel.android.message.bean.MessagePreset) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    private MessagePresetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots, one for each LiveData.
        super(bindingComponent, root, 2, (android.widget.ImageView) bindings[1], (com.obtavel.android.widget.roundview.RoundTextView) bindings[3], (android.widget.TextView) bindings[2]);
        this.iconImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];

        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}
