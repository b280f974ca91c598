/*
 * Plain holder for launch-screen ad settings: an ad id, a boolean flag, a text refresh flag, an
 * int shake value, a list of picture entries, and an ad id and timer for a third-party splash
 * network. Values go in and out through getters and setters with no checks, so any field may be
 * null or zero until set.
 */
package com.obtavel.android.ui.adbean;

import java.util.List;

public class AdBeanInfo {

    private int adID;
    private boolean isHasZolAds;
    /**
     * Held as a String rather than a boolean, so readers have to compare its text; null until set.
     */
    private String isForceRefreshShow;//是否强制每次刷新
    private int isShake;
    /**
     * May be null or empty; each entry describes one launch picture with its own duration and
     * target.
     */
    private List<LaunchPicsBean> launchPics;

    private String tencentNetworkAdsId;//腾讯开屏id

    /**
     * The maximum stay time is kept as text, so callers must parse it before using it as a number.
     */
    private String tencentNetworkAdsTimer;//腾讯开屏停留最大时长
    private String type;


    public int getAdID() {
        return adID;
    }

    public String getIsForceRefreshShow() {
        return isForceRefreshShow;
    }

    public int getIsShake() {
        return isShake;
    }

    public List<LaunchPicsBean> getLaunchPics() {
        return launchPics;
    }

    public String getTencentNetworkAdsId() {
        return tencentNetworkAdsId;
    }

    public String getTencentNetworkAdsTimer() {
        return tencentNetworkAdsTimer;
    }

    public String getType() {
        return type;
    }

    /**
     * The getter is named isHasZolAds and the setter setHasZolAds, so bean tools that pair
     * accessors by name see different property names.
     */
    public boolean isHasZolAds() {
        return isHasZolAds;
    }

    public void setAdID(int adID) {
        this.adID = adID;
    }

    public void setHasZolAds(boolean hasZolAds) {
        isHasZolAds = hasZolAds;
    }

    public void setIsForceRefreshShow(String isForceRefreshShow) {
        this.isForceRefreshShow = isForceRefreshShow;
    }

    public void setIsShake(int isShake) {
        this.isShake = isShake;
    }

    public void setLaunchPics(List<LaunchPicsBean> launchPics) {
        this.launchPics = launchPics;
    }

    public void setTencentNetworkAdsId(String tencentNetworkAdsId) {
        this.tencentNetworkAdsId = tencentNetworkAdsId;
    }

    public void setTencentNetworkAdsTimer(String tencentNetworkAdsTimer) {
        this.tencentNetworkAdsTimer = tencentNetworkAdsTimer;
    }

    public void setType(String type) {
        this.type = type;
    }
}
