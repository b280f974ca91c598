/*
 * Picture item: the same text fields as the other items plus a list of PicListInfoDTO images, each
 * with a width, height, scale value and URL. getPicUrl takes the first image's URL through the
 * package-private extractPicUrl helper and returns null instead of an empty string, so callers
 * need only one null check to decide whether to load a picture.
 */
package com.obtavel.android.subject.bean;

import android.text.TextUtils;

import java.util.List;

public class PicItemInfo {
    private String content;
    private int discussId;
    private String discussNavigateUrl;
    private String firstStr;
    private List<PicListInfoDTO> picListInfo;
    private String title;
    public String getContent() {
        return content;
    }
    public String getDes(){
        return firstStr+"："+content;
    }
    public int getDiscussId() {
        return discussId;
    }

    public String getDiscussNavigateUrl() {
        return discussNavigateUrl;
    }

    public String getFirstStr() {
        return firstStr;
    }

    public List<PicListInfoDTO> getPicListInfo() {
        return picListInfo;
    }

    /**
     * Returns null in three cases: the list is null, the list is empty, or the first entry's URL
     * is null or empty. Otherwise it returns that first URL; a list whose first entry has picUrl
     * "a.jpg" yields "a.jpg", and later entries are ignored. The first element must be non-null,
     * because extractPicUrl reads its field directly.
     */
    public String getPicUrl() {
        if (picListInfo == null||picListInfo.size()<=0) {
            return null;
        }
        if (TextUtils.isEmpty(PicListInfoDTO.extractPicUrl(picListInfo.get(0)))) {
            return null;
        }

        return PicListInfoDTO.extractPicUrl(picListInfo.get(0));
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDiscussId(int discussId) {
        this.discussId = discussId;
    }

    public void setDiscussNavigateUrl(String discussNavigateUrl) {
        this.discussNavigateUrl = discussNavigateUrl;
    }

    public void setFirstStr(String firstStr) {
        this.firstStr = firstStr;
    }

    public void setPicListInfo(List<PicListInfoDTO> picListInfo) {
        this.picListInfo = picListInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class PicListInfoDTO {
        private int height;
        private String picUrl;
        /**
         * scaleValue is a float held next to width and height; nothing here computes it from them,
         * so it is whatever was set.
         */
        private float scaleValue;
        private int width;

        public int getHeight() {
            return height;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public float getScaleValue() {
            return scaleValue;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setScaleValue(float scaleValue) {
            this.scaleValue = scaleValue;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        /**
         * Reads the field directly. It is static and package-private, so only code in this package
         * can call it, and data must be non-null.
         */
        static String extractPicUrl(PicListInfoDTO data){
            return data.picUrl;
        }
    }
}
