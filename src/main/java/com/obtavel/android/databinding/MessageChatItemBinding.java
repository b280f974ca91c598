/*
 * Binds the message_chat_item layout, holding final references to its avatar, name, content and
 * date views, two RoundTextView buttons and two LinearLayouts, plus one bindable MessageItem
 * variable. Callers obtain an instance through inflate or bind, then call setMessageItem. That
 * setter is abstract here, so what it updates is defined by the concrete subclass, and
 * getMessageItem reads the protected field back.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.message.bean.MessageItem;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class MessageChatItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final RoundTextView actionButton;

    @NonNull
    public final RoundTextView replyButton;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView dateView;

    @Bindable
    protected MessageItem messageItem;

    /**
     * Each view argument is stored in its matching final field. The base class receives the root
     * view and the count of observable fields it tracks.
     */
    protected MessageChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatarView, LinearLayout leftLayout, TextView nameView,
            RoundTextView actionButton, RoundTextView replyButton, TextView contentView,
            LinearLayout footerLayout, TextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.leftLayout = leftLayout;
        this.nameView = nameView;
        this.actionButton = actionButton;
        this.replyButton = replyButton;
        this.contentView = contentView;
        this.footerLayout = footerLayout;
        this.dateView = dateView;
    }

    @NonNull
    public static MessageChatItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageChatItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the item view comes back detached and the layout_
        // attributes on its root tag are not turned into layout parameters.
        return (MessageChatItemBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.message_chat_item, null, false, component);
    }

    @NonNull
    public static MessageChatItemBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageChatItemBinding inflateWithGroupAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Passing the container as root with attachToRoot false builds layout parameters for that
        // container without adding the view to it.
        return (MessageChatItemBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.message_chat_item, root, attachToRoot,
                        component);
    }

    public static MessageChatItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageChatItemBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (MessageChatItemBinding) bind(component, view, R.layout.message_chat_item);
    }

    @Nullable
    public MessageItem getMessageItem() {
        return messageItem;
    }

    /**
     * Abstract here, so the concrete binding decides how a new or null item reaches the views.
     */
    public abstract void setMessageItem(@Nullable MessageItem messageItem);
}
