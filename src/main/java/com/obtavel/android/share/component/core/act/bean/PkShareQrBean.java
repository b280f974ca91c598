package com.obtavel.android.share.component.core.act.bean;

/**
 * The share info of a PK share response (read by Gson): the link card's texts and icon, and the
 * QR code picture of the share URL.
 */
public class PkShareQrBean {

    private String shareTitle;
    private String shareDesc;
    private String shareUrl;
    private String shareIcon;
    private String qrCodeUrl;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }
}
