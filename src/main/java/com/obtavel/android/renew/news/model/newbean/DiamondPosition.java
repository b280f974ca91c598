/*
 * Data holder for one icon entry with icon, title, link, bubble text and two int flags; the show
 * methods turn the raw fields into booleans for deciding what a view displays.
 */
package com.obtavel.android.renew.news.model.newbean;

import android.text.TextUtils;

public class DiamondPosition {

    private String bubbleNumber;
    private String icon;
    /**
     * Int flag; showNew treats only 1 as set, so 0 or any other value hides the marker.
     */
    private int isNew;
    private int isYouJiang;
    private String navigateUrl;
    private String title;

    public String getBubbleNumber() {
        return bubbleNumber;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getIsYouJiang() {
        return isYouJiang;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setBubbleNumber(String bubbleNumber) {
        this.bubbleNumber = bubbleNumber;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setIsYouJiang(int isYouJiang) {
        this.isYouJiang = isYouJiang;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Strictly 1 means show; 2 or -1 give false.
     */
    public boolean showNew(){
        return isNew==1;
    }

    public boolean showYoujiang(){
        return isYouJiang==1;
    }

    /**
     * TextUtils.isEmpty covers null and "", so the bubble shows for any non-empty text, including
     * "0".
     */
    public boolean showNumber(){
        return !TextUtils.isEmpty(bubbleNumber);
    }
}
