/*
 * Holds one room message record: a set of ids (sid, uuid, ip, appId, outId), a matching set of
 * to-prefixed ids (toRoomId, toSid, toUuid), a type string and a nested MsgDataBean with the
 * content. The class only stores values, so getters return whatever the setters were given. The
 * int ids start at 0 and the references start at null.
 */
package com.obtavel.android.renew.news.model;

//房间消息返回的数据
public class MsgRoomBean {

    private int sid;
    private String uuid;
    private String ip;
    private String appId;
    private int outId;
    /**
     * msgData starts null, so callers must check it before reading its content or picture.
     */
    private MsgDataBean msgData;
    private int toRoomId;
    private int toSid;
    private String toUuid;
    /**
     * There are two type fields, this one on the outer record and another inside MsgDataBean; they
     * are set independently and nothing keeps them in step.
     */
    private String type;

    public String getAppId() {
        return appId;
    }

    public String getIp() {
        return ip;
    }

    public MsgDataBean getMsgData() {
        return msgData;
    }

    public int getOutId() {
        return outId;
    }

    public int getSid() {
        return sid;
    }


    public int getToRoomId() {
        return toRoomId;
    }

    public int getToSid() {
        return toSid;
    }

    public String getToUuid() {
        return toUuid;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMsgData(MsgDataBean msgData) {
        this.msgData = msgData;
    }

    public void setOutId(int outId) {
        this.outId = outId;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }


    public void setToRoomId(int toRoomId) {
        this.toRoomId = toRoomId;
    }

    public void setToSid(int toSid) {
        this.toSid = toSid;
    }

    public void setToUuid(String toUuid) {
        this.toUuid = toUuid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Nested message body holding a type, text content and a picture string, all unchecked
     * strings, any of which may be null.
     */
    public static class MsgDataBean {

        private String type;
        private String msgContent;
        private String msgPic;

        public String getMsgContent() {
            return msgContent;
        }

        public String getMsgPic() {
            return msgPic;
        }

        public String getType() {
            return type;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public void setMsgPic(String msgPic) {
            this.msgPic = msgPic;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
