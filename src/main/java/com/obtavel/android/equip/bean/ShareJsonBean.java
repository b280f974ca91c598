package com.obtavel.android.equip.bean;

/**
 * The share data of an equipment list (EquipContent.shareJson): title, detail, page URL, picture and the
 * QR code image that the long share card shows.
 */
public class ShareJsonBean {

    private String title;
    private String detail;
    private String url;
    private String pic;
    private String QRCodeImageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getQRCodeImageUrl() {
        return QRCodeImageUrl;
    }

    public void setQRCodeImageUrl(String QRCodeImageUrl) {
        this.QRCodeImageUrl = QRCodeImageUrl;
    }
}
