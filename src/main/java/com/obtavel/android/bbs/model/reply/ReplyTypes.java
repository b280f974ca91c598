package com.obtavel.android.bbs.model.reply;

/**
 * The view types of the question's reply list.
 */
public class ReplyTypes {

    public enum ReplyType {
        REPLY_NO(0),
        REPLY_HAS(1),
        REPLY_OTHER_ASK(2);

        private final int code;

        ReplyType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
