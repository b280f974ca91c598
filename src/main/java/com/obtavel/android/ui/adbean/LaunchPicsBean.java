/*
 * Describes one launch picture: how long the screen pauses, a material id, the image address, an
 * int link type, and a nested LaunchPicsBeanInfo with extra target fields. All of these are plain
 * getters and setters.
 */
package com.obtavel.android.ui.adbean;

public class LaunchPicsBean {

    /**
     * Unit is not set here; it is zero when never set.
     */
    private int adDuration;//开屏页面停顿时长

    private String adMaterialId;//素材id

    private String fileUrl;//开屏图片地址

    private int linktype;

    /**
     * Null unless set, so callers check it before reading the target fields inside.
     */
    private LaunchPicsBeanInfo data;//额外信息


    public int getAdDuration() {
        return adDuration;
    }

    public String getAdMaterialId() {
        return adMaterialId;
    }

    public LaunchPicsBeanInfo getData() {
        return data;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getLinktype() {
        return linktype;
    }

    public void setAdDuration(int adDuration) {
        this.adDuration = adDuration;
    }

    public void setAdMaterialId(String adMaterialId) {
        this.adMaterialId = adMaterialId;
    }

    public void setData(LaunchPicsBeanInfo data) {
        this.data = data;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setLinktype(int linktype) {
        this.linktype = linktype;
    }
}
