/*
 * Mutable holder for a user's message state: the hasMsg, hasComment and hasReply flags and the
 * msgNum count, with plain getters and setters that apply no checks.
 */
package com.obtavel.android.message.state;

/**
 * 用户消息状态,可在此添加自定义的用户消息属性字段
 */
public class MessageStatus {
    private boolean hasMsg;
    private int msgNum;
    private boolean hasComment;
    private boolean hasReply;

    public int getMsgNum() {
        return msgNum;
    }

    public boolean isHasMsg() {
        return hasMsg;
    }

    public boolean isHasReply() {
        return hasReply;
    }

    public boolean isHasComment() {
        return hasComment;
    }

    public void setHasMsg(boolean hasMsg) {
        this.hasMsg = hasMsg;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public void setHasReply(boolean hasReply) {
        this.hasReply = hasReply;
    }

    public void setHasComment(boolean hasComment) {
        this.hasComment = hasComment;
    }

    @Override
    public String toString() {
        // Only hasMsg and msgNum are printed; hasComment and hasReply are left out of the string.
        return "hasMsg:" + hasMsg + ", MsgNum:" + msgNum;
    }

    /**
     * hasComment and hasReply stay false with this constructor.
     */
    public MessageStatus(boolean hasMsg, int msgNum) {
        this.hasMsg = hasMsg;
        this.msgNum = msgNum;
    }

    public MessageStatus(boolean hasMsg, boolean hasComment, boolean hasReply, int msgNum) {
        this.hasMsg = hasMsg;
        this.hasComment = hasComment;
        this.hasReply = hasReply;
        this.msgNum = msgNum;
    }

    /**
     * Leaves all three flags false and msgNum at 0 until the setters are called.
     */
    public MessageStatus() {
    }
}
