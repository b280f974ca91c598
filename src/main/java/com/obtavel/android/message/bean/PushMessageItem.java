package com.obtavel.android.message.bean;

/**
 * Push payload whose attachment holds a badge count and a chat message. Nested objects stay null
 * until set, so check each level before reading through it.
 */
public class PushMessageItem {

    private AttachmentDTO attachment;
    private String targetFragment;
    private String type;

    public AttachmentDTO getAttachment() {
        return attachment;
    }

    public String getTargetFragment() {
        return targetFragment;
    }

    public String getType() {
        return type;
    }

    public void setAttachment(AttachmentDTO attachment) {
        this.attachment = attachment;
    }

    public void setTargetFragment(String targetFragment) {
        this.targetFragment = targetFragment;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class AttachmentDTO {

        /**
         * Stored as given. Nothing here caps it or ties it to the chat's unread count.
         */
        private int badge;
        private ChatMessageDTO chatMessage;

        public int getBadge() {
            return badge;
        }

        public ChatMessageDTO getChatMessage() {
            return chatMessage;
        }

        public void setBadge(int badge) {
            this.badge = badge;
        }

        public void setChatMessage(ChatMessageDTO chatMessage) {
            this.chatMessage = chatMessage;
        }

        public static class ChatMessageDTO {

            private int chatId;
            private MessageContentDTO messageContent;
            private int messageType;
            /**
             * Stored as given. Unlike in MessageItem, setting it changes no visibility state.
             */
            private int unreadCount;

            public int getChatId() {
                return chatId;
            }

            public MessageContentDTO getMessageContent() {
                return messageContent;
            }

            public int getMessageType() {
                return messageType;
            }

            public int getUnreadCount() {
                return unreadCount;
            }

            public void setChatId(int chatId) {
                this.chatId = chatId;
            }

            public void setMessageContent(MessageContentDTO messageContent) {
                this.messageContent = messageContent;
            }

            public void setMessageType(int messageType) {
                this.messageType = messageType;
            }

            public void setUnreadCount(int unreadCount) {
                this.unreadCount = unreadCount;
            }

            /**
             * Its own text-only content type, distinct from the classes of the same name in
             * MessageItem and PublicMessage.
             */
            public static class MessageContentDTO {

                private String content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
