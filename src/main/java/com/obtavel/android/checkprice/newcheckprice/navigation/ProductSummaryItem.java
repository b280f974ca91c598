/*
 * Mutable holder for one product summary entry: product ID, price text, image, summary, tag, link,
 * subtitle, url and a numeric update time. It has no behaviour beyond storage. The constructor
 * sets every field together, and each field can then be read or replaced on its own through its
 * getter and setter.
 */
package com.obtavel.android.checkprice.newcheckprice.navigation;

public class ProductSummaryItem {
    private String productId;
    private String price;
    private long updateTime;
    private String imageUrl;
    private String summary;
    private String tag;
    private String link;
    private String subtitle;
    /**
     * Stored separately from link, and the class never relates the two or checks either.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Arguments are stored in the order given with no null or format checks, so price stays
     * whatever string the caller supplies.
     */
    public ProductSummaryItem(String productId, String price, long updateTime, String imageUrl, String summary, String tag, String link, String subtitle, String url) {
        this.productId = productId;
        this.price = price;
        this.updateTime = updateTime;
        this.imageUrl = imageUrl;
        this.summary = summary;
        this.tag = tag;
        this.link = link;
        this.subtitle = subtitle;
        this.url = url;
    }

    public String getSummary() {
        return summary;
    }

    public String getPrice() {
        return price;
    }

    public String getLink() {
        return link;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTag() {
        return tag;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getProductId() {
        return productId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
