/*
 * Plain data holder for one news card, with titles, a type, an image source, several navigation
 * strings, a button label and two string lists. Each field has a getter and setter, and nothing is
 * validated or derived.
 */
package com.obtavel.android.business.main.news;

import java.util.List;

/**
 * All fields start null until set; none are required or checked here.
 */
public class PlayPhoneBean {

    private String cardTitle;
    private String cardType;
    private String rightTitle;
    private String rightTitleNavigateUrl;
    private String picSrc;
    private String mainNavigateUrl;
    private String rankInfo;
    private String buttonText;
    private String buttonNavigateUrl;
    /**
     * The getter and setter for this list and for scoreList hand over the same list reference.
     * Changing the list through one side changes what the bean holds.
     */
    private List<String> rankTitle;
    private List<String> scoreList;

    public String getButtonNavigateUrl() {
        return buttonNavigateUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public String getCardType() {
        return cardType;
    }

    public String getMainNavigateUrl() {
        return mainNavigateUrl;
    }

    public String getPicSrc() {
        return picSrc;
    }

    public String getRankInfo() {
        return rankInfo;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getRankTitle() {
        return rankTitle;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public String getRightTitleNavigateUrl() {
        return rightTitleNavigateUrl;
    }

    public List<String> getScoreList() {
        return scoreList;
    }

    public void setButtonNavigateUrl(String buttonNavigateUrl) {
        this.buttonNavigateUrl = buttonNavigateUrl;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setMainNavigateUrl(String mainNavigateUrl) {
        this.mainNavigateUrl = mainNavigateUrl;
    }

    public void setPicSrc(String picSrc) {
        this.picSrc = picSrc;
    }

    public void setRankInfo(String rankInfo) {
        this.rankInfo = rankInfo;
    }

    /**
     * Stores the given reference as it is; null is accepted.
     */
    public void setRankTitle(List<String> rankTitle) {
        this.rankTitle = rankTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public void setRightTitleNavigateUrl(String rightTitleNavigateUrl) {
        this.rightTitleNavigateUrl = rightTitleNavigateUrl;
    }

    public void setScoreList(List<String> scoreList) {
        this.scoreList = scoreList;
    }
}
