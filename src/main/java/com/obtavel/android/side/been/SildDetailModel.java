/*
 * Extends the inherited article fields with a latoutType int, picture count, topic, mould type
 * name, merchant name, distance and a nested SildeTopicItem. All are set and read through plain
 * accessors.
 */
package com.obtavel.android.side.been;

public class SildDetailModel extends GoodThingItem {

    /**
     * An int here, while SildeTopicItem keeps its layoutType as a String.
     */
    private int latoutType;
    private String picNumber;
    private String topic;
    private String mouldTypeName;
    private String merchantName;
    /**
     * Kept as a string as given; no distance is computed or converted in this class.
     */
    private String distance;
    /**
     * Nested object stored by reference; null until setSildeTopicItem is called.
     */
    private SildeTopicItem sildeTopicItem;

    public String getDistance() {
        return distance;
    }

    public int getLatoutType() {
        return latoutType;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMouldTypeName() {
        return mouldTypeName;
    }

    public String getPicNumber() {
        return picNumber;
    }

    public SildeTopicItem getSildeTopicItem() {
        return sildeTopicItem;
    }

    public String getTopic() {
        return topic;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLatoutType(int latoutType) {
        this.latoutType = latoutType;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMouldTypeName(String mouldTypeName) {
        this.mouldTypeName = mouldTypeName;
    }

    public void setPicNumber(String picNumber) {
        this.picNumber = picNumber;
    }

    public void setSildeTopicItem(SildeTopicItem sildeTopicItem) {
        this.sildeTopicItem = sildeTopicItem;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
