/*
 * Fills a chat list row from a MessageItem and keeps the unread count and tip dot visibility in
 * step with two LiveData fields of that item. setMessageItem stores the item, sets dirty bit 0x1
 * and schedules a rebind; executeBindings writes the texts and avatar and registers the two
 * LiveData objects in local field slots 0 and 1. When either emits, onFieldChange sets 0x4 or 0x8,
 * so the next pass updates only the matching visibility. Every flag read and write happens under
 * the binding's monitor.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import com.obtavel.android.R;
import com.obtavel.android.message.bean.MessageItem;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.widget.roundview.RoundTextView;

/**
 * Binds message_chat_item: its views are found by their ids, named after the fields of
 * MessageChatItemBinding. The item's head, name, content and date go to the avatar, name, content
 * and date views; its unread count to the count mark (binding_9) and, by unReadCountVisible and
 * unReadTip, the count mark's and the tip dot's (binding_10) visibility.
 */
public class MessageItemBinding2 extends MessageChatItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.left_layout, 2);
        sViewsWithIds.put(R.id.name_view, 3);
        sViewsWithIds.put(R.id.action_button, 4);
        sViewsWithIds.put(R.id.reply_button, 5);
        sViewsWithIds.put(R.id.content_view, 6);
        sViewsWithIds.put(R.id.footer_layout, 7);
        sViewsWithIds.put(R.id.date_view, 8);
    }

    /**
     * Held privately because the parent class has no field for it; it gets both the count text and
     * its visibility.
     */
    @NonNull
    private final RoundTextView unreadCountView;
    @NonNull
    private final View unreadTipView;

    /**
     * Bits: 0x1 the item, 0x2 invalidateAll, 0x4 an unReadCountVisible emission, 0x8 an unReadTip
     * emission.
     */
    private long mDirtyFlags = -1L;

    public MessageItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, the eight id-mapped views at 1 to 8, and the count mark and tip
        // dot at 9 and 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MessageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the two local field slots used for the unReadCountVisible and unReadTip
        // LiveData.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (RoundTextView) bindings[4]
            , (RoundTextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            );
        this.unreadCountView = (RoundTextView) bindings[9];
        this.unreadCountView.setTag(null);
        this.unreadTipView = (View) bindings[10];
        this.unreadTipView.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is enough on its own: the 0x3, 0x7 and 0xb masks below all include it, so a full
            // pass rewrites every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is declined; the item is set only through setMessageItem.
        return false;
    }

    @Override
    public void setMessageItem(@Nullable MessageItem messageItem) {
        this.messageItem = messageItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (fieldId 0) in slots 0 and 1 are handled; anything else
        // returns false and leaves the mask untouched.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Slot 0 (unReadCountVisible) maps to 0x4 and slot 1 (unReadTip) to 0x8; for example,
            // an unReadTip emission leaves the mask at 0x8, which passes only the 0xb test below.
            mDirtyFlags |= localFieldId == 0 ? 0x4L : 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageItem item = messageItem;
        // Looked up on every pass, because the visibility blocks need them even when only an
        // emission bit is set.
        LiveData<Integer> countVisible = null;
        LiveData<Integer> tipVisible = null;
        if (item != null) {
            countVisible = item.unReadCountVisible;
            tipVisible = item.unReadTip;
        }
        // Runs for a new item (0x1) or a full invalidation (0x2); an emission alone (0x4 or 0x8)
        // skips the text writes and keeps the current LiveData registrations.
        if ((dirtyFlags & 0x3L) != 0) {
            String head = null;
            String name = null;
            String content = null;
            String date = null;
            String count = null;
            if (item != null) {
                head = item.getChatHead();
                name = item.getChatName();
                date = item.getCreatedAt();
                count = item.getUnreadCountStr();
                // Content stays null when the item has no message content, which clears the
                // content view.
                if (item.getMessageContent() != null) {
                    content = item.getMessageContent().getContent();
                }
            }
            // With a null item every value is null, so the row is cleared rather than keeping
            // stale text.
            ImageBindingAdapter.loadCircleImage(this.avatarView, head);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.contentView, content);
            TextViewBindingAdapter.setText(this.dateView, date);
            TextViewBindingAdapter.setText(this.unreadCountView, count);
            // Moves observation to the new item's LiveData, or drops it when the item or field is
            // null; later emissions come back through onFieldChange.
            updateLiveDataRegistration(0, countVisible);
            updateLiveDataRegistration(1, tipVisible);
        }
        // 0x7 covers a new item, a full invalidation or an unReadCountVisible emission.
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a missing or null value into 0, which is View.VISIBLE, so the count
            // mark shows until a value arrives.
            this.unreadCountView.setVisibility(ViewDataBinding.safeUnbox(countVisible == null ? null : countVisible.getValue()));
        }
        // 0xb is 0x1, 0x2 and 0x8: an item change, a full invalidation or an unReadTip emission.
        if ((dirtyFlags & 0xbL) != 0) {
            this.unreadTipView.setVisibility(ViewDataBinding.safeUnbox(tipVisible == null ? null : tipVisible.getValue()));
        }
    }
}
