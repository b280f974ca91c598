/*
 * Model for a featured column: id, name, icon, description and type, plus the column's list of
 * entries. Every string defaults to an empty string and items defaults to an empty list, so unset
 * values read as empty rather than null. The inner NewsColumnItem holds each entry's id, name,
 * icon, url and type, and defines constants for the numeric and text type codes.
 */
package com.obtavel.android.renew.news.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：新闻详情——上方有特色栏目区域
 */

public class NewsColumnInfo implements Serializable {

    /**
     * Serialization id pinned to Long.MAX_VALUE; serialized copies stay readable only while it
     * stays unchanged.
     */
    private static final long serialVersionUID = Long.MAX_VALUE;
    private String id = "";
    private String name = "";
    private String icon = "";
    private String desc = "";
    private String type = "";

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    private List<NewsColumnItem> items = new ArrayList<>();

    public List<NewsColumnItem> getItems() {
        return items;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 功能：新闻栏目的item
     */
    public class NewsColumnItem implements Serializable{
        /**
         * NewsColumnItem is a non-static inner class, so each item keeps a reference to its
         * enclosing NewsColumnInfo. Serializing an item therefore also serializes that parent.
         */
        private static final long serialVersionUID = Long.MAX_VALUE;
        private String id = "";
        private String name = "";
        private String icon = "";
        private String url = "";
        private String type = "";
        //接口给的是文字类型,这里更改成对应数字类型
        //链
        public static final String TYPE_CODE_0 = "0";
        //DOC
        public static final String TYPE_CODE_2 = "2";
        //直播
        public static final String TYPE_CODE_4 = "4";
        //视频
        public static final String TYPE_CODE_5 = "5";
        //直播
        public static final String TYPE_LIVE = "live";
        //doc
        public static final String TYPE_DOC = "doc";
        //视频
        public static final String TYPE_VIDEO = "video";
        //专题
        public static final String TYPE_TOPIC = "topic";

        /**
         * Returns whatever string was set; this class never maps between the TYPE_CODE_ constants
         * and the text TYPE_ constants itself.
         */
        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
