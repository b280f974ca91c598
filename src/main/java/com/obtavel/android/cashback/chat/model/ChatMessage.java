/*
 * Holds the fields of one chat row. ChatMessageParser fills it from JSON and ChatAdapter reads it
 * to choose the layout and content. The upload status is not set by the parser, so it stays 0
 * unless other code calls setUploadStatus.
 */
package com.obtavel.android.cashback.chat.model;

public class ChatMessage {


    private String content;//消息内容
    private String sendTime;//发送时间
    /**
     * Defaults to true, so a message without an isComMsg field is drawn as a sent, right-hand row.
     */
    private boolean comMsg = true;//是否是本人发送的消息
    private String userIcon;//头像 url

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    private int msgType;// 0：文本，1、3：图片，其他：状态提示
    private String proStatus;//状态
    private String statusMessage; //内容
    public String getProStatus() {
        return proStatus;
    }

    public void setProStatus(String proStatus) {
        this.proStatus = proStatus;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }



    public boolean isComMsg() {
        return comMsg;
    }

    public void setComMsg(boolean comMsg) {
        this.comMsg = comMsg;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }


    public int getUploadStatus() {
        return uploadStatus;
    }

    /**
     * Only sent image rows read this value; left at its default of 0, the row shows no progress or
     * failure marker.
     */
    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    //图片上传状态，0代表成功，1代表上传中，2 代表 失败
    private int uploadStatus;
}
