/*
 * Binds a PublicMessage to a message list item: the head image URL goes to a circular avatar, and
 * the content text and creation time go to two text views. setPublicMessage stores the object,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes a snapshot of the flags and clears them under the lock, then reads the message with null
 * checks and pushes the values through binding adapters. mapBindings fills slots 1 to 3 from
 * binding tags in the layout, and the ids data and detail take slots 4 and 5.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.message.bean.PublicMessage;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.widget.roundview.RoundTextView;

public class MessageItemBindingImpl extends MessagePublicTryItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 4 and 5 come from ids; the lower slots come from the layout's binding tags.
        sViewsWithIds.put(R.id.data, 4);
        sViewsWithIds.put(R.id.detail, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout18;
    @androidx.annotation.NonNull
    private final RoundTextView timeView;

    public MessageItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size is 6: the root, three tagged views and two id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the binding tags from two inherited view fields, the same way the root and the
        // time view are cleared below.
        this.avatarImage.setTag(null);
        this.contentText.setTag(null);
        this.rootLayout18 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout18.setTag(null);
        // The RoundTextView in slot 1 is the view that executeBindings fills with createdAt.
        this.timeView = (com.obtavel.android.widget.roundview.RoundTextView) bindings[1];
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit from the flag mapping. It still passes the 0x3
                // mask in executeBindings, so every view is rebound.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the id this binding uses for publicMessage, matching notifyPropertyChanged(24).
        // Any other id leaves variableSet false.
        if (24 == variableId) {
            setPublicMessage((com.obtavel.android.message.bean.PublicMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPublicMessage(@androidx.annotation.Nullable com.obtavel.android.message.bean.PublicMessage PublicMessage) {
        // The new value is stored before the dirty bit is set, so the rebind it triggers reads the
        // new message.
        this.publicMessage = PublicMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 24 are told first, and then a rebind is scheduled.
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
            // Copying and clearing under the lock means a setPublicMessage that races this rebind
            // sets a new bit and schedules another pass, so its update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String publicMessageMessageContentContent = null;
        java.lang.String publicMessageMessageHead = null;
        java.lang.String publicMessageCreatedAt = null;
        PublicMessage.MessageContentDTO publicMessageMessageContent = null;
        PublicMessage publicMessage = this.publicMessage;

        // Masks both bits. Right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the
        // views are bound with nulls even before a message is set. After setPublicMessage, the 0x1
        // bit passes the mask as well.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null message, all three strings stay null.
                if (publicMessage != null) {
                    // read publicMessage.createdAt
                    publicMessageCreatedAt = publicMessage.getCreatedAt();
                    // read publicMessage.messageContent
                    publicMessageMessageContent = publicMessage.getMessageContent();
                    // read publicMessage.messageHead
                    publicMessageMessageHead = publicMessage.getMessageHead();
                }

                // The content is read only when messageContent is non-null, so a message without
                // content shows null text.
                if (publicMessageMessageContent != null) {
                    // read publicMessage.messageContent.content
                    publicMessageMessageContentContent = publicMessageMessageContent.getContent();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are updated together whichever bit fired, because the mask does not
            // tell the bits apart.
            ImageBindingAdapter.loadCircleImage(this.avatarImage, publicMessageMessageHead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, publicMessageMessageContentContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, publicMessageCreatedAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): publicMessage
        flag 1 (0x2L): null
    flag mapping end*/
}
