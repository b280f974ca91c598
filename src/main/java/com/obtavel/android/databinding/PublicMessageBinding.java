/*
 * Binds a message row to a PublicMessage: its createdAt string goes to mboundView1 and the content
 * of its messageContent goes to actionButton. setMessage sets bit 0 and requests a pass.
 * executeBindings reads and writes both values whenever bit 0 or the initial bit 1 is set. No
 * field is observed, so a change inside the same message object is shown only after setMessage or
 * invalidateAll.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.R;

public class PublicMessageBinding extends com.obtavel.android.databinding.MessageNoticeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.data has no binding and takes slot 3. The root is slot 0 and the two bound views
        // are slots 1 and 2, so mapBindings fills 4 entries.
        sViewsWithIds.put(R.id.data, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout15;
    @NonNull
    private final com.obtavel.android.widget.roundview.RoundTextView mboundView1;

    public PublicMessageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PublicMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots, so nothing is registered and onFieldChange has no field to
        // handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[2]
            );
        this.rootLayout15 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout15.setTag(null);
        this.mboundView1 = (com.obtavel.android.widget.roundview.RoundTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the initial bit. Both sections test 0x3, so this bit forces the
                // first write.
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
        // 24 is the id of message, matching notifyPropertyChanged in setMessage. Other ids return
        // false.
        if (24 == variableId) {
            setMessage((com.obtavel.android.message.bean.PublicMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.obtavel.android.message.bean.PublicMessage Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            mDirtyFlags = 0;
        }
        com.obtavel.android.message.bean.PublicMessage message = this.message;
        java.lang.String messageCreatedAt = null;
        com.obtavel.android.message.bean.PublicMessage.MessageContentDTO messageMessageContent = null;
        java.lang.String messageMessageContentContent = null;

        // 0x3 is message (0x1) plus the initial bit (0x2). For example, a fresh binding has 0x2,
        // and 0x2 & 0x3 is non-zero, so the views are written even before setMessage.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message both locals stay null, and both views receive null text.
                if (message != null) {
                    // read message.createdAt
                    messageCreatedAt = message.getCreatedAt();
                    // read message.messageContent
                    messageMessageContent = message.getMessageContent();
                }


                // A message without messageContent still shows its createdAt; only the content
                // text is null.
                if (messageMessageContent != null) {
                    // read message.messageContent.content
                    messageMessageContentContent = messageMessageContent.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, messageCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, messageMessageContentContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
