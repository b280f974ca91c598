/*
 * Models one channel entry with id, channel, name and isCheck strings, plus a list of child
 * ChannelBean objects, so entries can nest into a tree of any depth. The accessors store and
 * return references unchanged.
 */
package com.obtavel.android.publictry.ui.hotsort.bean;

import java.util.List;

public class ChannelBean{
    private String id;
    private String channel;
    /**
     * isCheck is a string rather than a boolean, so any check on it is a text comparison.
     */
    private String isCheck;
    private List<ChannelBean> list;
    private String name;

    public String getChannel() {
        return this.channel;
    }

    public String getId() {
        return this.id;
    }

    public String getIsCheck() {
        return this.isCheck;
    }

    public List<ChannelBean> getList() {
        return this.list;
    }

    public String getName() {
        return this.name;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public void setList(List<ChannelBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
