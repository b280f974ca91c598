/*
 * Plain holder for one hot topic category: its id, name, icon, count, type and web address, plus
 * prize and official markers. All values are set and read through accessors without checks. The
 * prize marker and count are strings, while the official marker is a boolean read through
 * isOfficial and written through setOfficial, so callers must handle the two kinds differently.
 */
package com.obtavel.android.side.been;

/**
 * 热门话题分类model
 */
public class CommunityHotTopicModel {

    private String isPrize;
    private boolean isOfficial;
    private String topIcon;
    private String topId;
    private String topName;
    private String topNumber;
    private String type;
    private String webUrl;

    public String getIsPrize() {
        return isPrize;
    }

    public String getTopIcon() {
        return topIcon;
    }

    public String getTopId() {
        return topId;
    }

    public String getTopName() {
        return topName;
    }

    public String getTopNumber() {
        return topNumber;
    }

    public String getType() {
        return type;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isOfficial() {
        return isOfficial;
    }

    public void setIsPrize(String isPrize) {
        this.isPrize = isPrize;
    }

    public void setOfficial(boolean official) {
        isOfficial = official;
    }

    public void setTopIcon(String topIcon) {
        this.topIcon = topIcon;
    }

    public void setTopId(String topId) {
        this.topId = topId;
    }

    public void setTopName(String topName) {
        this.topName = topName;
    }

    public void setTopNumber(String topNumber) {
        this.topNumber = topNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
